/*
 * Runs the coin and withdrawal operations of ICoinService through two network controllers, one for
 * coin requests and one for withdrawal requests. Each ICoinService method wraps its request in
 * runWhenLoggedIn. That helper runs the request at once when the user service holds a WeChat user
 * with a user id, and otherwise passes it to loginByAdHead. Response listeners read fields from
 * the JSON with keys from StringDecoder.decode, map them to beans with fastjson, and hand results
 * or errors to postResult or postError, which pass them to ThreadUtils.runInUIThread. Withdraw
 * requests first check for a WeChat or Alipay binding and start a login through AdSdkCore when
 * none exists.
 */
package com.xm.ark.support.functions.coin;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.withdraw.controller.WithdrawNetController;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ShowRecorder;
import unnamed.StringHelper;

/**
 * Callers usually reach it through getInstance, but the public constructor also lets extra
 * instances be created, each with its own pair of controllers.
 */
public class CoinProvider implements ICoinService {

    /**
     * Builds and sends the coin requests: add, subtract, generate, configuration, balance and
     * detail history.
     */
    private final CoinNetController coinNetController;
    /**
     * Fetches withdrawal pages and submits withdrawal applications, both the plain form and the
     * form with a payment type.
     */
    private final WithdrawNetController withdrawNetController;

    /**
     * Both controllers get whatever Application AdSdkCore returns at construction time and keep it
     * for the life of this instance.
     */
    public CoinProvider() {
        this.coinNetController = new CoinNetController(AdSdkCore.getApplication());
        this.withdrawNetController = new WithdrawNetController(AdSdkCore.getApplication());
    }

    /**
     * The holder class is loaded and initialized by the JVM only on first access, so the shared
     * instance is created lazily on the first call.
     */
    public static CoinProvider getInstance() {
        return InnerCoinProvider.instance;
    }

    /**
     * 添加用户金币
     *
     * @param callback      监听
     * @param errorCallback 监听
     */
    @Override
    public void addCoin(String appTodayId, int benefitType, Double otherCoins, String mTaskId,
                        CallBackListener<OperateCoinInfo> callback, CallBackErrorListener errorCallback) {
        // The ad statistics lookup happens at call time, before any login wait, so the ad values
        // sent are the ones recorded when addCoin was called.
        StatisticsAdBean adBean = ShowRecorder.getInstance().getStatisticsAdBean(mTaskId);
        // Both the task id and a recorded StatisticsAdBean are required to attach ad data. If
        // either is missing, the shorter controller overload without ad fields is used.
        if (mTaskId != null && adBean != null) {
            String adPosId = adBean.getPlacementId();
            String adPositionType = String.valueOf(adBean.getAdPositionType());
            double adTrueEcpmPrice = adBean.getTrueEcpm();
            String adPlatform = adBean.getSourceId();
            String adPlaceId = adBean.getAdPosId();
            // Sends the ad placement, position type, true eCPM, source id and ad position id along
            // with the coin request. The response goes through parseOperateCoinResult.
            runWhenLoggedIn(() -> coinNetController.addCoin(appTodayId, benefitType, otherCoins, mTaskId, adTrueEcpmPrice, adPosId, adPositionType, adPlatform, adPlaceId, result -> parseOperateCoinResult(errorCallback, callback, result), error -> postError(error, errorCallback)));
        } else {
            // Fallback with no ad data. The parsing and error path is the same as the ad-enriched
            // branch.
            runWhenLoggedIn(() -> coinNetController.addCoin(appTodayId, benefitType, otherCoins, result -> parseOperateCoinResult(errorCallback, callback, result), error -> postError(error, errorCallback)));
        }

    }

    @Override
    public void generateCoin(String taskName, int coinCount, CallBackListener<JSONObject> callback, CallBackErrorListener errorCallback) {
        runWhenLoggedIn(() -> doGenerateCoin(taskName, coinCount, errorCallback, callback));
    }

    @Override
    public void getAllWithdrawList(String number, CallBackListener<JSONArray> callback, CallBackErrorListener errorCallback) {
        runWhenLoggedIn(() -> fetchAllWithdrawList(number, errorCallback, callback));
    }

    /**
     * 获取金币项配置信息
     */
    @Override
    public void getCoinConfig(String key, CallBackListener<CoinConfig> callback, CallBackErrorListener errorCallback) {
        runWhenLoggedIn(() -> fetchCoinConfig(key, errorCallback, callback));
    }

