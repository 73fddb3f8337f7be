/*
 * Pays an order after making sure the SDK is initialized: onPay first checks the isInitSdk flag
 * and, while it is false, requests permissions and initialization through PunkSdkManager instead
 * of paying. On init success the flag is set and onPay calls itself with the same order, which now
 * takes the payment branch. The payment branch builds CustomPayParam and RoleInfo as DxPay does,
 * adding the user token when present, and reports the showPay outcome through setPayState.
 */
package com.tallevo.dxsuper.protocol.huo;

import android.app.Activity;
import android.text.TextUtils;

import com.tallevo.dxsuper.protocol.model.icallback.IDxPay;
import com.tallevo.dxsuper.protocol.response.DxCreateOrder;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.evnetix.gamesdk.PunkSdkManager;
import com.evnetix.gamesdk.listener.OnInitSdkListener;
import com.evnetix.gamesdk.listener.OnPaymentListener;
import com.evnetix.gamesdk.model.CustomPayParam;
import com.evnetix.gamesdk.model.PaymentCallbackInfo;
import com.evnetix.gamesdk.model.PaymentErrorMsg;
import com.evnetix.gamesdk.model.RoleInfo;
import com.evnetix.gamesdk.model.RoleType;

/**
 * 火狗 SDK 支付接口（未初始化时先初始化 SDK）， 是 IDxPay 的接口实现类
 * 此类示例 不需求 修改。
 */
public class DxSwitchPay implements IDxPay {
    private Activity mActivity;

    /**
     * Read only at the start of onPay; initSuccess sets it true, after which further calls on this
     * object go straight to payment.
     */
    private Boolean isInitSdk = false;

    public DxSwitchPay(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 支付功能，SDK 未初始化时先初始化，成功后再发起支付
     * orderInfo 定义参照 /response/DxCreateOrder.class 接收传入参数：
     */
    @Override
    public void onPay(DxCreateOrder orderInfo) {
        // The log text names onInit but is written on every onPay call, whichever branch follows.
        DxLog.w("dxgame", "onInit() : " + mActivity);
        if (!isInitSdk) {
            PunkSdkManager.getInstance().applyPermissionWithInitSdk(mActivity, new OnInitSdkListener() {
                @Override
                public void initSuccess(String state, String message) {
                    isInitSdk = true;
                    // Trace: the first onPay sees false and starts init; this callback sets the
                    // flag to true, so this nested call takes the else branch and pays the same
                    // orderInfo captured from the outer call.
                    onPay(orderInfo);
                }

                @Override
                public void initError(String state, String message) {
                    // On init failure nothing is paid and the payment is reported as failed. The
                    // next onPay call tries init again.
                    isInitSdk = false;
                    DXGameSDK.getInstance().setPayState(false);
                }
            });
        } else {
            DxLog.w("dxgame", "orderInfo() : " + orderInfo.toString());
            CustomPayParam customPayParam = new CustomPayParam();
            customPayParam.setCp_order_id(orderInfo.getOrder_sn());
            customPayParam.setProduct_price(orderInfo.getAmount());
            customPayParam.setProduct_id(orderInfo.getProduct_id());
            customPayParam.setProduct_name(orderInfo.getProduct_name());
            customPayParam.setProduct_desc(orderInfo.getProduct_name());
            // The token is set only when TextUtils.isEmpty is false, so null and "" both leave
            // CustomPayParam's own user token unset.
            if (!TextUtils.isEmpty(orderInfo.getUser_token())) {
                customPayParam.setUser_token(orderInfo.getUser_token());
            }
            customPayParam.setCurrency("CNY");
            customPayParam.setExt(orderInfo.getOrder_sn());
            RoleInfo role = new RoleInfo();
            role.setRole_id(orderInfo.getRoleInfo().getRole_id());
            // As in DxPay, non-numeric level or VIP strings throw NumberFormatException here,
            // after init has succeeded but before showPay is called.
            role.setRole_level(Integer.parseInt(orderInfo.getRoleInfo().getRole_level()));
            role.setRole_name(orderInfo.getRoleInfo().getRole_name());
            role.setRole_vip(Integer.parseInt(orderInfo.getRoleInfo().getVip()));
            role.setServer_id(orderInfo.getRoleInfo().getZone_id());
            role.setServer_name(orderInfo.getRoleInfo().getZone_name());
            role.setEvent(RoleType.OTHER);
            customPayParam.setRole(role);
            PunkSdkManager.getInstance().showPay(customPayParam, new OnPaymentListener() {
                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                    DXGameSDK.getInstance().setPayState(true);
                    DxLog.w("dxgame", "paymentSuccess : " + paymentCallbackInfo.msg);
                }

                @Override
                public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                    DxLog.w("dxgame", "paymentError : " + paymentErrorMsg.msg);
                    DXGameSDK.getInstance().setPayState(false);
                }
            });
        }
    }
}
