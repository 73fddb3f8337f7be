package com.evnetix.gamesdk.model;

public interface RoleType {

    /**
     * Role event codes run from 1 to 6 with no gaps.
     */
    int ONLINE = 1;//登陆

    int CREATE = 2;//创建

    int LEVELUP = 3;//升级

    int OFFLINE = 4;//下线

    int OTHER = 5;//其他

    int DELETE = 6;//删除
}
