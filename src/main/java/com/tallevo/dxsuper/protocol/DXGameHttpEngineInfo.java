/*
 * Bundles what one task needs: URL, HTTP method, sign-generating parameters and response callback,
 * plus a requester created fresh for each instance.
 */
package com.tallevo.dxsuper.protocol;

public class DXGameHttpEngineInfo {

    final DxGameHttpRequester requester;
    final DXGameHttpResponseInterface handler;
    final String url;
    final DXGameHttpMethod httpMethod;
    final DXGameHttpSignGenerator requestParams;

    DXGameHttpEngineInfo(String url, DXGameHttpMethod method, DXGameHttpSignGenerator params, DXGameHttpResponseInterface handler) {
        this.handler = handler;
        this.requester = new DxGameHttpRequester();
        this.url = url;
        this.httpMethod = method;
        this.requestParams = params;
    }
}
