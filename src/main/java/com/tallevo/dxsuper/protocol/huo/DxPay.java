/*
 * Maps a game order onto the SDK payment call: onPay copies order and role fields from
 * DxCreateOrder into a CustomPayParam and RoleInfo, fixes the currency to CNY, and hands them to
 * PunkSdkManager.showPay, whose listener reports success or failure to DXGameSDK.setPayState.
 * Unlike DxSwitchPay it does not initialize the SDK and passes no user token.
 */
package com.tallevo.dxsuper.protocol.huo;

import android.app.Activity;

import com.tallevo.dxsuper.protocol.model.icallback.IDxPay;
import com.tallevo.dxsuper.protocol.response.DxCreateOrder;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.evnetix.gamesdk.PunkSdkManager;
import com.evnetix.gamesdk.listener.OnPaymentListener;
import com.evnetix.gamesdk.model.CustomPayParam;
import com.evnetix.gamesdk.model.PaymentCallbackInfo;
import com.evnetix.gamesdk.model.PaymentErrorMsg;
import com.evnetix.gamesdk.model.RoleInfo;
import com.evnetix.gamesdk.model.RoleType;

/**
 * 火狗 SDK 支付接口， 是 IDxPay 的接口实现类
 * 此类示例 不需求 修改。
 */
public class DxPay implements IDxPay {
    private Activity mActivity;

    public DxPay(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 支付功能
     * orderInfo 定义参照 /response/DxCreateOrder.class 接收传入参数：
     */
    @Override
    public void onPay(DxCreateOrder orderInfo) {
        // orderInfo must be non-null; this toString call is its first use, so a null order throws
        // NullPointerException before any SDK call.
        DxLog.w("dxgame", "orderInfo() : " + orderInfo.toString());
        CustomPayParam customPayParam = new CustomPayParam();
        customPayParam.setCp_order_id(orderInfo.getOrder_sn());
        customPayParam.setProduct_price(orderInfo.getAmount());
        customPayParam.setProduct_id(orderInfo.getProduct_id());
        customPayParam.setProduct_name(orderInfo.getProduct_name());
        // The product name doubles as the description, and the order number is sent both as the cp
        // order id and as ext.
        customPayParam.setProduct_desc(orderInfo.getProduct_name());
        customPayParam.setCurrency("CNY");
        customPayParam.setExt(orderInfo.getOrder_sn());
        RoleInfo role = new RoleInfo();
        role.setRole_id(orderInfo.getRoleInfo().getRole_id());
        // Role level and VIP arrive as strings and are parsed with Integer.parseInt: "12" becomes
        // 12, while an empty or non-numeric value throws NumberFormatException and showPay is
        // never reached.
        role.setRole_level(Integer.parseInt(orderInfo.getRoleInfo().getRole_level()));
        role.setRole_name(orderInfo.getRoleInfo().getRole_name());
        role.setRole_vip(Integer.parseInt(orderInfo.getRoleInfo().getVip()));
        role.setServer_id(orderInfo.getRoleInfo().getZone_id());
        role.setServer_name(orderInfo.getRoleInfo().getZone_name());
        // Payment uses the OTHER event; role reporting in DxSubmit uses OFFLINE.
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
