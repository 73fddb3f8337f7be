package com.tallevo.dxsuper.protocol;

/**
 * HTTP request parameters interface, to help generate signature string, and JSON data to send HTTP request.
 * Use a flag to @SerializedName names will be auto Gson serialization to be a common into into the JSON format as the key, perEasy to do a request to return for the JSON data serialization.
 */
public interface IDXGameHttpSignGenerator {

    /**
     * Generate signature char ---it 必须调用
     *
     * @param method Default use GET and POST requests
     * @param url request URL
     * @return the signature string
     */
    String generateSignString(String method, String url);

    /**
     * Gets the formatted JSON format string, the request can be directly used to request data.
     *
     * @return the formatted JSON data, you can direct use of HTTP requests
     */
    String toJsonObject();
}
