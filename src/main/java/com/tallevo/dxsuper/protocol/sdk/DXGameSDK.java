/*
 * Acts as a process-wide singleton between the game and a channel implementation. The game calls
 * init, login, submitRoleInfo and pay, which post requests through DXGameSDKEngine and, on
 * success, hand results to channel objects loaded by class name; outcomes reach the game through
 * its IDXGameCallBack. Application and Activity lifecycle calls are forwarded to the loaded
 * IApplication or the registered activity listener, and most of them record a marker in
 * checkLifeCycleBean. When the init info's game_status is 1, pay refuses to create an order until
 * eight lifecycle markers and the role-submission marker have all been recorded. login reaches the
 * channel login object only after setInitState(true, ...) has run.
 */
package com.tallevo.dxsuper.protocol.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.tallevo.dxsuper.protocol.DXGameHttpResponseSimpleHandler;
import com.tallevo.dxsuper.protocol.DXGameResponseResult;
import com.tallevo.dxsuper.protocol.bean.DXCheckLifeCycleBean;
import com.tallevo.dxsuper.protocol.model.DxModeBean;
import com.tallevo.dxsuper.protocol.model.icallback.IApplication;
import com.tallevo.dxsuper.protocol.model.icallback.IDxInit;
import com.tallevo.dxsuper.protocol.model.icallback.IDxLogin;
import com.tallevo.dxsuper.protocol.model.icallback.IDxPay;
import com.tallevo.dxsuper.protocol.model.icallback.IDxSubmit;
import com.tallevo.dxsuper.protocol.request.DXReportRoleInfo;
import com.tallevo.dxsuper.protocol.request.DxLoginInfo;
import com.tallevo.dxsuper.protocol.request.DxPayInfo;
import com.tallevo.dxsuper.protocol.response.DxCreateOrder;
import com.tallevo.dxsuper.protocol.response.DxInitInfo;
import com.tallevo.dxsuper.protocol.response.DxUserInfo;
import com.tallevo.dxsuper.protocol.utils.AssetsUtils;
import com.tallevo.dxsuper.protocol.utils.DxGameManager;
import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.tallevo.dxsuper.protocol.utils.DxToastUtils;
import com.tallevo.dxsuper.protocol.utils.DxUtils;

import java.util.Objects;

public final class DXGameSDK {
    private static final String TAG = DXGameSDK.class.getSimpleName();
    /**
     * Set by init; every set*State method does nothing while it is null.
     */
    private IDXGameCallBack gameCallBack;
    /**
     * Created lazily by getInstance and shared for the whole process.
     */
    private static DXGameSDK mInstance;

    /**
     * 初始化的参数信息
     */
    private DxInitInfo initInfo;

    /**
     * Changed only by setInitState; login checks it to choose between channel login and channel
     * init.
     */
    private boolean initState;
    /**
     * These four channel objects are created by reflection in initSdk; any of them may be null,
     * and each use checks for null.
     */
    private IDxInit iDxInit;
    private IDxSubmit iDxSubmit;
    private IDxPay iDxPay;
    private IDxLogin iDxLogin;
    /**
     * Loaded at most once by initApplication, during attachBaseContext.
     */
    private IApplication iApplication;
    /**
     * Saved by init so that login can load the channel objects later.
     */
    private Context context;
    /**
     * Stays null until initSdk runs; checkModel uses it as the guard, so the channel objects are
     * loaded at most once.
     */
    private DxModeBean modelPName;
    /**
     * Each setter stores a non-null marker string, and pay only tests the markers for null.
     */
    private DXCheckLifeCycleBean checkLifeCycleBean=new DXCheckLifeCycleBean();

    /**
     * While no listener is set, Activity lifecycle calls and onGameLogout are dropped, but the
     * markers are still recorded.
     */
    private IDXGameActivityListener mActivityListener;

    public void setActivityListener(IDXGameActivityListener listener) {
        this.mActivityListener = listener;
    }

    /**
     * Both this method and getInstance are synchronized on the class, so concurrent first calls
     * still create a single instance.
     */
    private synchronized static void newInstance() {
        if (mInstance == null) {
            mInstance = new DXGameSDK();
        }
    }

    public synchronized static DXGameSDK getInstance() {
        if (mInstance == null) {
            newInstance();
        }
        return mInstance;
    }

    public void setInitInfo(DxInitInfo info) {
        this.initInfo = info;
    }

