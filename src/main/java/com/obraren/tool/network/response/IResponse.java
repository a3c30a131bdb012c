/*
 * Generic over T, the parsed data type that onSuccess receives.
 */
package com.obraren.tool.network.response;

/**
 * 请求结果回调：成功时得到解析后的数据，失败时得到错误码和信息
 */
public interface IResponse<T> {

    void onSuccess(T result);

    void onFailure(String code, String msg);
}
