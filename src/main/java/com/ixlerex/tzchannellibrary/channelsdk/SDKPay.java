/*
 * Turns a JSON order string from the game into a PayOrderInfo, opens the channel payment, and maps
 * the result code to IPayListener calls. On success it also sends a type 4 data report built on
 * the shared IXLEREX.data and logs a PURCHASE action with the price. The role fields in that
 * report therefore come from an earlier reportUserData call. Each listener call receives the
 * original order string unchanged.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.mobads.action.BaiduAction;
import com.baidu.platformsdk.PayOrderInfo;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IPayListener;
import com.ixlerex.tzchannellibrary.main.IXLEREX;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKPay {

    /**
     * 购买商品
     *
     * @param orderInfo 订单信息JSON
     */
    public static void pay(final Activity activity, String orderInfo, final IPayListener lis) {

        // Missing keys fall back to optString's empty string or optInt's 0, so an order without
        // totalPriceCent is sent with price 0.
        PayOrderInfo order = new PayOrderInfo();

        try {

            JSONObject orderData = new JSONObject(orderInfo);

            // Expected keys are cooperatorOrderSerial, productName, totalPriceCent in cents,
            // extInfo and uid. For example, {"totalPriceCent":600} sets the price to 600 cents.
            order.setCooperatorOrderSerial(orderData.optString("cooperatorOrderSerial"));
//商品名
            order.setProductName(orderData.optString("productName"));
//订单金额 单位 分
            order.setTotalPriceCent(orderData.optInt("totalPriceCent"));
//自定义扩展信息
            order.setExtInfo(orderData.optString("extInfo"));
//游戏Uid
            order.setCpUid(orderData.optString("uid"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        BDGameSDK.pay(activity, order, null, new IResponse<PayOrderInfo>() {

            @Override
            public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {

                // The timestamp is taken when the callback runs, not when pay was called, and
                // becomes the report's create_time.
                Date now=new Date();
                SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Success also reports the payment; close and cancel count as cancel.
                switch (resultCode){
                    case -31://支付关闭
                        lis.PayCancel(orderInfo);
                        return;

                    case -30://支付取消
                        lis.PayCancel(orderInfo);
                        return;

                    case 0://支付成功
                        try {
                            // Writes into the shared IXLEREX.data, which keeps role fields from the
                            // last reportUserData; type "4" marks a payment and create_time is
                            // overwritten with now.
                            IXLEREX.data.put("goods_name",extraData.getProductName());
                            IXLEREX.data.put("goods_id","");
                            // price is the PayOrderInfo cent value, the same figure that is later
                            // cast to int for purchase_money. An order of 600 cents reports price
                            // 600 and purchase_money 600.
                            IXLEREX.data.put("price",extraData.getTotalPriceCent());
                            IXLEREX.data.put("create_time",df.format(now));
                            IXLEREX.data.put("type","4");
                            Log.i("TZ","上报支付");
                            BDGameSDK.dataReport(activity,IXLEREX.data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // This object is built separately from IXLEREX.data, so a failed put there
                        // does not stop the PURCHASE log and PaySuccess from running.
                        JSONObject extraBody = new JSONObject();
                        try {
                            extraBody.put("purchase_money", (int) extraData.getTotalPriceCent());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BaiduAction.logAction("PURCHASE", extraBody);
                        lis.PaySuccess(orderInfo);
                        return;

                    default://支付失败
                        lis.PayFail(orderInfo);
                        return;
                }

            }
        });
    }

}