    public DxInitInfo getInitInfo() {
        // Never returns null: before any init response, each call returns a new, unstored
        // DxInitInfo, and pay reads its default game_status.
        return initInfo == null ? new DxInitInfo() : initInfo;
    }

    /**
     * 初始化SDK，该接口必须在Activity的onCreate方法中调用
     *
     * @param activity 传入游戏的Activity
     */
    public void init(Context activity, IDXGameCallBack call) {
        // With a null activity or callback only a log line is written, and no callback is fired.
        if (activity != null && call != null) {
            this.context = activity;
            DxGameManager.getInstance().setContext(activity);
            AssetsUtils.readAssetsJson(activity, "dx_config.json");
            this.gameCallBack = call;
            DXGameSDKEngine.getInstance().getInitInfo(new DXGameHttpResponseSimpleHandler() {
                @Override
                public void onAsyncResponseSuccess(int retCode, DXGameResponseResult responseObject) {
                    super.onAsyncResponseSuccess(retCode, responseObject);
                    // On success the init info is stored, the channel objects are loaded if
                    // needed, and the channel's onInit runs; this path does not call setInitState
                    // itself.
                    if (responseObject.isSuccess()) {
                        setInitInfo(responseObject.parseDataObject(DxInitInfo.class));
                        checkModel(activity);
                        init();
                    } else {
                        DxToastUtils.showToast(activity, responseObject.getStateMessage());
                        setInitState(false, responseObject.getStateMessage());
                    }
                }

                @Override
                public void onAsyncException(int retCode, Exception e) {
                    super.onAsyncException(retCode, e);
                    // An exception reports CODE_INIT_FAIL with the exception's message, which may
                    // be null.
                    setInitState(false, e.getMessage());
                }
            });

        } else {
            DxLog.e("init", "activity or IDXGameCallBack is null");
        }

    }

    /**
     * If no channel init object was loaded, init stops here without any callback.
     */
    private void init() {
        if (iDxInit != null) {
            iDxInit.onInit();
        }
    }

    /**
     * Each class name comes from DxUtils.getModelPName; a non-null object whose class does not
     * implement the target interface makes its cast throw ClassCastException.
     */
    private void initSdk(Context activity) {
        modelPName = DxUtils.getModelPName();
        iDxInit = (IDxInit) DxUtils.getObjectByFullPackageName(activity, modelPName.getinit_dx(), false);
        iDxLogin = (IDxLogin) DxUtils.getObjectByFullPackageName(activity, modelPName.getlogin_dx(), false);
        iDxSubmit = (IDxSubmit) DxUtils.getObjectByFullPackageName(activity, modelPName.getsubmit_dx(), false);
        iDxPay = (IDxPay) DxUtils.getObjectByFullPackageName(activity, modelPName.getpay_dx(), false);
    }

    /**
     * SDK内部使用SDK初始化回调
     *
     * @param isSuccess
     * @param msg
     */
    public void setInitState(boolean isSuccess, String msg) {
        if (gameCallBack != null) {
            if (isSuccess) {
                initState = true;
                this.gameCallBack.onInitState(DXGameCode.CODE_INIT_SUCCESS, msg);
            } else {
                initState = false;
                this.gameCallBack.onInitState(DXGameCode.CODE_INIT_FAIL, msg);
            }
        }
    }

    /**
     * SDK内部使用登录回调
     *
     * @param activity
     * @param isSuccess
     * @param parmBean
     */
    public void setLoginState(Context activity, boolean isSuccess, DxLoginInfo parmBean) {
        // A null parmBean drops the call even on failure; on success the login data is posted to
        // the server before the game hears anything.
        if (gameCallBack != null && parmBean != null) {
            if (isSuccess) {
                questLogin(activity, parmBean);
            } else {
                // A failure always delivers an empty DxUserInfo rather than null.
                gameCallBack.LoginState(DXGameCode.CODE_LOGIN_FAIL, new DxUserInfo());
            }
        }
    }

    /**
     * SDK内部使用支付回调
     *
     * @param isSuccess
     */
    public void setPayState(boolean isSuccess) {
        // This is the only place where the game receives CODE_PAY_SUCCESS.
        if (gameCallBack != null) {
            if (isSuccess) {
                gameCallBack.onPayState(DXGameCode.CODE_PAY_SUCCESS);
            } else {
                gameCallBack.onPayState(DXGameCode.CODE_PAY_FAIL);
            }
        }
    }

