// Stand-in for the ranking server client's New Year Nian damage row.
package com.pxiaoao.pojo.cs;

public class FriedNian {
    private String userName;
    private int damage;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }
}