    /**
     * 获取金币配置列表信息
     */
    @Override
    public void getCoinConfigList(CallBackListener<List<CoinConfig>> callback, CallBackErrorListener errorCallback) {

        // Fetches the whole configuration list in one request, unlike getCoinConfig, which asks
        // for a single key.
        runWhenLoggedIn(() -> coinNetController.getCoinConfigList(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optString returns an empty string when the key is absent. fastjson then
                        // parses that string field as an array of CoinConfig.
                        List<CoinConfig> resultList = JSON.parseArray(
                                response.optString(StringDecoder.decode("")),
                                CoinConfig.class);
                        postResult(resultList, callback);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        postError(error, errorCallback);
                    }
                }));


    }


    /**
     * 获取用户金币明细流水
     */
    @Override
    public void getUserCoinDetailInfo(String userId, final CallBackListener<JSONArray> callback, final CallBackErrorListener errorCallback) {

        runWhenLoggedIn(() -> coinNetController.getUserCoinDetailInfo(userId, result -> deliverUserCoinDetail(errorCallback, callback, result), error -> postError(error, errorCallback)));
    }

    /**
     * 获取用户当前金币信息
     */
    @Override
    public void getUserCoinInfo(String userID, CallBackListener<UserCoinInfo> callback, CallBackErrorListener errorCallback) {
        runWhenLoggedIn(() -> fetchUserCoinInfo(userID, errorCallback, callback));
    }

    @Override
    public void getWithdrawList(String number, CallBackListener<JSONArray> callback, CallBackErrorListener errorCallback) {

        runWhenLoggedIn(() -> withdrawNetController.pointsWithdrawPage(number, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optJSONArray returns null when the key is missing or not an array, so the
                // callback can receive null.
                JSONArray array = response.optJSONArray(StringDecoder.decode(""));
                postResult(array, callback);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onWithdrawPageError(errorCallback, error);
            }
        }));

    }

    /**
     * 减少用户金币
     *
     * @param callback      监听
     * @param errorCallback 监听
     */
    @Override
    public void subtractCoin(String appTodayId, int taskType, Double otherCoins, CallBackListener<OperateCoinInfo> callback, CallBackErrorListener errorCallback) {
        // Same parsing as parseOperateCoinResult, written inline: the coin bean comes from one
        // string field, and the actual coin comes from an optional statistics object.
        runWhenLoggedIn(() -> coinNetController.subtractCoin(appTodayId, taskType, otherCoins, response -> {
            OperateCoinInfo result = JSON.parseObject(response.optString(StringDecoder.decode("")), OperateCoinInfo.class);
            JSONObject statisticsInfo = response.optJSONObject(StringDecoder.decode(""));
            if (statisticsInfo != null) {
                // When the statistics object exists but lacks the key, the actual coin is set to
                // -1. When the object itself is missing, the actual coin is left as fastjson
                // parsed it.
                result.setActualCoin(statisticsInfo.optDouble(StringDecoder.decode(""), -1));
            }
            postResult(result, callback);
        }, error -> postError(error, errorCallback)));
    }


    /**
     * 申请提现
     */

    @Override
    public void withdrawApplyWithdrawId(String accessToken, String withdraw_ids, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback) {
        // The binding check runs only after the user is logged in, because it is inside the
        // runnable given to runWhenLoggedIn.
        runWhenLoggedIn(() -> {
            IUserService userService = ModuleService.getService(IUserService.class);
            // An existing WeChat binding lets the application go straight out. Without one, a
            // WeChat login is started first.
            if (userService.hasBindWxInfo()) {
                applyWxWithdraw(accessToken, withdraw_ids, callback, errorCallback);
            } else {
                Application application = AdSdkCore.getApplication();
                // Of the three callbacks, only onWxLoginAuthorizeResult acts. The other two ignore
                // their arguments.
                AdSdkCore.wxLogin(application, new IWxCallback() {
                    @Override
                    public void loginCallback(WxUserLoginResult result) {
                        //do nothing
                    }

                    @Override
                    public void onResp(BaseResp resp) {
                        //do nothing
                    }

                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult userLoginInfo) {
                        // Only a non-null result with result code 0 leads on to the withdrawal
                        // request. A null result or any other code ends in an error callback.
                        if (userLoginInfo != null && userLoginInfo.getResultCode() == 0) {
                            // 已经微信登录成功，去请求提现接口
                            applyWxWithdraw(accessToken, withdraw_ids, callback, errorCallback);
                        } else {
                            postError(new VolleyError(StringDecoder.decode("")), errorCallback);
                        }
                    }
                });
            }
        });

    }


    /**
     * success: 1=微信,2=支付宝
     * <p>
     * 申请提现
     */
    @Override
    public void withdrawApplyWithdrawId(int success, String accessToken, String withdraw_ids, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback) {
        // Here success selects the channel: 1 means WeChat and 2 means Alipay. Any other value
        // runs neither branch, so neither callback is ever invoked.
        runWhenLoggedIn(() -> {
            IUserService userService = ModuleService.getService(IUserService.class);
            // Same flow as the single-channel withdrawApplyWithdrawId, except the request goes
            // through applyWithdrawByType so the channel type is sent as well.
            if (success == 1) {
                // 微信提现
                if (userService.hasBindWxInfo()) {
                    applyWithdrawByType(success, accessToken, withdraw_ids, callback, errorCallback);
                } else {
                    Application application = AdSdkCore.getApplication();
                    AdSdkCore.wxLogin(application, new IWxCallback() {
                        @Override
                        public void loginCallback(WxUserLoginResult result) {
                            //do nothing
                        }

                        @Override
                        public void onResp(BaseResp resp) {
                            //do nothing
                        }

                        @Override
                        public void onWxLoginAuthorizeResult(WxLoginResult userLoginInfo) {
                            if (userLoginInfo != null && userLoginInfo.getResultCode() == 0) {
                                // 已经微信登录成功，去请求提现接口
                                applyWithdrawByType(success, accessToken, withdraw_ids, callback, errorCallback);
                            } else {
                                postError(new VolleyError(StringDecoder.decode("")), errorCallback);
                            }
                        }
                    });
                }
            } else if (success == 2) {
                // 支付宝提现
                if (userService.hasBindAliInfo()) {
                    applyWithdrawByType(success, accessToken, withdraw_ids, callback, errorCallback);
                } else {
                    // Alipay login needs a live Activity. When no top activity exists, an error is
                    // posted and the method returns without a login attempt.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity == null) {
                        postError(new VolleyError(StringDecoder.decode("")), errorCallback);
                        return;
                    }
                    AdSdkCore.aliLogin(topActivity, new IAliCallback() {
                        @Override
                        public void onLoginSuccessful(AliLoginResult userLoginInfo) {
                            // The withdrawal proceeds on any successful Alipay login. The returned
                            // AliLoginResult is not inspected.
                            applyWithdrawByType(success, accessToken, withdraw_ids, callback, errorCallback);
                        }

                        @Override
                        public void onLoginFailure(String msg) {
                            // The failure message msg is passed to StringHelper.resolve to build
                            // the text of the error given to the error callback.
                            postError(new VolleyError(StringHelper.resolve("yoyi3Jyu36Cf0Jav1pev0Z2F2ICI2I+j", new StringBuilder(), msg)), errorCallback);
                        }
                    });
                }


            }
        });
    }


    /**
     * Every failure path in this class ends here. The listener is wrapped in CallbackErrorRunnable
     * and handed to ThreadUtils.runInUIThread instead of being called on the response thread.
     */
    final void postError(VolleyError error, CallBackErrorListener callback) {
        ThreadUtils.runInUIThread(new CallbackErrorRunnable(callback, error));
    }

    /**
     * Uses the raw CallBackListener type, so any result type can be passed. Type agreement between
     * result and listener rests on each caller.
     */
    final void postResult(Object result, CallBackListener callback) {
        ThreadUtils.runInUIThread(new CallbackSuccessRunnable(callback, result));
    }


    /**
     * 获取用户当前金币信息
     */
    private void fetchUserCoinInfo(String accountId, CallBackErrorListener errorCallback, final CallBackListener<UserCoinInfo> callback) {
        // The balance is one string field of the response, parsed by fastjson into UserCoinInfo.
        coinNetController.getUserCoinInfo(accountId, response -> postResult(JSON.parseObject(response.optString(StringDecoder.decode("")), UserCoinInfo.class), callback), error -> postError(error, errorCallback));
    }

    /**
     * 申请提现
     */
    final void applyWxWithdraw(String accessToken, String withdraw_ids, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback) {
        // The plain withdrawal request carries no channel type, unlike applyWithdrawByType.
        withdrawNetController.withdrawApplyWithdrawId(accessToken, withdraw_ids, response -> {
            // A response without the code field yields -2. For example, an empty JSON object gives
            // CommonResp(-2, ""). The message passed to CommonResp is always empty.
            int errorCode = response.optInt(StringDecoder.decode(""), -2);
            postResult(new CommonResp(errorCode, ""), callback);
        }, error -> postError(error, errorCallback));
    }

    /**
     * 生成用户金币
     */
    private void doGenerateCoin(String taskName, int coinCount, CallBackErrorListener errorCallback, final CallBackListener<JSONObject> callback) {
        // The raw response object is passed to the callback unparsed, and errors go through
        // handleGenerateError.
        coinNetController.generateCoin(taskName, coinCount, response -> postResult(response, callback), error -> handleGenerateError(errorCallback, error));
    }

    /**
     * 获取提现列表信息
     */
    private void fetchAllWithdrawList(String number, CallBackErrorListener errorCallback, final CallBackListener<JSONArray> callback) {
        // Same shape as getWithdrawList but calls pointsAllWithdrawPage. The array may be null
        // when the key is absent.
        withdrawNetController.pointsAllWithdrawPage(number, response -> {
            JSONArray array = response.optJSONArray(StringDecoder.decode(""));
            postResult(array, callback);
        }, error -> onWithdrawPageError(errorCallback, error));
    }

    /**
     * 处理生成金币错误
     */
    private void handleGenerateError(CallBackErrorListener errorCallback, VolleyError error) {
        // Forwards straight to postError. It is the single place where handling of generate-coin
        // errors can be changed.
        postError(error, errorCallback);
    }

    /**
     * 获取用户金币明细信息
     */
    private void deliverUserCoinDetail(CallBackErrorListener errorCallback, final CallBackListener<JSONArray> callback, JSONObject response) {
        // Delivers only the array field of the response, or null when it is missing or not an
        // array.
        postResult(response.optJSONArray(StringDecoder.decode("")), callback);
    }

    /**
     * 处理提现页面的错误
     */
    private void onWithdrawPageError(CallBackErrorListener errorCallback, VolleyError error) {
        // Shared by both withdraw-page requests, so any change here affects getWithdrawList and
        // getAllWithdrawList together.
        postError(error, errorCallback);
    }

    /**
     * 申请提现(按照类型提现)
     */
    final void applyWithdrawByType(int type, String accessToken, String withdraw_ids, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback) {
        // The channel type goes to the controller unchanged. Response handling matches
        // applyWxWithdraw, including the -2 default code.
        withdrawNetController.withdrawApplyWithdrawId(type, accessToken, withdraw_ids, response -> {
            int errorCode = response.optInt(StringDecoder.decode(""), -2);
            postResult(new CommonResp(errorCode, ""), callback);
        }, error -> postError(error, errorCallback));
    }

    /**
     * 执行登入逻辑
     */
    private void runWhenLoggedIn(final Runnable runnable) {
        // If no IUserService is registered, the runnable never runs and neither callback of the
        // public method is invoked.
        IUserService userService = ModuleService.getService(IUserService.class);
        if (null != userService) {
            // A missing WeChat user, or one without a user id, counts as not logged in.
            if (userService.getWxUserInfo() == null || userService.getWxUserInfo().getUserId() == null) {
                // The same runnable goes to both the success and the error listener of
                // loginByAdHead. Whether the request runs after login depends on those listener
                // classes.
                userService.loginByAdHead(new CoinSuccessCallbackListener(runnable), new CoinErrorCallbackListener(runnable));
            } else {
                runnable.run();
            }
        }
    }

    /**
     * 获取金币配置信息
     */
    private void fetchCoinConfig(String key, CallBackErrorListener errorCallback, final CallBackListener<CoinConfig> callback) {
        // Requests one configuration entry by key. The data object of the response is serialized
        // back to text and parsed into CoinConfig.
        coinNetController.getCoinConfig(
                key, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject dataJO = response.optJSONObject(StringDecoder.decode(""));
                        CoinConfig config = JSON.parseObject(dataJO.toString(), CoinConfig.class);
                        postResult(config, callback);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        postError(error, errorCallback);
                    }
                }
        );
    }

    /**
     * 解析服务器返回的加币/减币结果
     */
    private void parseOperateCoinResult(CallBackErrorListener errorCallback, final CallBackListener<OperateCoinInfo> callback, JSONObject response) {

        // Shared by addCoin's two branches. The operation bean comes from a string field, and the
        // actual coin is overlaid from the optional statistics object, defaulting to -1 when that
        // key is missing.
        OperateCoinInfo result = JSON.parseObject(response.optString(StringDecoder.decode("")), OperateCoinInfo.class);
        JSONObject statisticsInfo = response.optJSONObject(StringDecoder.decode(""));
        if (statisticsInfo != null) {
            result.setActualCoin(statisticsInfo.optDouble(StringDecoder.decode(""), -1));
        }
        postResult(result, callback);
    }

    /**
     * Holder for the lazily created shared instance returned by getInstance.
     */
    private static class InnerCoinProvider {
        private static final CoinProvider instance = new CoinProvider();
    }
}
