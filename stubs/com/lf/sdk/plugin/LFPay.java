// Stand-in for the channel SDK's billing (com.lf.sdk.plugin): no payment is taken, every order answers unpaid.
package com.lf.sdk.plugin;

import android.util.Log;

import com.lf.sdk.LFSDK;
import com.lf.sdk.PayParams;

public class LFPay {
	public static final int PAY_FAILED = 11;
	private static final LFPay instance = new LFPay();

	public static LFPay getInstance() {
		return instance;
	}

	public void pay(PayParams params) {
		Log.d("LFPay", "pay orderId:" + params.getOrderID() + " productId:" + params.getProductId() + " price:"
				+ params.getPrice() + " roleId:" + params.getRoleId() + " serverId:" + params.getServerId());
		LFSDK.getInstance().getSDKListener().onResult(PAY_FAILED, "pay failed: unpaid");
	}
}
