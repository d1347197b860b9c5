/*
 * Payment outcome, each carrying order text, or a carrier-pay URL to open.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

public interface IPayListener {
    void PaySuccess(String orderInfo);

    void PayFail(String orderInfo);

    void PayCancel(String orderInfo);

    void CallCarrierPay(String carrierPayUrl);
}
