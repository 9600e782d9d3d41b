// Stand-in for the ranking server client's ranking row.
package com.pxiaoao.pojo;

public class UserGamePoint {
    private final String nickName;
    private final int point;

    public UserGamePoint(String nickName, int point) {
        this.nickName = nickName;
        this.point = point;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPoint() {
        return point;
    }
}
