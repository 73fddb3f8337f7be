/*
 * init stores the context, reads pk_config.json and asks the server for init info. On success it
 * stores that info, resolves the channel's implementations once through checkModel, and runs the
 * channel's init. The channel then reports back through setInitState, setLoginState, setPayState
 * and setLogoutState, and these turn a boolean into a PKGameCode value for the game's callback. A
 * channel login is confirmed by a server request, which stores the publish token before the game
 * hears of it. pay and submitRoleInfo check their input, call the server, and pass the server's
 * reply to the channel implementation.
 */
package com.selrivik.pksuper.protocol.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.selrivik.pksuper.protocol.PKGameHttpResponseSimpleHandler;
import com.selrivik.pksuper.protocol.PKGameResponseResult;
import com.selrivik.pksuper.protocol.model.PkModeBean;
import com.selrivik.pksuper.protocol.model.icallback.IApplication;
import com.selrivik.pksuper.protocol.model.icallback.IPkInit;
import com.selrivik.pksuper.protocol.model.icallback.IPkLogin;
import com.selrivik.pksuper.protocol.model.icallback.IPkPay;
import com.selrivik.pksuper.protocol.model.icallback.IPkSubmit;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.response.PkCreateOrder;
import com.selrivik.pksuper.protocol.response.PKInitInfo;
import com.selrivik.pksuper.protocol.response.PkUserInfo;
import com.selrivik.pksuper.protocol.utils.AssetsUtils;
import com.selrivik.pksuper.protocol.utils.PkGameManager;
import com.selrivik.pksuper.protocol.utils.PKLog;
import com.selrivik.pksuper.protocol.utils.PkToastUtils;
import com.selrivik.pksuper.protocol.utils.PkUtils;

import java.util.Objects;

/**
 * Single entry point for the game. It loads the channel's init, login, submit and pay
 * implementations by class name. It forwards Application and Activity lifecycle calls and reports
 * results through IPKGameCallBack with PKGameCode values.
 */
public final class PKGameSDK {
    private static final String TAG = PKGameSDK.class.getSimpleName();
    /**
     * Set only by init. Until it is set, every set*State call does nothing, so results are
     * dropped.
     */
    private IPKGameCallBack gameCallBack;
    private static PKGameSDK mInstance;

    /**
     * 初始化的参数信息
     */
    private PKInitInfo initInfo;

    /**
     * Becomes true only through setInitState(true). login reads it to choose between a channel
     * login and running the channel init again.
     */
    private boolean initState;
    /**
     * These four stay null until initSdk runs. Each use checks for null, so a missing
     * implementation skips that step instead of throwing.
     */
    private IPkInit iPkInit;
    private IPkSubmit iPkSubmit;
    private IPkPay iPkPay;
    private IPkLogin iPkLogin;
    private IApplication iApplication;
    /**
     * This is the Context from the last init call. login passes it to checkModel.
     */
    private Context context;
    /**
     * This is the guard in checkModel: once it is non-null, the channel classes are not resolved
     * again.
     */
    private PkModeBean modelPName;
    private IPKGameActivityListener mActivityListener;

    /**
     * Passing null turns off forwarding of Activity callbacks.
     */
    public void setActivityListener(IPKGameActivityListener listener) {
        this.mActivityListener = listener;
    }

    /**
     * Both methods lock on the class, and the lock is reentrant, so getInstance can call this
     * while already holding it.
     */
    private synchronized static void newInstance() {
        if (mInstance == null) {
            mInstance = new PKGameSDK();
        }
    }

    public synchronized static PKGameSDK getInstance() {
        if (mInstance == null) {
            newInstance();
        }
        return mInstance;
    }

    /**
     * A null argument makes getInitInfo hand out fresh empty instances again.
     */
    public void setInitInfo(PKInitInfo info) {
        this.initInfo = info;
    }

    /**
     * Never returns null. Until an init response is stored, each call returns a new empty
     * PKInitInfo, so changes made to it are lost.
     */
    public PKInitInfo getInitInfo() {
        return initInfo == null ? new PKInitInfo() : initInfo;
    }

