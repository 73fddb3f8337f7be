/*
 * Maps each server operation to its relative API path string, returned by value().
 */
package com.selrivik.pksuper.protocol;

public enum PKGameApiService {

    SDK_INIT("sdk/init"),
    LOGIN("user/login"),
    UP_ROLE_INFO("user/uprole"),
    ORDER_CREATE("order/create");

    private String service;

    private PKGameApiService(String service) {
        this.service = service;
    }

    public String value() {
        return service;
    }
}
