/*
 * Lists four API operations, each holding a relative service path that value() returns unchanged.
 */
package com.tallevo.dxsuper.protocol;

public enum DXGameApiService {
    SDK_INIT("sdk/init"),//初始化
    LOGIN("user/login"),//登录
    UP_ROLE_INFO("user/uprole"),//上传角色信息
    ORDER_CREATE("order/create");//支付
    private String service;

    DXGameApiService(String service) {
        this.service = service;
    }

    public String value() {
        return service;
    }
}
