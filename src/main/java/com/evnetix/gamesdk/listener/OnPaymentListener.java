/*
 * Receives payment outcomes: success as a PaymentCallbackInfo with message and amount, failure as
 * a PaymentErrorMsg.
 */
package com.evnetix.gamesdk.listener;

import com.evnetix.gamesdk.model.NotProguard;
import com.evnetix.gamesdk.model.PaymentCallbackInfo;
import com.evnetix.gamesdk.model.PaymentErrorMsg;

@NotProguard
public interface OnPaymentListener {

    void paymentSuccess(PaymentCallbackInfo callbackInfo);

    void paymentError(PaymentErrorMsg errorMsg);

}
