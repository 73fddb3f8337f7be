/*
 * Pay hook that receives the created order as a DxCreateOrder.
 */
package com.tallevo.dxsuper.protocol.model.icallback;

import com.tallevo.dxsuper.protocol.response.DxCreateOrder;

public interface IDxPay extends ISuper {

    void onPay(DxCreateOrder order);
}
