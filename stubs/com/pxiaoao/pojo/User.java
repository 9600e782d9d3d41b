// Stand-in for the ranking server client's user record.
package com.pxiaoao.pojo;

public class User {
    private final int id;
    private String nickname;
    private final String mac;

    public User(int id, String nickname, String mac) {
        this.id = id;
        this.nickname = nickname;
        this.mac = mac;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMac() {
        return mac;
    }
}
