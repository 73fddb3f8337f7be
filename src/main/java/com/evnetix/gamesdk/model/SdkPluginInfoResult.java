/*
 * Response wrapper for plugin info: code and msg strings plus a data object with a count and a
 * list of SdkPluginInfo entries. Both toString methods include every field, nesting the list's own
 * string form.
 */
package com.evnetix.gamesdk.model;

import java.util.List;

public class SdkPluginInfoResult {

    public String code;
    public String msg;
    public SdkPluginInfoData data;

    @Override
    public String toString() {
        return "Result{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * count is a separate field, not derived from list, so it can differ from list.size().
     */
    public static class SdkPluginInfoData {
        public int count;
        public List<SdkPluginInfo> list;

        @Override
        public String toString() {
            return "SdkPluginInfoData{" +
                    "count=" + count +
                    ", list=" + list +
                    '}';
        }
    }
}
