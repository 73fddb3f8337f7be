package com.tallevo.dxsuper.protocol;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.tallevo.dxsuper.protocol.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * HTTP request tools, mainly for HTTP use HttpURLConnection request with parameters, and after the request in the case of process and extract the data.
 */
public final class DxGameHttpRequester {

    protected static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";
    /** The default HTTP connection timeout, in milliseconds (default is 5 seconds timeout control ) */
    public static final int DEFAULT_HTTP_CONNECT_TIMEOUT = 5 * 1000;
    /** The default HTTP read data timeout, in milliseconds (default is 20 seconds timeout control ) */
    public static final int DEFAULT_HTTP_READ_TIMEOUT = 20 * 1000;
    /** The number of redirection must be less than that */
    private static final int MAX_REDIRECT_COUNT = 5;
    private static final String TAG = DxGameHttpRequester.class.getSimpleName();

    /** HTTP connection timeout, in milliseconds */
    protected final int connectTimeout;
    /** The HTTP read data timeout, in milliseconds */
    protected final int readTimeout;

    /**
     * Construction HTTP request with the default timeouts
     */
    public DxGameHttpRequester() {
        this(DEFAULT_HTTP_CONNECT_TIMEOUT, DEFAULT_HTTP_READ_TIMEOUT);
    }

    public DxGameHttpRequester(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * For normal use HttpURLConnection access to resources, and return a clear InputStream
     *
     * @param url url
     * @param method use the request method
     * @param params parameters contain additional data
     * @return an InputStream valid data entity
     * @throws IOException
     */
    public InputStream getInputStream(String url, DXGameHttpMethod method, DXGameHttpSignGenerator params)
            throws IOException {

        HttpURLConnection connection = createConnection(url, method, params);
        InputStream is = null;

        int redirectCount = 0;
        while (connection.getResponseCode() / 100 == 3 && redirectCount < MAX_REDIRECT_COUNT) {
            connection = createConnection(connection.getHeaderField("Location"), method, params);
            redirectCount++;
        }

        try {
            is = connection.getInputStream();
        } catch (IOException e) {
            IoUtils.readAndCloseStream(connection.getErrorStream());
            throw e;
        }

        if (shouldBeProcessed(connection)) {
            return is;
        } else {
            IoUtils.closeSilently(is);
            throw new IOException(
                    "WanSDK request failed with response code " + connection.getResponseCode());
        }
    }

    /**
     * Create a connection object sets the
     *
     * @param url connect address URL
     * @return the HttpURLConnection connection object included
     * @throws IOException
     */
    protected HttpURLConnection createConnection(String url, DXGameHttpMethod method, DXGameHttpSignGenerator params)
            throws IOException {
        String encodedUrl = Uri.encode(url, ALLOWED_URI_CHARS);
        Log.d(TAG,"Http request url: "+ encodedUrl);
        HttpURLConnection connection = (HttpURLConnection) new URL(encodedUrl).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestProperty("content-type", "application/x-www-form-urlencoded");
        connection.setUseCaches(false);
        createRequestMethod(connection, method, params);
        return connection;
    }

    protected void createRequestMethod(HttpURLConnection connection, DXGameHttpMethod method,
                                       DXGameHttpSignGenerator params) {
        if (DXGameHttpMethod.POST == method) {
            post(connection, params);
        } else if (DXGameHttpMethod.GET == method) {
            get(connection);
        } else {
            DxLog.w(TAG, "This HTTP QLGameHttpMethod doesn't support");
        }
    }

    protected void post(HttpURLConnection connection, DXGameHttpSignGenerator params) {
        OutputStream out = null;
        try {
            // enable sending a request body and receiving the response
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod(DXGameHttpMethod.POST.name());
            // the parameters are sent url-encoded as the request body, if not empty
            String paramJsonStr = params.toString();
            DxLog.i(TAG,"http post data: "+paramJsonStr);
            if (!TextUtils.isEmpty(paramJsonStr)) {
                out = connection.getOutputStream();
                out.write(paramJsonStr.getBytes("UTF-8"));
                out.flush();
            }
        } catch (ProtocolException e) {
            DxLog.e(TAG, "Invalid HTTP method: " + DXGameHttpMethod.POST.name());
        } catch (UnsupportedEncodingException e) {
            DxLog.e(TAG, "Unsupported Encoding Exception");
        } catch (IOException e) {
            DxLog.e(TAG, "protocol doesn't support output");
        } finally {
            IoUtils.closeSilently(out);
        }
    }

    protected void get(HttpURLConnection connection) {
        try {
            connection.setDoInput(true);
            connection.setRequestMethod(DXGameHttpMethod.GET.name());
        } catch (ProtocolException e) {
            DxLog.e(TAG, "Invalid HTTP method: " + DXGameHttpMethod.GET.name());
        }
    }

    /**
     * Is acceptable for the successful response, that is, the response code to 200, 200 no response code request to that cancel further parsing and processing.
     *
     * @param connection the connection has been initiated
     * @return boolean true, said the correct response, do further parsing, otherwise suspended processing
     * @throws IOException
     */
    protected boolean shouldBeProcessed(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode() == 200;
    }

}
