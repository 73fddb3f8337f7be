/*
 * Holds a user's real-name verification state with birthday, name and id number. The no-argument
 * constructor keeps the defaults of false and empty strings, so fields that are never set read as
 * empty rather than null.
 */
package com.evnetix.gamesdk.model;

public class AuthInfo {

    public boolean isAuthentication = false;//是否已完成实人认证
    public String birthday = "";//用户生日
    public String realname = "";//用户真实姓名
    public String idNumber = "";

    public AuthInfo() {
    }

    /**
     * Arguments are stored as given, so null arguments replace the empty-string defaults.
     */
    public AuthInfo(boolean isAuthentication, String birthday, String realname, String idNumber) {
        this.isAuthentication = isAuthentication;
        this.birthday = birthday;
        this.realname = realname;
        this.idNumber = idNumber;
    }


    @Override
    public String toString() {
        return "AuthInfo{" +
                "isAuthentication=" + isAuthentication +
                ", birthday='" + birthday + '\'' +
                ", realname='" + realname + '\'' +
                ", idNumber='" + idNumber + '\'' +
                '}';
    }
}
