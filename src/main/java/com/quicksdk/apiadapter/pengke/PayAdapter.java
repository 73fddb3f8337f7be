/*
 * Builds a channel pay request from the host's order and role, sends it through PKGameSDK.pay, and
 * reports the outcome to the host's PayNotifier. pay keeps the order so that the success and
 * failure reports can carry its cp order id. Any exception thrown while the request is built or
 * sent becomes a failure report. getInstance creates the one shared instance on first use.
 */
package com.quicksdk.apiadapter.pengke;

import android.app.Activity;
import android.util.Log;

import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

/**
 * Starts the channel payment for the host's order and tells the host's PayNotifier how it ended.
 */
public class PayAdapter implements IPayAdapter {

	private String TAG = ActivityAdapter.tag;

	/**
	 * The order being paid; its cp order id is what the PayNotifier gets.
	 */
	private OrderInfo orderInfo;

	@Override
	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.d(TAG, "pay");
		// Stored before anything can throw, so payFailed from the catch below reports this order's
		// id; each call replaces the previous order.
		this.orderInfo = order;
		try {
			// PKPayInfo's setters trim, so a missing field fails here as a pay failure.
			PKPayInfo payInfo = new PKPayInfo();
			payInfo.setCp_order_sn(order.getCpOrderID());
			payInfo.setProduct_id(order.getGoodsID());
			payInfo.setProduct_name(order.getGoodsName());
			payInfo.setAmount((float) order.getAmount());
			payInfo.setAttach(order.getExtrasParams() == null ? "" : order.getExtrasParams());
			payInfo.setRole_id(role.getGameRoleID());
			payInfo.setRole_name(role.getGameRoleName());
			// Role level must be a decimal integer string: "12" gives 12, while "" or "Lv12"
			// throws NumberFormatException and ends in payFailed.
			payInfo.setRole_level(Integer.parseInt(role.getGameRoleLevel()));
			payInfo.setZone_id(role.getServerID());
			payInfo.setZone_name(role.getServerName());
			// PKGameSDK.pay throws before sending when a text field is empty or the amount is not
			// above zero; an amount of 0 ends in payFailed("amount is null").
			PKGameSDK.getInstance().pay(activity, payInfo);
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.PAY);
			payFailed(ex.getMessage());
		}
	}

	public void paySuccessed() {
		Log.d(TAG, "pay successed");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onSuccess("", getCpOrderID(), orderInfo == null ? "" : orderInfo.getExtrasParams());
		}
	}

	public void payFailed(String msg) {
		Log.e(TAG, "pay failed:" + msg);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onFailed(getCpOrderID(), msg == null ? "" : msg, "");
		}
	}

	private String getCpOrderID() {
		return orderInfo == null ? "" : orderInfo.getCpOrderID();
	}

	private static class AdapterHolder {
		private static PayAdapter adapter = new PayAdapter();
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
