// Stand-in for the ranking server client's activity record.
package com.pxiaoao.pojo.activity;

import java.util.Date;

public class GameActivity {
    private final String g1;
    private final String g2;
    private final String g3;
    private final String content;
    private final String extendedField;
    private final Date startDate;
    private final Date endDate;

    public GameActivity(String g1, String g2, String g3, String content, String extendedField, Date startDate, Date endDate) {
        this.g1 = g1;
        this.g2 = g2;
        this.g3 = g3;
        this.content = content;
        this.extendedField = extendedField;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getG1() {
        return g1;
    }

    public String getG2() {
        return g2;
    }

    public String getG3() {
        return g3;
    }

    public String getContent() {
        return content;
    }

    public String getExtendedField() {
        return extendedField;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
