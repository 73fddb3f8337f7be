/*
 * Builds JSON text that maps the five keys init_pk, login_pk, pay_pk, submit_pk and application_pk
 * to fully qualified class names. getDefaultConfig points every key at the pksuper.protocol.huo
 * package. The other two methods point at com.selrivik.channel classes when that package's PkInit
 * can be loaded, and otherwise return the default text. All methods are static and share no state,
 * so they can be called in any order.
 */
package com.selrivik.pksuper.protocol.model;

public class PkModel {
    public static String getDefaultConfig(){
        String pkModelConfig = "{\n" +
                "  \"init_pk\": \"com.selrivik.pksuper.protocol.huo.PkInit\",\n" +
                "  \"login_pk\": \"com.selrivik.pksuper.protocol.huo.PkLogin\",\n" +
                "  \"pay_pk\": \"com.selrivik.pksuper.protocol.huo.PkPay\",\n" +
                "  \"submit_pk\": \"com.selrivik.pksuper.protocol.huo.PkSubmit\",\n" +
                "  \"application_pk\": \"com.selrivik.pksuper.protocol.huo.PkApplication\"" +
                "}";
      return pkModelConfig;
    }

    /**
     * Class.forName also initializes the class it loads, so its static initializers run here.
     * Errors other than ClassNotFoundException propagate to the caller.
     */
    public static String getChannelConfig(){
        String pkModelConfig;
        try {
            // Only com.selrivik.channel.PkInit is probed. The other four channel classes are assumed
            // present whenever it loads.
            Class.forName("com.selrivik.channel.PkInit");
            pkModelConfig = "{\n" +
                    "  \"init_pk\": \"com.selrivik.channel.PkInit\",\n" +
                    "  \"login_pk\": \"com.selrivik.channel.PkLogin\",\n" +
                    "  \"pay_pk\": \"com.selrivik.channel.PkPay\",\n" +
                    "  \"submit_pk\": \"com.selrivik.channel.PkSubmit\",\n" +
                    "  \"application_pk\": \"com.selrivik.channel.PkApplication\"" +
                    "}";
        } catch (ClassNotFoundException e) {
            pkModelConfig=getDefaultConfig();
        }
        return pkModelConfig;
    }

    public static String getSwitchPayConfig(){
        String pkModelConfig;
        try {
            Class.forName("com.selrivik.channel.PkInit");
            // Same as the channel config except pay_pk, which names huo.PkSwitchPay.
            pkModelConfig = "{\n" +
                    "  \"init_pk\": \"com.selrivik.channel.PkInit\",\n" +
                    "  \"login_pk\": \"com.selrivik.channel.PkLogin\",\n" +
                    "  \"pay_pk\": \"com.selrivik.pksuper.protocol.huo.PkSwitchPay\",\n" +
                    "  \"submit_pk\": \"com.selrivik.channel.PkSubmit\",\n" +
                    "  \"application_pk\": \"com.selrivik.channel.PkApplication\"" +
                    "}";
        } catch (ClassNotFoundException e) {
            // On this fallback pay_pk comes from the default text, so it is huo.PkPay rather than
            // PkSwitchPay.
            pkModelConfig=getDefaultConfig();
        }
        return pkModelConfig;
    }
}
