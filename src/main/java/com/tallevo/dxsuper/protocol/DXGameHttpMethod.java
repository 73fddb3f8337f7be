/*
 * HTTP verbs with their method names; UNKNOWN carries an empty name.
 */
package com.tallevo.dxsuper.protocol;

enum DXGameHttpMethod {
    GET("GET"),
    POST("POST"),
    UNKNOWN("");
    private String method;

    DXGameHttpMethod(String method) {
        this.method = method;
    }
}
