/*
 * Builds the SDK's server requests and posts them through one lazily created instance that hands
 * PKGameHttpEngine a thread-pool size of 1. Each public call takes a request object and may first
 * copy in the token stored in PkGameManager. It then stamps the common fields: app id, channel id
 * from the configuration, client id and a millisecond timestamp. It signs the request for POST on
 * the service path and posts it to the base URL plus that same path, returning whatever post
 * returns, while the handler receives the response.
 */
package com.selrivik.pksuper.protocol.sdk;

import android.text.TextUtils;

import com.selrivik.pksuper.protocol.PKGameApiService;
import com.selrivik.pksuper.protocol.PKGameHttpEngine;
import com.selrivik.pksuper.protocol.PKGameHttpResponseSimpleHandler;
import com.selrivik.pksuper.protocol.request.CommonObject;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.utils.PkGameManager;

public final class PKGameSDKEngine extends PKGameHttpEngine {

    private static final String TAG = PKGameSDKEngine.class.getSimpleName();

    /**
     * 默认请求线程池容量
     */
    private final static int DEFAULT_THREAD_POOL_SIZE = 1;

    private final static String DEFAULT_API_URL = "https://api.sdk-host.example/";


    /**
     * 单例对象
     */
    private volatile static PKGameSDKEngine instance = null;


    /**
     * 默认使用1个线程的线程池的构造函数
     */
    private PKGameSDKEngine() {
        super(DEFAULT_THREAD_POOL_SIZE);
    }

    /**
     * 获取单例对象
     *
     * @return
     */
    public static PKGameSDKEngine getInstance() {
        // Double-checked locking. The field is volatile so other threads see a fully built
        // instance. The second null check stops two threads that both passed the first check from
        // each creating one.
        if (instance == null) {
            synchronized (PKGameSDKEngine.class) {
                if (instance == null) {
                    instance = new PKGameSDKEngine();
                }
            }
        }
        return instance;
    }

    /**
     * For example, a service whose value is "x" posts to the server address from pk_config.json
     * followed by "x", or to DEFAULT_API_URL followed by "x" when the config gives no address.
     */
    protected String getBaseUrl(PKGameApiService service) {
        String apiUrl = PkGameManager.getInstance().getApiUrl();
        return (TextUtils.isEmpty(apiUrl) ? DEFAULT_API_URL : apiUrl) + service.value();
    }

    /**
     * Overwrites the common fields on every call, so a reused request object gets a fresh
     * timestamp and signature. requestPath is the service value, the same suffix that getBaseUrl
     * appends, so the signed path and the posted path agree.
     */
    private void resetCommonObjectData(CommonObject data, String requestPath){
        data.setApp_id(PkGameManager.getInstance().getHsAppId());
        data.setChannel_id(PkGameManager.getInstance().getConfiguration().getHsChannelId());
        data.setClient_id(PkGameManager.getInstance().getHsClientID());
        // Milliseconds since the epoch, sent as decimal text.
        data.setTs(System.currentTimeMillis()+"");
        // Runs last, after the fields set here and any token the caller set, so it sees their
        // final values.
        data.generateSignString("POST", requestPath);
    }
    /**
     * @return
     * @describe 获取初始化参数
     */
    public int getInitInfo(PKGameHttpResponseSimpleHandler handler) {
        // A fresh object, so this request carries only the common fields.
        CommonObject parmBean = new CommonObject();
        resetCommonObjectData(parmBean,PKGameApiService.SDK_INIT.value());
        return post(getBaseUrl(PKGameApiService.SDK_INIT), parmBean, handler);
    }


    /**
     * @param parmBean
     * @param handler
     * @return
     * @describe 上传登录数据到后台
     */
    public int loginInfo(PKLoginInfo parmBean, PKGameHttpResponseSimpleHandler handler) {
        resetCommonObjectData(parmBean,PKGameApiService.LOGIN.value());
        return post(getBaseUrl(PKGameApiService.LOGIN), parmBean, handler);
    }

    public int submitRoleInfo(final PKReportRoleInfo parmBean, PKGameHttpResponseSimpleHandler handler) {
        // Read from PkGameManager at call time and set before resetCommonObjectData, so it is
        // already in place when the signature is generated.
        parmBean.setToken(PkGameManager.getInstance().getToken());
        resetCommonObjectData(parmBean,PKGameApiService.UP_ROLE_INFO.value());
        return post(getBaseUrl(PKGameApiService.UP_ROLE_INFO), parmBean, handler);
    }

    public int onCreateOrder(final PKPayInfo orderInfo, PKGameHttpResponseSimpleHandler handler) {
        orderInfo.setToken(PkGameManager.getInstance().getToken());
        resetCommonObjectData(orderInfo,PKGameApiService.ORDER_CREATE.value());
        return post(getBaseUrl(PKGameApiService.ORDER_CREATE), orderInfo, handler);
    }



}
