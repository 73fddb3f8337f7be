/*
 * Contract for request parameter objects: build a request signature and a JSON form.
 */
package com.selrivik.pksuper.protocol;

public interface IPKGameHttpSignGenerator {

    public String generateSignString(String questMethod, String api);

    String toJsonObject();
}
