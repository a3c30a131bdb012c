/*
 * Exposes the in-app purchase functions as a module service by delegating every call to an
 * InnerBuyPresenter. init must run before any other method, because innerBuyPresenter stays null
 * until then and each method dereferences it. @Keep preserves the class and its name through code
 * shrinking.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Application;
import android.os.Build;

import androidx.annotation.Keep;

import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

@Keep
public final class InnerBuyService extends BaseModuleService implements IInnerBuyService {
    /**
     * The presenter holds the userId and the model, and this service holds no other state.
     */
    private InnerBuyPresenter innerBuyPresenter;

    @Override
    public String getUserId() {
        String userId = innerBuyPresenter.getUserId();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userId;
    }

    @Override
    public void init(Application application) {
        // The base class init runs before the presenter is built from the same Application.
        super.init(application);
        innerBuyPresenter = new InnerBuyPresenter(application);
    }


    @Override
    public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        // The untyped overload reaches the model with a null type, so the request carries no body.
        innerBuyPresenter.queryCommodityList(listener, errorListener);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String commodityType, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        // The typed overload hands the commodity type through unchanged; an empty type is treated
        // like null by the model.
        innerBuyPresenter.queryCommodityList(commodityType, listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void setUserId(String userId) {
        // The userId is stored only in the presenter and is read by later order and history calls.
        innerBuyPresenter.setUserId(userId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void orderWithCommodity(FunctionInnerBuy.OrderConfig orderConfig, CallBackListener<FunctionInnerBuy.OrderResult> listener,
                                   CallBackErrorListener errorListener) {

        // The result arrives only after WeChat payment succeeds, or as an error on request,
        // decryption or payment failure.
        innerBuyPresenter.orderWithCommodity(orderConfig, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        innerBuyPresenter.queryOrderHistoryList(listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void queryOrderStatus(String orderId, CallBackListener<FunctionInnerBuy.OrderStatus> listener, CallBackErrorListener errorListener) {
        // The status is parsed into OrderStatus by the presenter, and a failed parse is reported
        // as code -1.
        innerBuyPresenter.queryOrderStatus(orderId, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