    /**
     * SDK内部使用账号登出回调
     *
     * @param isSuccess
     */
    public void setLogoutState(boolean isSuccess) {
        if (gameCallBack != null) {
            if (isSuccess) {
                gameCallBack.onLogout(DXGameCode.CODE_LOGOUT_SUCCESS);
            } else {
                gameCallBack.onLogout(DXGameCode.CODE_LOGOUT_FAIL);
            }
        }
    }

    /**
     * Forwarded only when an activity listener is registered.
     */
    public void onGameLogout() {
        if (this.mActivityListener != null) {
            this.mActivityListener.onGameLogout();
        }
    }

    /**
     * Success needs both a success response and a parsed DxUserInfo; the token saved here is the
     * one that DXGameSDKEngine later attaches to role and order requests.
     */
    private void questLogin(Context activity, DxLoginInfo parmBean) {
        DXGameSDKEngine.getInstance().loginInfo(parmBean, new DXGameHttpResponseSimpleHandler() {
            @Override
            public void onAsyncResponseSuccess(int retCode, DXGameResponseResult responseObject) {
                super.onAsyncResponseSuccess(retCode, responseObject);
                if (responseObject.isSuccess()) {
                    DxUserInfo userInfo = responseObject.parseDataObject(DxUserInfo.class);
                    if (userInfo != null && gameCallBack != null) {
                        // publish_token is read from the raw data object, not from the parsed
                        // DxUserInfo.
                        String token = responseObject.getData().getAsJsonObject().get("publish_token")
                                .getAsString();
                        DxGameManager.getInstance().setToken(token);
                        gameCallBack.LoginState(DXGameCode.CODE_LOGIN_SUCCESS, userInfo);
                        return;
                    }
                }
                // Any other outcome shows the server message and reports CODE_LOGIN_FAIL; the
                // empty DxLoginInfo is passed only so that setLoginState's null check lets the
                // failure through.
                DxToastUtils.showToast(activity, responseObject.getStateMessage());
                setLoginState(activity,false, new DxLoginInfo());
            }

            @Override
            public void onAsyncException(int retCode, Exception e) {
                super.onAsyncException(retCode, e);
                setLoginState(activity,false, new DxLoginInfo());
            }
        });
    }

    /**
     * A null or empty role id, level or zone throws NullPointerException before any request; on
     * success the channel's onSubmit receives the same object that was posted.
     */
    public void submitRoleInfo(Context activity, final DXReportRoleInfo roleInfo) {
        Objects.requireNonNull(roleInfo, "roleInfo is null");
        if (TextUtils.isEmpty(roleInfo.getRole_id())) {
            throw new NullPointerException("Role_id is null");
        }
        if (TextUtils.isEmpty(roleInfo.getRole_level())) {
            throw new NullPointerException("Role_level is null");
        }
        if (TextUtils.isEmpty(roleInfo.getZone_id())) {
            throw new NullPointerException("Zone_id is null");
        }

        // The marker is set before the request, so even a failed submission satisfies pay's
        // lifecycle check.
        checkLifeCycleBean.setReportedRoleInfo("DXReportRoleInfo");

        DXGameSDKEngine.getInstance().submitRoleInfo(roleInfo, new DXGameHttpResponseSimpleHandler() {
            @Override
            public void onAsyncResponseSuccess(int retCode, DXGameResponseResult responseObject) {
                super.onAsyncResponseSuccess(retCode, responseObject);
                if (responseObject.isSuccess()) {
                    if (iDxSubmit != null) {
                        iDxSubmit.onSubmit(roleInfo);
                        return;
                    }
                }
                DxToastUtils.showToast(activity, responseObject.getStateMessage());
            }

            @Override
            public void onAsyncException(int retCode, Exception e) {
                // A network exception here reaches neither the game nor the channel.
                super.onAsyncException(retCode, e);
            }
        });
    }

