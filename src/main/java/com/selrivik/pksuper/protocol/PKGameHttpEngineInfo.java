/*
 * Bundles what one task needs: URL, HTTP method, parameter object and response handler, plus a
 * fresh requester with default timeouts for every instance.
 */
package com.selrivik.pksuper.protocol;

public class PKGameHttpEngineInfo {
    final PKGameHttpResponseInterface handler;
    final PKGameHttpRequester requester;
    final String url;
    final PKGameHttpMethod httpMethod;
    final PKGameHttpSignGenerator requestParams;

    PKGameHttpEngineInfo(String url, PKGameHttpMethod httpMethod, PKGameHttpSignGenerator requestParams, PKGameHttpResponseInterface handler) {
        this.handler = handler;
        requester = new PKGameHttpRequester();
        this.url = url;
        this.httpMethod = httpMethod;
        this.requestParams = requestParams;
    }
}
