package com.evnetix.gamesdk.model;

/**
 * One plugin of the local plugin info: its file in the punksdkv1 folder and, for a plugin whose
 * classes load before the others, its load order (0 for the rest).
 */
public class SdkPluginInfo {
    public String file_name;
    public int pre_class_order;

    @Override
    public String toString() {
        return "SdkPluginInfo{file_name='" + file_name + "', pre_class_order=" + pre_class_order + '}';
    }
}