    public void pay(Context activity, final DxPayInfo orderInfo) {
        Objects.requireNonNull(orderInfo, "orderInfo is null");
        if (TextUtils.isEmpty(orderInfo.getProduct_id())) {
            throw new NullPointerException("product id is null");
        }
        if (TextUtils.isEmpty(orderInfo.getProduct_name())) {
            throw new NullPointerException("product name is null");
        }

        // An amount of 0 or below is rejected with the same exception type as the missing strings.
        if (orderInfo.getAmount() <= 0) {
            throw new NullPointerException("amount is null");
        }
        if (TextUtils.isEmpty(orderInfo.getCp_order_sn())) {
            throw new NullPointerException("Cp_order_sn is null");
        }
        if (TextUtils.isEmpty(orderInfo.getRole_id())) {
            throw new NullPointerException("Role_id is null");
        }
        if (TextUtils.isEmpty(orderInfo.getRole_name())) {
            throw new NullPointerException("Role_name is null");
        }
        if (TextUtils.isEmpty(orderInfo.getZone_id())) {
            throw new NullPointerException("Zone_id is null");
        }
        if (TextUtils.isEmpty(orderInfo.getZone_name())) {
            throw new NullPointerException("Zone_name is null");
        }
        DxLog.w(TAG,"detectionBean.getAppAttachBaseContext() : "+checkLifeCycleBean.getAppAttachBaseContext());
        DxLog.w(TAG,"detectionBean.getAppOnCreate() : "+checkLifeCycleBean.getAppOnCreate());
        DxLog.w(TAG,"detectionBean.getOnCreate() : "+checkLifeCycleBean.getOnCreate());
        DxLog.w(TAG,"detectionBean.getOnStart() : "+checkLifeCycleBean.getOnStart());
        DxLog.w(TAG,"detectionBean.getOnResume() : "+checkLifeCycleBean.getOnResume());
        DxLog.w(TAG,"detectionBean.getOnRestart() : "+checkLifeCycleBean.getOnRestart());
        DxLog.w(TAG,"detectionBean.getOnPause() : "+checkLifeCycleBean.getOnPause());
        DxLog.w(TAG,"detectionBean.getOnStop() : "+checkLifeCycleBean.getOnStop());
        DxLog.w(TAG,"detectionBean.getReportedRoleInfo() : "+checkLifeCycleBean.getReportedRoleInfo());

        // The check runs only when game_status is 1; if any marker is missing, pay shows a toast
        // and returns with no order request and no pay callback. For example, a game that never
        // forwards onRestart leaves that marker null, so every pay stops here.
        if(getInitInfo().getGame_status() == 1){
            if(checkLifeCycleBean != null){
                if(checkLifeCycleBean.getAppAttachBaseContext()==null  ||
                        checkLifeCycleBean.getAppOnCreate()==null ||
                        checkLifeCycleBean.getOnCreate()==null ||
                        checkLifeCycleBean.getOnResume()==null ||
                        checkLifeCycleBean.getOnRestart()==null ||
                        checkLifeCycleBean.getOnStart()==null ||
                        checkLifeCycleBean.getOnPause()==null ||
                        checkLifeCycleBean.getOnStop()==null ||
                        checkLifeCycleBean.getReportedRoleInfo()==null){
                    DxToastUtils.showToast(activity, "请检查生命周期接入");
                    return;
                }
            }
        }



        // On success the parsed DxCreateOrder goes to the channel's onPay; this method itself
        // never reports success to the game.
        DXGameSDKEngine.getInstance().onCreateOrder(orderInfo, new DXGameHttpResponseSimpleHandler() {
            @Override
            public void onAsyncResponseSuccess(int retCode, DXGameResponseResult responseObject) {
                super.onAsyncResponseSuccess(retCode, responseObject);
                if (responseObject.isSuccess()) {
                    DxCreateOrder payInfo = responseObject.parseDataObject(DxCreateOrder.class);
                    if (iDxPay != null) {
                        iDxPay.onPay(payInfo);
                        return;
                    }
                }
                // A failure response, or a success with no channel pay object, only shows a toast;
                // the game's onPayState is not called.
                DxToastUtils.showToast(activity, responseObject.getStateMessage());
            }

            // A network exception reaches the game as a failed payment.
            @Override
            public void onAsyncException(int retCode, Exception e) {
                super.onAsyncException(retCode, e);
                setPayState(false);
            }
        });

    }

    /**
     * Guarded by modelPName, so repeated init or login calls do not create the channel objects
     * again.
     */
    private void checkModel(Context activity) {
        if (modelPName == null) {
            initSdk(activity);
        }
    }

    /**
     * 启动登录，游戏内点击登录按钮后调用，在登录成功后，回调gameCallBack的LoginState接口
     */
    public void login() {
        // Uses the context saved by init, so init must have run first for the channel objects to
        // be loaded.
        checkModel(context);
        if (initState) {
            if (iDxLogin != null) {
                iDxLogin.onLogin();
                return;
            }
        }
        // Until initState is true, login re-runs the channel init instead of logging in.
        if (iDxInit != null) {
            iDxInit.onInit();
        }
    }

