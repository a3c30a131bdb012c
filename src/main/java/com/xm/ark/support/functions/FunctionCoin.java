/*
 * A static facade over the CoinProvider singleton covering coin configs, balances, coin detail
 * records, coin generation, adding and subtracting coins, and withdrawals. Each method passes its
 * arguments through with the caller's listeners, so results come back through those listeners
 * rather than return values. addCoin and subtractCoin send a money of 0 as null. The two launch
 * methods build a JSON page description whose URL is host2, a fixed path and aliasName, then hand
 * it to AdSdkCore.launchPage.
 */
package com.xm.ark.support.functions;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FunctionCoin {

    /**
     * 获取所有的配置列表
     *
     * @param listener
     * @param errorListener
     */
    public static void getCoinConfigList(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener) {
        // Pure delegation; the results or the error arrive only through listener or errorListener.
        CoinProvider.getInstance().getCoinConfigList(listener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 获取指定的配置
     *
     * @param listener
     * @param errorListener
     */
    public static void getCoinConfig(String aliasName, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener) {
        // aliasName is forwarded unchecked to pick the config.
        CoinProvider.getInstance().getCoinConfig(aliasName, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取用户的金币数量现金数量
     *
     * @param listener
     * @param errorListener
     */
    public static void getUserCoinInfo(String aliasName, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener) {
        // aliasName is forwarded as given; the provider decides what a null or unknown name
        // returns.
        CoinProvider.getInstance().getUserCoinInfo(aliasName, listener, errorListener);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 获取金币明细列表
     *
     * @param listener
     * @param errorListener
     */
    public static void getUserCoinDetailInfo(String aliasName, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        // The records come back as a raw JSONArray, not as typed beans.
        CoinProvider.getInstance().getUserCoinDetailInfo(aliasName, listener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 生成一个金币ID
     *
     * @param listener
     * @param errorListener
     */
    public static void generateCoin(String aliasName, int number, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener) {
        // number is forwarded unchanged; the new coin id arrives as a raw JSONObject.
        CoinProvider.getInstance().generateCoin(aliasName, number, listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 增加金币
     *
     * @param listener
     * @param errorListener
     */
    public static void addCoin(String aliasName, int number, double money, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        // Same as the six-argument overload with extra set to null.
        addCoin(aliasName, number, money, null, listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void addCoin(String aliasName, int number, double money, String extra, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        // A money of exactly 0, including -0.0, is sent as null rather than 0.0. For example,
        // addCoin(a, 10, 0, ...) passes null while addCoin(a, 10, 0.5, ...) passes 0.5.
        if (money == 0) {
            CoinProvider.getInstance().addCoin(aliasName, number, null, extra, listener, errorListener);
        } else {
            CoinProvider.getInstance().addCoin(aliasName, number, money, extra, listener, errorListener);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 减少金币
     *
     * @param listener
     * @param errorListener
     */
    public static void subtractCoin(String aliasName, int number, double money, CallBackListener<OperateCoinInfo> listener,
                                    CallBackErrorListener errorListener) {

        // Same zero-to-null rule as addCoin, but there is no extra argument here.
        if (money == 0) {
            CoinProvider.getInstance().subtractCoin(aliasName, number, null, listener, errorListener);
        } else {
            CoinProvider.getInstance().subtractCoin(aliasName, number, money, listener, errorListener);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 获取提现列表
     *
     * @param listener
     * @param errorListener
     */
    public static void getWithdrawList(String aliasName, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {

        // Delegates to the provider's filtered list; getAllWithdrawList differs only in calling
        // the unfiltered one.
        CoinProvider.getInstance().getWithdrawList(aliasName, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 获取提现列表的所有数据，没有过滤已经提现提现选项
     *
     * @param listener
     * @param errorListener
     */
    public static void getAllWithdrawList(String aliasName, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {

        // Delegates to the unfiltered list, so the result can include options that have already
        // been used.
        CoinProvider.getInstance().getAllWithdrawList(aliasName, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 申请提现
     *
     * @param withdrawId
     * @param listener
     * @param errorListener
     */
    public static void withdrawApplyWithdrawId(String aliasName, String withdrawId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        CoinProvider.getInstance().withdrawApplyWithdrawId(aliasName, withdrawId, listener, errorListener);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Adds a times argument that is forwarded unchanged to the provider's matching overload.
     */
    public static void withdrawApplyWithdrawId(int times, String aliasName, String withdrawId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        CoinProvider.getInstance().withdrawApplyWithdrawId(times, aliasName, withdrawId, listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 启动对话框
     *
     * @param activityContext
     */
    public static void launchWithDrawDialog(Context activityContext, String aliasName) {

        // params is put into the outer object before it is filled. This still works because
        // JSONObject.put keeps the reference, and toString runs only after the params are
        // complete.
        try {
            JSONObject dialogObj = new JSONObject();
            JSONObject dialogParams = new JSONObject();
            dialogObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            dialogObj.put(StringDecoder.decode(""), dialogParams);

            // The URL is host2, then a fixed path, then aliasName appended as is with no encoding.
            String dialogUrl = NetSeverUtils.getHost2() + StringDecoder.decode("") + aliasName;
            dialogParams.put(StringDecoder.decode(""), dialogUrl);
            // Here the second param is the integer 1, while launchWithDrawActivity puts the
            // boolean true at its matching step.
            dialogParams.put(StringDecoder.decode(""), 1);
            AdSdkCore.launchPage(activityContext, dialogObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * 启动提现页面
     *
     * @param activityContext
     */
    public static void launchWithDrawActivity(Context activityContext, String aliasName) {

        try {
            JSONObject activityObj = new JSONObject();
            JSONObject activityParams = new JSONObject();
            activityObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            activityObj.put(StringDecoder.decode(""), activityParams);

            // Built the same way as the dialog URL, from host2, a fixed path and aliasName.
            String dialogUrl = NetSeverUtils.getHost2() + StringDecoder.decode("") + aliasName;

            activityParams.put(StringDecoder.decode(""), dialogUrl);
            activityParams.put(StringDecoder.decode(""), true);
            AdSdkCore.launchPage(activityContext, activityObj.toString());
        } catch (Exception e) {
            // As in launchWithDrawDialog, failures are only printed.
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
    }

}
