/*
 * Acts as the singleton HTTP client for the SDK's four server calls. Each request object receives
 * the app id, channel id, client id and a millisecond timestamp from DxGameManager, is then signed
 * with "POST" and its API path, and is posted to the configured server address or the default one.
 * Role and order requests also carry whatever login token DxGameManager holds, which questLogin
 * stores after a successful login.
 */
package com.tallevo.dxsuper.protocol.sdk;

import android.text.TextUtils;

import com.tallevo.dxsuper.protocol.DXGameApiService;
import com.tallevo.dxsuper.protocol.DXGameHttpEngine;
import com.tallevo.dxsuper.protocol.DXGameHttpResponseSimpleHandler;
import com.tallevo.dxsuper.protocol.request.CommonObject;
import com.tallevo.dxsuper.protocol.request.DXReportRoleInfo;
import com.tallevo.dxsuper.protocol.request.DxLoginInfo;
import com.tallevo.dxsuper.protocol.request.DxPayInfo;
import com.tallevo.dxsuper.protocol.utils.DxGameManager;

public final class DXGameSDKEngine extends DXGameHttpEngine {

    private static final String TAG = DXGameSDKEngine.class.getSimpleName();

    /**
     * 默认请求线程池容量
     */
    private final static int DEFAULT_THREAD_POOL_SIZE = 1;

    private final static String DEFAULT_API_URL = "https://api.sdk-host.example/";


    /**
     * 单例对象
     */
    private volatile static DXGameSDKEngine instance = null;


    /**
     * 默认使用1个线程的线程池的构造函数
     */
    private DXGameSDKEngine() {
        // The pool size of 1 is passed to the parent's constructor.
        super(DEFAULT_THREAD_POOL_SIZE);
    }

    /**
     * 获取单例对象
     *
     * @return
     */
    public static DXGameSDKEngine getInstance() {
        // Double-checked locking; instance is volatile, so a thread that skips the lock still sees
        // a fully built object.
        if (instance == null) {
            synchronized (DXGameSDKEngine.class) {
                if (instance == null) {
                    instance = new DXGameSDKEngine();
                }
            }
        }
        return instance;
    }

    /**
     * For example, a service whose value is "x" posts to the server address from dx_config.json
     * followed by "x", or to DEFAULT_API_URL followed by "x" when the config gives no address.
     */
    protected String getBaseUrl(DXGameApiService service) {
        String apiUrl = DxGameManager.getInstance().getApiUrl();
        return (TextUtils.isEmpty(apiUrl) ? DEFAULT_API_URL : apiUrl) + service.value();
    }

    /**
     * generateSignString is called only after app id, channel, client id and ts are set, and it
     * receives the same path that getBaseUrl appends to the server address.
     */
    private void resetCommonObjectData(CommonObject data, String requestPath){
        data.setApp_id(DxGameManager.getInstance().getHsAppId());
        data.setChannel_id(DxGameManager.getInstance().getConfiguration().getHsChannelId());
        data.setClient_id(DxGameManager.getInstance().getHsClientID());
        // The timestamp is taken fresh for each request, so every call is signed again.
        data.setTs(System.currentTimeMillis()+"");
        data.generateSignString("POST", requestPath);
    }
    /**
     * @return
     * @describe 获取初始化参数
     */
    public int getInitInfo(DXGameHttpResponseSimpleHandler handler) {
        CommonObject parmBean = new CommonObject();
        // The init request sends only the common fields.
        resetCommonObjectData(parmBean,DXGameApiService.SDK_INIT.value());
        return post(getBaseUrl(DXGameApiService.SDK_INIT), parmBean, handler);
    }


    /**
     * @param parmBean
     * @param handler
     * @return
     * @describe 上传登录数据到后台
     */
    public int loginInfo(DxLoginInfo parmBean, DXGameHttpResponseSimpleHandler handler) {
        // The channel's login data is posted after the common fields are added to it.
        resetCommonObjectData(parmBean,DXGameApiService.LOGIN.value());
        return post(getBaseUrl(DXGameApiService.LOGIN), parmBean, handler);
    }

    public int submitRoleInfo(final DXReportRoleInfo parmBean, DXGameHttpResponseSimpleHandler handler) {
        // The token is set before resetCommonObjectData, so it is already in the object when the
        // signature is generated.
        parmBean.setToken(DxGameManager.getInstance().getToken());
        resetCommonObjectData(parmBean,DXGameApiService.UP_ROLE_INFO.value());
        return post(getBaseUrl(DXGameApiService.UP_ROLE_INFO), parmBean, handler);
    }

    public int onCreateOrder(final DxPayInfo orderInfo, DXGameHttpResponseSimpleHandler handler) {
        // Same order as submitRoleInfo: the token first, then the common fields and the signature.
        orderInfo.setToken(DxGameManager.getInstance().getToken());
        resetCommonObjectData(orderInfo,DXGameApiService.ORDER_CREATE.value());
        return post(getBaseUrl(DXGameApiService.ORDER_CREATE), orderInfo, handler);
    }



}
