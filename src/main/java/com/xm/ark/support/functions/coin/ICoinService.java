/*
 * Declares the coin and withdrawal calls. Every method returns void and reports its outcome
 * through a success listener typed by the parsed reply (OperateCoinInfo, CoinConfig, UserCoinInfo,
 * JSONObject, JSONArray or CommonResp), with failures reported through a separate error listener.
 */
package com.xm.ark.support.functions.coin;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The SDK's coin and withdrawal calls ({@link CoinProvider}).
 */
public interface ICoinService {
    /**
     * The reply arrives as OperateCoinInfo, whose getActualCoin gives the coins actually booked.
     */
    void addCoin(String appTodayId, int benefitType, Double otherCoins, String mTaskId,
                 CallBackListener<OperateCoinInfo> callback, CallBackErrorListener errorCallback);

    void generateCoin(String taskName, int coinCount, CallBackListener<JSONObject> callback, CallBackErrorListener errorCallback);

    void getAllWithdrawList(String number, CallBackListener<JSONArray> callback, CallBackErrorListener errorCallback);

    void getCoinConfig(String key, CallBackListener<CoinConfig> callback, CallBackErrorListener errorCallback);

    void getCoinConfigList(CallBackListener<List<CoinConfig>> callback, CallBackErrorListener errorCallback);

    void getUserCoinDetailInfo(String userId, CallBackListener<JSONArray> callback, CallBackErrorListener errorCallback);

    void getUserCoinInfo(String userID, CallBackListener<UserCoinInfo> callback, CallBackErrorListener errorCallback);

    void getWithdrawList(String number, CallBackListener<JSONArray> callback, CallBackErrorListener errorCallback);

    /**
     * Like addCoin, it replies with OperateCoinInfo, but it takes a task type and no task id.
     */
    void subtractCoin(String appTodayId, int taskType, Double otherCoins, CallBackListener<OperateCoinInfo> callback, CallBackErrorListener errorCallback);

    void withdrawApplyWithdrawId(String accessToken, String withdrawIds, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback);

    /**
     * Takes the same arguments as the other overload, plus a leading int type.
     */
    void withdrawApplyWithdrawId(int type, String accessToken, String withdrawIds, CallBackListener<CommonResp> callback, CallBackErrorListener errorCallback);
}
