/*
 * Copies a PK order and its role info into a DxPayInfo and starts a DX payment for the stored
 * activity. The outcome arrives through PkInit's onPayState callback.
 */
package com.selrivik.channel;

import android.app.Activity;

import com.tallevo.dxsuper.protocol.request.DxPayInfo;
import com.tallevo.dxsuper.protocol.sdk.DXGameSDK;
import com.selrivik.pksuper.protocol.model.icallback.IPkPay;
import com.selrivik.pksuper.protocol.response.PkCreateOrder;

public class PkPay implements IPkPay {

    private Activity mActivity;

    public PkPay(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onPay(PkCreateOrder pkOrderInfo) {

        DxPayInfo payInfo = new DxPayInfo();
        payInfo.setAmount(pkOrderInfo.getAmount());
        payInfo.setRole_id(pkOrderInfo.getRoleInfo().getRole_id());
        payInfo.setRole_name(pkOrderInfo.getRoleInfo().getRole_name());
        // The attach field is not taken from the order.
        payInfo.setAttach("");
        payInfo.setProduct_id(pkOrderInfo.getProduct_id());
        payInfo.setProduct_name(pkOrderInfo.getProduct_name());
        // The PK order number becomes DX's cp_order_sn, which ties the DX payment to this order.
        payInfo.setCp_order_sn(pkOrderInfo.getOrder_sn());
        payInfo.setZone_id(pkOrderInfo.getRoleInfo().getZone_id());
        payInfo.setZone_name(pkOrderInfo.getRoleInfo().getZone_name());
        // A role level that is not a whole number makes parseInt throw NumberFormatException, and
        // pay is then never called.
        payInfo.setRole_level(Integer.parseInt(pkOrderInfo.getRoleInfo().getRole_level()));
        DXGameSDK.getInstance().pay(mActivity, payInfo);
    }
}