    /**
     * 渠道初始化方法,请在Application中继承DXGameApplication，能简单的实现Application接口的初始化
     * 但是，如果你实现了自己的Application或者继承了第三方库的Application子类，那么在Application的onCreate方法的第一行，
     * 调用该方法
     *
     * @param app Application对象参数
     */
    public void onAppOnCreate(Application app) {
        // The marker is set whether or not an IApplication was loaded.
        if (iApplication != null) {
            iApplication.onCreate(app);
        }
        if(checkLifeCycleBean != null){
            checkLifeCycleBean.setAppOnCreate("onAppOnCreate");
        }
    }


    /**
     * Reads the config asset and stores the context; the IApplication is loaded once, and later
     * calls keep the first one.
     */
    public void initApplication( Context context){
        DxGameManager.getInstance().setContext(context);
        AssetsUtils.readAssetsJson(context, "dx_config.json");
        if(iApplication == null){
            iApplication = DxUtils.getApplicationInterface(context);
        }
    }

    /**
     * 渠道初始化方法,请在Application中继承DXGameApplication，能简单的实现Application接口的初始化
     * 但是，如果你实现了自己的Application或者继承了第三方库的Application子类，那么在Application的attachBaseContext
     * 方法的第一行，调用该方法
     * @param app
     * @param base 传入方法参数
     */
    public void onAppAttachBaseContext(Application app, Context base){
        // Runs first in the Application lifecycle, so it is where iApplication gets loaded for the
        // later forwarding methods.
        initApplication(base);
        DxLog.w("dxgame","iApplication : "+iApplication);
        if(iApplication != null){
            iApplication.onAttachBaseContext(base,app);
        }
        if(checkLifeCycleBean != null){
            checkLifeCycleBean.setAppAttachBaseContext("onAppAttachBaseContext");
        }
    }

    /**
     * 请参照Android官方文档中Application生命周期说明
     *
     * @param application Application对象参数
     * @see Application#onTerminate()
     */
    public void onAppOnTerminate(Application application) {
        // Forwarded only when an IApplication was loaded; this hook records no marker.
        if (iApplication != null) {
            iApplication.onTerminate(application);
        }
    }

    /**
     * 请参照Android官方文档中Application生命周期说明
     *
     * @param application Application对象参数
     * @param newConfig   {@link Configuration}
     * @see Application#onConfigurationChanged(Configuration)
     */
    public void onAppOnConfigurationChanged(Application application, Configuration newConfig) {
        // Note that the argument order is swapped for the interface: the configuration comes
        // first, then the application.
        if (iApplication != null) {
            iApplication.onConfigurationChanged(newConfig, application);
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     */
    public void onCreate(Activity activity) {
        // Each of onCreate, onStart, onRestart, onResume, onPause and onStop forwards to the
        // listener and then records the marker that pay checks.
        if (mActivityListener != null) {
            mActivityListener.onCreate(activity);
        }
        if(checkLifeCycleBean != null){
            checkLifeCycleBean.setOnCreate("onCreate");
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     */
    public void onStart(Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onStart(activity);
        }
        if(checkLifeCycleBean != null){
            checkLifeCycleBean.setOnStart("onStart");
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     */
    public void onRestart(Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onRestart(activity);
        }
        if(checkLifeCycleBean != null){
            checkLifeCycleBean.setOnRestart("onRestart");
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onResume(activity);
        }
        if(checkLifeCycleBean != null){
            checkLifeCycleBean.setOnResume("onResume");
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onPause(activity);
        }
        if(checkLifeCycleBean != null){
            checkLifeCycleBean.setOnPause("onPause");
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     */
    public void onStop(Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onStop(activity);
        }
        if(checkLifeCycleBean != null){
            checkLifeCycleBean.setOnStop("onStop");
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     */
    public void onDestroy(Activity activity) {
        // onDestroy records no marker, so pay's check does not depend on it.
        if (mActivityListener != null) {
            mActivityListener.onDestroy(activity);
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     * @param intent
     */
    public void onNewIntent(Activity activity, Intent intent) {
        // Pure forwarding with no marker, like the remaining Activity hooks below.
        if (mActivityListener != null) {
            mActivityListener.onNewIntent(activity, intent);
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mActivityListener != null) {
            mActivityListener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     * @param newConfig {@link android.content.res.Configuration}
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (mActivityListener != null) {
            mActivityListener.onConfigurationChanged(activity, newConfig);
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * DXGameSDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (mActivityListener != null) {
            // Forwarded under the listener's singular onRequestPermissionResult name.
            mActivityListener.onRequestPermissionResult(activity, requestCode, permissions, grantResults);
        }
    }
}
