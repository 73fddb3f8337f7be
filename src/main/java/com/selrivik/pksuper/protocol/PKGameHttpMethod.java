/*
 * Request methods the requester branches on; it uses each constant's name, and UNKNOWN only logs a
 * warning.
 */
package com.selrivik.pksuper.protocol;

/**
 * 网络请求方式的枚举
 */
enum PKGameHttpMethod {
    /**
     * get方式访问
     */
    GET("GET"),

    /**
     * post方式访问
     */
    POST("POST"),

    /**
     * 未知的请求方式
     */
    UNKNOWN("");

    private String method;

    private PKGameHttpMethod(String method) {
        this.method = method;
    }
}
