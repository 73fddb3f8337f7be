/*
 * Blocking HTTP helper that opens an HttpURLConnection, sends a form-encoded POST body or a plain
 * GET, follows redirects and returns the response stream. getInputStream drives the flow.
 * createConnection encodes the URL and sets timeouts, then createRequestMethod dispatches to post
 * or get. shouldBeProcessed judges the final status. The caller owns the returned stream and must
 * close it.
 */
package com.selrivik.pksuper.protocol;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.selrivik.pksuper.protocol.utils.IoUtils;
import com.selrivik.pksuper.protocol.utils.PKLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * 简易网络访问协议封装
 * <p/>
 * <p>注：该类并没有同步操作，也没有子线程操作，如果使用子线程需要自己实现线程操作</>
 */
public final class PKGameHttpRequester {
    private static final String TAG = PKGameHttpRequester.class.getSimpleName();

    /**
     * Milliseconds, as HttpURLConnection expects: 5 s to connect and 20 s without data on a read.
     */
    public static final int DEFAULT_HTTP_CONNECT_TIMEOUT = 5000;
    public static final int DEFAULT_HTTP_READ_TIMEOUT = 20000;

    private static final int MAX_REDIRECT_COUNT = 5;

    /**
     * Characters Uri.encode leaves unescaped beyond its defaults; keeping % avoids double-encoding
     * existing escapes.
     */
    protected static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";

    /**
     * HTTP 请求连接超时时间
     */
    protected final int connectTimeout;
    /**
     * HTTP 请求读取流的超时时间
     */
    protected final int readTimeout;

    /**
     * 无参构造函数
     * <p>默认初始化了连接超时和 读取超时</p>
     */
    public PKGameHttpRequester() {
        this(DEFAULT_HTTP_CONNECT_TIMEOUT, DEFAULT_HTTP_READ_TIMEOUT);
    }

    /**
     * 有参构造函数
     *
     * @param connectTimeout HTTP 请求连接超时时间
     * @param readTimeout HTTP 请求读取流的超时时间
     */
    public PKGameHttpRequester(int connectTimeout,int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * HTTP 请求
     * <p>会自动重定向请求，最大为 @{code MAX_REDIRECT_COUNT}</p>
     * <p>该方法会直接抛出 IOException 异常，请自行处理可能出现的异常</>
     * <p>注：如果用户需要自定义实现 HTTP 请求，请重写@{code createConnection()}或者@{code shouldBeProcessed()}方法</>
     *
     * @param url 请求服务器 URL
     * @param httpMethod 请求的方式
     * @param requestParams 是post方式下的请求数据
     * @return HTTP 请求得到的响应输入流
     * @throws IOException
     */
    public InputStream getInputStream(String url, PKGameHttpMethod httpMethod, PKGameHttpSignGenerator requestParams) throws IOException {
        HttpURLConnection conn = createConnection(url, httpMethod, requestParams);
        int redirectCount = 0;
        // getResponseCode sends the request. A 3xx is followed through the Location header with
        // the same method and parameters, up to 5 hops; a 3xx still returned after that fails the
        // 200 check below.
        while (conn.getResponseCode() / 100 == 3 && redirectCount < MAX_REDIRECT_COUNT) {
            conn = createConnection(conn.getHeaderField("Location"), httpMethod, requestParams);
            ++redirectCount;
        }

        InputStream is;
        try {
            is = conn.getInputStream();
        } catch (IOException e) {
            // Error statuses make getInputStream throw; the error body is drained and closed
            // before rethrowing so that stream is not left open.
            IoUtils.readAndCloseStream(conn.getErrorStream());
            throw e;
        }
        if (shouldBeProcessed(conn)) {
            return is;
        } else {
            IoUtils.closeSilently(is);
            throw new IOException("WanSDK request failed with response code " + conn.getResponseCode());
        }
    }

    /**
     * 设置 HTTP 请求连接
     * <p>用户可以自定义重写该方法实现自己的 HTTP 连接</>
     * @param url 请求网络 URL
     * @param httpMethod 请求网络方式
     * @param requestParams 是post方式下的请求数据
     * @return HTTP 连接
     * @throws IOException
     */
    protected HttpURLConnection createConnection(String url, PKGameHttpMethod httpMethod, PKGameHttpSignGenerator requestParams) throws IOException {
        // For example a space becomes %20 while : / ? & = stay as they are.
        String encodedUrl = Uri.encode(url, ALLOWED_URI_CHARS);
        Log.d(TAG, "Http request url: " + encodedUrl);
        HttpURLConnection conn = (HttpURLConnection) new URL(encodedUrl).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");
        conn.setUseCaches(false);
        // For POST this already writes the body, which connects, so every setter above must run
        // first.
        createRequestMethod(conn, httpMethod, requestParams);
        return conn;
    }

    /**
     * 抽象请求网络方式
     * <p>用户可以自定义请求网络方式</>
     * @param conn HTTP 连接
     * @param httpMethod 请求网络方式
     * @param requestParams 是post方式下的请求数据
     */
    protected void createRequestMethod(HttpURLConnection conn, PKGameHttpMethod httpMethod, PKGameHttpSignGenerator requestParams) {
        if (PKGameHttpMethod.POST == httpMethod) {
            post(conn, requestParams);
        } else if (PKGameHttpMethod.GET == httpMethod) {
            get(conn);
        } else {
            PKLog.w(TAG, "This HTTP QLGameHttpMethod doesn't support");
        }
    }

    /**
     * post方法请求网络
     * @param conn HTTP 连接
     * @param requestParams 是post方式下的请求数据
     */
    protected void post(HttpURLConnection conn, PKGameHttpSignGenerator requestParams) {
        OutputStream os = null;
        try {
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod(PKGameHttpMethod.POST.name());
            // toString gives the key-sorted, URL-encoded form body from the parameter object's
            // fields, such as a=x%20y&b=2&.
            String reqStr = requestParams.toString();
            PKLog.i(TAG, "http post data: " + reqStr);
            // An empty body skips the output stream, leaving a POST with no content.
            if (!TextUtils.isEmpty(reqStr)) {
                os = conn.getOutputStream();
                os.write(reqStr.getBytes("UTF-8"));
                os.flush();
            }
        } catch (ProtocolException e) {
            PKLog.e(TAG, "Invalid HTTP method: " + PKGameHttpMethod.POST.name());
        } catch (UnsupportedEncodingException e) {
            PKLog.e(TAG, "Unsupported Encoding Exception");
        } catch (IOException e) {
            PKLog.e(TAG, "protocol doesn't support output");
        } finally {
            IoUtils.closeSilently(os);
        }
    }

    /**
     * get方法请求网络
     * @param conn HTTP 连接
     */
    protected void get(HttpURLConnection conn) {
        try {
            conn.setDoInput(true);
            conn.setRequestMethod(PKGameHttpMethod.GET.name());
        } catch (ProtocolException e) {
            PKLog.e(TAG, "Invalid HTTP method: " + PKGameHttpMethod.GET.name());
        }
    }

    /**
     * 当请求网络得到响应时，判断是否应该继续处理
     * <p>默认为 {@code HttpURLConnection.HTTP_OK} </p>
     *
     * @param conn HTTP 连接
     * @return 当前需要处理时，返回true 否则返回false
     * @throws IOException 网络连接出错时
     */
    protected boolean shouldBeProcessed(HttpURLConnection conn) throws IOException {
        // Only exactly 200 is accepted, so other 2xx codes are turned into an IOException by
        // getInputStream.
        return conn.getResponseCode() == 200;
    }
}