    /**
     * 初始化SDK，该接口必须在Activity的onCreate方法中调用
     *
     * @param activity 传入游戏的Activity
     */
    public void init(Context activity, IPKGameCallBack call) {
        // If either argument is null, the error is only logged. No request is sent, and no
        // callback runs, because none was stored.
        if (activity != null && call != null) {
            this.context = activity;
            PkGameManager.getInstance().setContext(activity);
            // Done before the request is built, because the request is stamped with ids read from
            // PkGameManager.
            AssetsUtils.readAssetsJson(activity, "pk_config.json");
            this.gameCallBack = call;
            PKGameSDKEngine.getInstance().getInitInfo(new PKGameHttpResponseSimpleHandler() {
                @Override
                public void onAsyncResponseSuccess(int retCode, PKGameResponseResult responseObject) {
                    super.onAsyncResponseSuccess(retCode, responseObject);
                    // Order matters here: the init info is stored first, then the implementations
                    // are resolved, then the channel init runs. initState is left alone until the
                    // channel calls setInitState.
                    if (responseObject.isSuccess()) {
                        setInitInfo(responseObject.parseDataObject(PKInitInfo.class));
                        checkModel(activity);
                        init();
                    } else {
                        // The server refused, so the game gets CODE_INIT_FAIL with the server's
                        // message. The same message is also shown as a toast.
                        PkToastUtils.showToast(activity, responseObject.getStateMessage());
                        setInitState(false, responseObject.getStateMessage());
                    }
                }

                @Override
                public void onAsyncException(int retCode, Exception e) {
                    super.onAsyncException(retCode, e);
                    // A network exception is also reported as CODE_INIT_FAIL, with the exception's
                    // message as the text.
                    setInitState(false, e.getMessage());
                }
            });

        } else {
            PKLog.e("init", "activity or IPKGameCallBack is null");
        }

    }

    /**
     * If no IPkInit was resolved, this does nothing, and no init result reaches the game from
     * here.
     */
    private void init() {
        if (iPkInit != null) {
            iPkInit.onInit();
        }
    }

    private void initSdk(Context activity) {
        // Class names come from PkUtils.getModelPName and are turned into instances by full name.
        // A resolved class that does not implement the expected interface makes its cast throw
        // ClassCastException.
        modelPName = PkUtils.getModelPName();
        iPkInit = (IPkInit) PkUtils.getObjectByFullPackageName(activity, modelPName.getInit_pk(), false);
        iPkLogin = (IPkLogin) PkUtils.getObjectByFullPackageName(activity, modelPName.getLogin_pk(), false);
        iPkSubmit = (IPkSubmit) PkUtils.getObjectByFullPackageName(activity, modelPName.getSubmit_pk(), false);
        iPkPay = (IPkPay) PkUtils.getObjectByFullPackageName(activity, modelPName.getPay_pk(), false);
    }

