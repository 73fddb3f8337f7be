/*
 * Contract with one hook, onPay, which receives the order as a PkCreateOrder.
 */
package com.selrivik.pksuper.protocol.model.icallback;

import com.selrivik.pksuper.protocol.response.PkCreateOrder;

public interface IPkPay extends ISuper {

    /**
     * 支付入口
     * @param pkCreateOrder 订单信息
     */
    void onPay(PkCreateOrder pkCreateOrder);

}
