/*
 * Plain holder for device details as public strings, all starting null: identifiers, system and
 * hardware info, screen, network type and coordinates.
 */
package com.evnetix.gamesdk.model;

public class Device {
    public String device_id;
    public String original_device_id;
    public String imsi;
    public String mac;
    public String userua;
    public String ip;
    public String os;
    public String model;
    public String brand;
    public String os_version;
    public String screen; //屏幕分辨率
    public String net;  //网络类型
    /**
     * Coordinates are kept as strings, so any numeric parsing is left to the reader.
     */
    public String longitude;//经度
    public String latitude;//纬度
    public String oaid;
}
