/*
 * Combines the module-service contract with the FunctionInnerBuy purchase operations and provides
 * EmptyService as a stand-alone implementation with no effect. Its methods decode strings and
 * discard them, call neither the success nor the error listener they are given, and keep no state,
 * so getUserId returns null even after setUserId.
 */
package com.xm.ark.base.services;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

@Keep
public interface IInnerBuyService extends IModuleService, FunctionInnerBuy {

    /**
     * Initialized from a decoded string when the interface is initialized; every implementation
     * inherits it as a constant.
     */
    String TAG = StringDecoder.decode("");

    public final class EmptyService extends BaseModuleService implements IInnerBuyService {

        private static final String ERROR_MSG = StringDecoder.decode("");

        /**
         * Decodes two strings and drops both results, so construction leaves the object with no
         * instance state.
         */
        public EmptyService() {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }


        @Override
        public void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> callBackListener, CallBackErrorListener errorListener) {
            StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void queryOrderStatus(String orderId, CallBackListener<OrderStatus> callBackListener, CallBackErrorListener errorListener) {
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void queryCommodityList(String categoryList, CallBackListener<JSONArray> callBackListener, CallBackErrorListener errorListener) {
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void queryOrderHistoryList(CallBackListener<JSONArray> callBackListener, CallBackErrorListener errorListener) {
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void setUserId(String uid) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public String getUserId() {
            for (int i = 0; i < 10; i++) {}
            return null;
        }

        @Override
        public void queryCommodityList(CallBackListener<JSONArray> callBackListener, CallBackErrorListener errorListener) {
            StringDecoder.decode("");
            for (int i = 0; i < 10; i++) {}
        }

    }

}
