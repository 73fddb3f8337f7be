/*
 * Builds JSON text that names one class for each of five roles. If the channel class can be
 * loaded, the channel set is returned. Otherwise the built-in set from getDefaultConfig is used
 * instead.
 */
package com.tallevo.dxsuper.protocol.model;

public class DxModel {
    /**
     * 渠道的默认配置
     */
    public static String getChannelConfig() {
        try {
            // This is only a presence check, and the loaded class is not kept. A missing class
            // throws ClassNotFoundException, which sends control to the catch.
            Class.forName("com.tallevo.channel.DxInit");
            return "{\n" +
                    "  \"init_dx\": \"com.tallevo.channel.DxInit\",\n" +
                    "  \"login_dx\": \"com.tallevo.channel.DxLogin\",\n" +
                    "  \"pay_dx\": \"com.tallevo.channel.DxPay\",\n" +
                    "  \"submit_dx\": \"com.tallevo.channel.DxSubmit\",\n" +
                    "  \"application_dx\": \"com.tallevo.channel.DxApplication\"}";
        } catch (ClassNotFoundException e) {
            return getDefaultConfig();
        }
    }

    /**
     * 切换也使用渠道支付的配置
     */
    public static String getSwitchPayConfig() {
        try {
            Class.forName("com.tallevo.channel.DxInit");
            // Matches getChannelConfig except for the pay_dx entry, which names a class from the
            // built-in package while the other four keep the channel classes.
            return "{\n" +
                    "  \"init_dx\": \"com.tallevo.channel.DxInit\",\n" +
                    "  \"login_dx\": \"com.tallevo.channel.DxLogin\",\n" +
                    "  \"pay_dx\": \"com.tallevo.dxsuper.protocol.huo.DxSwitchPay\",\n" +
                    "  \"submit_dx\": \"com.tallevo.channel.DxSubmit\",\n" +
                    "  \"application_dx\": \"com.tallevo.channel.DxApplication\"}";
        } catch (ClassNotFoundException e) {
            return getDefaultConfig();
        }
    }


    /**
     * 默认的配置
     */
    public static String getDefaultConfig() {
        // Needs no class lookup, so it always returns, and both channel methods fall back to it.
        return "{\n" +
                "  \"init_dx\": \"com.tallevo.dxsuper.protocol.huo.DxInit\",\n" +
                "  \"login_dx\": \"com.tallevo.dxsuper.protocol.huo.DxLogin\",\n" +
                "  \"pay_dx\": \"com.tallevo.dxsuper.protocol.huo.DxPay\",\n" +
                "  \"submit_dx\": \"com.tallevo.dxsuper.protocol.huo.DxSubmit\",\n" +
                "  \"application_dx\": \"com.tallevo.dxsuper.protocol.huo.DxApplication\"}";
    }
}
