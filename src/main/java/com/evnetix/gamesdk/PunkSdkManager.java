/*
 * Public entry point that forwards each game call to the InnerSdkManager singleton. Most methods
 * log, wrap the call in a Runnable and hand it to runUiThread, which passes it to
 * InnerSdkManager.runMainThread. setScreenOrientation, addLoginListener, addLogoutListener and
 * setFloatInitXY skip that step and call through on the caller's own thread. Apart from the log
 * tag, the class holds no state; the instance it hands out is shared by all callers.
 */
package com.evnetix.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.evnetix.gamesdk.inner.InnerSdkManager;
import com.evnetix.gamesdk.listener.OnInitSdkListener;
import com.evnetix.gamesdk.listener.OnLoginListener;
import com.evnetix.gamesdk.listener.OnLogoutListener;
import com.evnetix.gamesdk.listener.OnPaymentListener;
import com.evnetix.gamesdk.listener.SubmitRoleInfoCallBack;
import com.evnetix.gamesdk.model.CustomPayParam;
import com.evnetix.gamesdk.model.NotProguard;
import com.evnetix.gamesdk.model.RoleInfo;

/**
 * 描述: SDK管理类<br/>
 */
@NotProguard
public class PunkSdkManager {


    private static final String TAG = "punk_sdk";

    /**
     * Holder idiom: the JVM builds instance only when SingletonHolder is initialized, which
     * getInstance triggers on first use. Class initialization runs once and is thread-safe, so
     * every caller gets the same object with no locking.
     */
    public static class SingletonHolder{
        public static final PunkSdkManager instance = new PunkSdkManager();
    }

    @NotProguard
    public static PunkSdkManager getInstance() {
        return SingletonHolder.instance;
    }
    

	/**
	 * Private so code outside the class can't build a second instance; getInstance is the way to
	 * obtain one.
	 */
	private PunkSdkManager() {

	}

	/**
	 * 申请基本权限，初始化sdk
	 * @param context
	 * @param onInitSdkListener 初始化回调
	 */
	@NotProguard
	public void applyPermissionWithInitSdk(final Activity context, final OnInitSdkListener onInitSdkListener) {
		Log.d(TAG,"PunkSdkManager applyPermissionWithInitSdk");
		// Parameters are final because the anonymous Runnable captures them and may run later than
		// this method returns.
		runUiThread(new Runnable() {
			@Override
			public void run() {
				// The third argument is the only difference from initSdk, which passes false here.
				InnerSdkManager.getInstance().initSdk(context,onInitSdkListener,true);
			}
		});
	}

	/**
	 * 初始化sdk
	 * @param context
	 * @param onInitSdkListener 初始化回调
	 */
	@NotProguard
    public void initSdk(final Activity context, final OnInitSdkListener onInitSdkListener) {
        Log.d(TAG,"PunkSdkManager initSdk");
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().initSdk(context,onInitSdkListener,false);
			}
		});
    }

	@NotProguard
    public void showLogin(final boolean isShowQuikLogin) { 
        Log.d(TAG,"PunkSdkManager showLogin");
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().showLogin(isShowQuikLogin);
			}
		});
    }

	/**
	 * 显示悬浮窗
	 */
	@NotProguard
    private void showFloatView() {
        // Private, so only code inside this class can show the float view; it is posted through
        // runUiThread like the public calls.
        Log.d(TAG,"PunkSdkManager showFloatView:");
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().showFloatView();
			}
		});
    }

	/**
	 * 移除悬浮窗
	 */
	@NotProguard
    private void removeFloatView() { 
        Log.d(TAG,"PunkSdkManager removeFloatView:");
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().removeFloatView();
			}
		});
    }

	/**
	 *
	 * @param screenOrientationState true 表示竖屏，false 表示横屏
	 */
	@NotProguard
    public void setScreenOrientation(boolean screenOrientationState){
        Log.d(TAG,"PunkSdkManager setScreenOrientation:"+screenOrientationState);
		// Maps the flag to an int before forwarding: true gives 1, false gives 2, so
		// setScreenOrientation(false) passes 2.
		InnerSdkManager.getInstance().setScreenOrientation(screenOrientationState?0x00000001:0x00000002);
    }

	/**
	 * 设置登陆回调
	 * @param onLoginListener 登陆回调
	 */
	@NotProguard
    public void addLoginListener(OnLoginListener onLoginListener) { 
        Log.d(TAG,"PunkSdkManager addLoginListener");
       // Registered on the calling thread, not posted through runUiThread like login or pay.
       InnerSdkManager.getInstance().addLoginListener(onLoginListener);
    }

	/**
	 * 设置注销回调
	 * @param onLogoutListener
	 */
	@NotProguard
    public void addLogoutListener(OnLogoutListener onLogoutListener) { 
        Log.d(TAG,"PunkSdkManager addLogoutListener");
        InnerSdkManager.getInstance().addLogoutListener(onLogoutListener);
    }

	/**
	 * 发起支付
	 * @param customPayParam 自定义的支付透传数据
	 * @param onPaymentListener 支付回调
	 */
	@NotProguard
    public void showPay(final CustomPayParam customPayParam, final OnPaymentListener onPaymentListener) {
        Log.d(TAG,"PunkSdkManager payLoginListener");
		runUiThread(new Runnable() {
			@Override
			public void run() {
				// customPayParam and onPaymentListener reach InnerSdkManager unchanged; any checks
				// on them happen there.
				InnerSdkManager.getInstance().showPay(customPayParam,onPaymentListener);
			}
		});
    }




    @NotProguard
    public void setRole(final RoleInfo roleInfo,final SubmitRoleInfoCallBack submitRoleInfoCallBack) {
        Log.d(TAG,"PunkSdkManager setRole");
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().setRole(roleInfo,submitRoleInfoCallBack);
			}
		});
    }



	@NotProguard
    public void logout() { 
        Log.d(TAG,"PunkSdkManager logout");
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().logout();
			}
		});
    }

	@NotProguard
    public void switchAccount() { 
        Log.d(TAG,"PunkSdkManager switchAccount");
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().switchAccount();
			}
		});
    }

	/**
	 * 设置浮标初始坐标
	 * @param fixedX
	 * @param fixedY
	 */
	@NotProguard
	public void setFloatInitXY(int fixedX,int fixedY) {
		Log.d(TAG,"PunkSdkManager setFloatInitXY");
		// Coordinates are forwarded as given, with no range check here.
		InnerSdkManager.getInstance().setFloatInitXY(fixedX,fixedY);
	}

	/**
	 * 进入用户中心
	 */
	@NotProguard
	private void openUcenter() {
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().openUcenter();
			}
		});
	}

	/**
	 * 退出游戏
	 */
	@NotProguard
	private void exitGame() {
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().exitGame();
			}
		});
	}

	/**
	 * 游戏退出时，调用该方法
	 */
	@NotProguard
    public void recycle() { 
        // Posted like the other calls, so the cleanup in InnerSdkManager runs inside
        // runMainThread's Runnable rather than in this call.
        Log.d(TAG,"PunkSdkManager recycle");
		runUiThread(new Runnable() {
			@Override
			public void run() {
				InnerSdkManager.getInstance().recycle();
			}
		});

    }

	/**
	 * Public, so callers can post their own work the same way; how and when the Runnable runs is
	 * decided by InnerSdkManager.runMainThread.
	 */
	public void runUiThread(final Runnable runnable) {
		InnerSdkManager.getInstance().runMainThread(runnable);
	}

}