    /**
     * SDK内部使用SDK初始化回调
     *
     * @param isSuccess
     * @param msg
     */
    public void setInitState(boolean isSuccess, String msg) {
        // With no callback stored, initState is not updated either, so it stays as it was.
        if (gameCallBack != null) {
            if (isSuccess) {
                initState = true;
                this.gameCallBack.onInitState(PKGameCode.CODE_INIT_SUCCESS, msg);
            } else {
                initState = false;
                this.gameCallBack.onInitState(PKGameCode.CODE_INIT_FAIL, msg);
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
    public void setLoginState(Context activity, boolean isSuccess, PKLoginInfo parmBean) {
        // A null callback or a null parmBean drops the report silently. Failure paths pass an
        // empty PKLoginInfo only to get past this check. On success, the server still has to
        // confirm before the game is told.
        if (gameCallBack != null && parmBean != null) {
            if (isSuccess) {
                questLogin(activity, parmBean);
            } else {
                // A channel failure reaches the game straight away, without a server request.
                gameCallBack.LoginState(PKGameCode.CODE_LOGIN_FAIL, new PkUserInfo());
            }
        }
    }

    /**
     * SDK内部使用支付回调
     *
     * @param isSuccess
     */
    public void setPayState(boolean isSuccess) {
        // true maps to 2000, false to 2001.
        if (gameCallBack != null) {
            if (isSuccess) {
                gameCallBack.onPayState(PKGameCode.CODE_PAY_SUCCESS);
            } else {
                gameCallBack.onPayState(PKGameCode.CODE_PAY_FAIL);
            }
        }
    }

    /**
     * SDK内部使用账号登出回调
     *
     * @param isSuccess
     */
    public void setLogoutState(boolean isSuccess) {
        // true maps to 3000, false to 3001.
        if (gameCallBack != null) {
            if (isSuccess) {
                gameCallBack.onLogout(PKGameCode.CODE_LOGOUT_SUCCESS);
            } else {
                gameCallBack.onLogout(PKGameCode.CODE_LOGOUT_FAIL);
            }
        }
    }

    /**
     * This only tells the Activity listener. The game's callback is told only through
     * setLogoutState.
     */
    public void onGameLogout() {
        if (this.mActivityListener != null) {
            this.mActivityListener.onGameLogout();
        }
    }

    private void questLogin(Context activity, PKLoginInfo parmBean) {
        PKGameSDKEngine.getInstance().loginInfo(parmBean, new PKGameHttpResponseSimpleHandler() {
            @Override
            public void onAsyncResponseSuccess(int retCode, PKGameResponseResult responseObject) {
                super.onAsyncResponseSuccess(retCode, responseObject);
                if (responseObject.isSuccess()) {
                    PkUserInfo userInfo = responseObject.parseDataObject(PkUserInfo.class);
                    if (userInfo != null && gameCallBack != null) {
                        // The token is read from the raw data, not from PkUserInfo. If
                        // publish_token is absent, Gson's get returns null and getAsString throws
                        // before the game is told.
                        String token = responseObject.getData().getAsJsonObject().get("publish_token")
                                .getAsString();
                        // The token is stored before the callback, so the game can rely on it once
                        // LoginState reports success.
                        PkGameManager.getInstance().setToken(token);
                        gameCallBack.LoginState(PKGameCode.CODE_LOGIN_SUCCESS, userInfo);
                        return;
                    }
                }
                // Reached on a server failure, an unparsed user, or a missing callback. The game
                // gets CODE_LOGIN_FAIL with an empty PkUserInfo.
                PkToastUtils.showToast(activity, responseObject.getStateMessage());
                setLoginState(activity,false, new PKLoginInfo());
            }

            @Override
            public void onAsyncException(int retCode, Exception e) {
                super.onAsyncException(retCode, e);
                // An exception gives the same CODE_LOGIN_FAIL as a refused login, but no toast is
                // shown.
                setLoginState(activity,false, new PKLoginInfo());
            }
        });
    }

    public void submitRoleInfo(Context activity, final PKReportRoleInfo roleInfo) {
        // These checks run before any request. An empty string counts as missing, and each failure
        // throws NullPointerException back to the caller.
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

        // The channel's onSubmit runs only after the server accepts the role, and only when an
        // IPkSubmit was resolved.
        PKGameSDKEngine.getInstance().submitRoleInfo(roleInfo, new PKGameHttpResponseSimpleHandler() {
            @Override
            public void onAsyncResponseSuccess(int retCode, PKGameResponseResult responseObject) {
                super.onAsyncResponseSuccess(retCode, responseObject);
                if (responseObject.isSuccess()) {
                    if (iPkSubmit != null) {
                        iPkSubmit.onSubmit(roleInfo);
                        return;
                    }
                }
                // On failure the game sees only this toast; nothing reaches the callback.
                PkToastUtils.showToast(activity, responseObject.getStateMessage());
            }

            @Override
            public void onAsyncException(int retCode, Exception e) {
                // An exception here goes only to the base handler; neither the game nor the
                // channel is told.
                super.onAsyncException(retCode, e);
            }
        });
    }

    public void pay(Context activity, final PKPayInfo orderInfo) {
        // Every check throws NullPointerException, even for amount, where any value of 0 or below
        // fails. For example, an amount of 0 throws before an order is created.
        Objects.requireNonNull(orderInfo, "orderInfo is null");
        if (TextUtils.isEmpty(orderInfo.getProduct_id())) {
            throw new NullPointerException("product id is null");
        }
        if (TextUtils.isEmpty(orderInfo.getProduct_name())) {
            throw new NullPointerException("product name is null");
        }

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
        // The server creates the order first. The channel's IPkPay then gets the PkCreateOrder
        // parsed from the reply.
        PKGameSDKEngine.getInstance().onCreateOrder(orderInfo, new PKGameHttpResponseSimpleHandler() {
            @Override
            public void onAsyncResponseSuccess(int retCode, PKGameResponseResult responseObject) {
                super.onAsyncResponseSuccess(retCode, responseObject);
                if (responseObject.isSuccess()) {
                    PkCreateOrder payInfo = responseObject.parseDataObject(PkCreateOrder.class);
                    if (iPkPay != null) {
                        iPkPay.onPay(payInfo);
                        return;
                    }
                }
                // A refused order, or a missing IPkPay, shows only a toast. setPayState is not
                // called, so the game hears nothing for this payment.
                PkToastUtils.showToast(activity, responseObject.getStateMessage());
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
     * initSdk runs only while modelPName is null.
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
        // login resolves the implementations here too, using the stored context.
        checkModel(context);
        // Only a successful init plus a resolved IPkLogin starts a channel login. Otherwise the
        // channel init runs again, and its result comes back through setInitState, not LoginState.
        if (initState) {
            if (iPkLogin != null) {
                iPkLogin.onLogin();
                return;
            }
        }
        if (iPkInit != null) {
            iPkInit.onInit();
        }
    }

    /**
     * 渠道初始化方法,请在Application中继承PKGameApplication，能简单的实现Application接口的初始化
     * 但是，如果你实现了自己的Application或者继承了第三方库的Application子类，那么在Application的onCreate方法的第一行，
     * 调用该方法
     *
     * @param app Application对象参数
     */
    public void onAppOnCreate(Application app) {
        // iApplication is resolved in onAppAttachBaseContext, which Android calls first. If it is
        // unresolved, the hook is skipped.
        if (iApplication != null) {
            iApplication.onCreate(app);
        }
    }


    /**
     * The parameter hides the field, so this.context is left unset; it is only set in init.
     * iApplication is resolved once, and later calls keep the first one.
     */
    public void initApplication( Context context){
        PkGameManager.getInstance().setContext(context);
        AssetsUtils.readAssetsJson(context, "pk_config.json");
        if(iApplication == null){
            iApplication = PkUtils.getApplicationInterface(context);
        }
    }

    /**
     * 渠道初始化方法,请在Application中继承PKGameApplication，能简单的实现Application接口的初始化
     * 但是，如果你实现了自己的Application或者继承了第三方库的Application子类，那么在Application的attachBaseContext
     * 方法的第一行，调用该方法
     * @param app
     * @param base 传入方法参数
     */
    public void onAppAttachBaseContext(Application app, Context base){
        // The config is read and iApplication resolved before the hook is forwarded, so the
        // channel's attach code runs with PkGameManager's context already set.
        initApplication(base);
        PKLog.w("pkgame","iApplication : "+iApplication);
        if(iApplication != null){
            iApplication.onAttachBaseContext(base,app);
        }
    }

    /**
     * 请参照Android官方文档中Application生命周期说明
     *
     * @param application Application对象参数
     * @see Application#onTerminate()
     */
    public void onAppOnTerminate(Application application) {
        if (iApplication != null) {
            // Each Application hook is skipped while iApplication is null.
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
        if (iApplication != null) {
            // The interface takes the configuration first and the application second, the reverse
            // of this method's parameters.
            iApplication.onConfigurationChanged(newConfig, application);
        }
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     */
    public void onCreate(Activity activity) {
        // Each Activity hook only forwards to the listener.
        if (mActivityListener != null) {
            mActivityListener.onCreate(activity);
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
    }

    /**
     * 请参见Activity生命周期说明
     *
     * @param activity
     */
    public void onDestroy(Activity activity) {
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
     * PKGameSDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (mActivityListener != null) {
            // The listener's method is named onRequestPermissionResult, in the singular, unlike
            // this one.
            mActivityListener.onRequestPermissionResult(activity, requestCode, permissions, grantResults);
        }
    }
}
