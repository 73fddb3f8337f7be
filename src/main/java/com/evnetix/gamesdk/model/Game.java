package com.evnetix.gamesdk.model;

/**
 * Holds the package name, app version and SDK version as public strings.
 */
public class Game {
    public String pkg_name;
    public String app_ver;
    public String sdk_ver;
}
