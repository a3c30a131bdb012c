/*
 * Turns a NetworkRequest into a CommonJsonRequest on a Volley queue and reports the outcome to an
 * IResponse callback. execute maps the method number and nests the body map inside an outer JSON
 * object under a decoded key. It also installs a success listener that parses the reply with
 * fastjson into a ResponseBean, whose generic type comes from ResponseTypeResolver. Parse failures
 * and Volley errors both end in notifyFailure, which reduces the error to a pair of code and
 * message strings. One request queue, built from the Application, is shared by every execute call
 * on the instance.
 */
package com.obraren.tool.network.volley;

import android.app.Application;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.network.core.RequestHandler;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.core.ResponseTypeResolver;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetworkRequest;

public class VolleyNetwork extends ResponseTypeResolver {

    /**
     * Created once in the constructor; each execute call adds its request to this same queue.
     */
    private final RequestQueue requestQueue;

    public VolleyNetwork(Application application) {
        requestQueue = Volley.newRequestQueue(application);
    }

    /**
     * Hands only the bean's data field to the callback; a null callback drops the result without
     * any notice.
     */
    private <T> void notifySuccess(IResponse<T> response, ResponseBean<T> result) {
        if (response != null) {
            response.onSuccess(result.data);
        }
    }

    /**
     * Error types are tested in order and the first match decides the code and message. An error
     * that matches none of the listed types leaves both strings empty, so the callback receives an
     * empty code and an empty message.
     */
    private <T> void notifyFailure(IResponse<T> response, VolleyError error) {
        if (response != null) {
            Pair<String, String> errorInfo;
            String code = "";
            String msg = "";
            if (error instanceof CommonServerError) {
                CommonServerError serverError = (CommonServerError) error;
                // The numeric code is turned into text, so a code of 500 becomes "500".
                code = serverError.getCode() + "";
                msg = serverError.getMessage();
            } else if (error instanceof TimeoutError) {
                code = StringDecoder.decode("");
                msg = StringDecoder.decode("");
            } else if (error instanceof ParseError) {
                code = StringDecoder.decode("");
                msg = StringDecoder.decode("");
            } else if (error instanceof AuthFailureError) {
                code = StringDecoder.decode("");
                msg = StringDecoder.decode("");
            } else if (error instanceof NetworkError) {
                code = StringDecoder.decode("");
                msg = StringDecoder.decode("");
            } else if (error instanceof ServerError) {
                // The HTTP status of the network response becomes the code, so 502 gives "502",
                // and the message stays empty.
                code = error.networkResponse.statusCode + "";
                msg = "";
            }
            errorInfo = new Pair<>(code, msg);
            response.onFailure(errorInfo.first, errorInfo.second);
        }
    }

    @Override
    public <T> RequestHandler execute(NetworkRequest request, IResponse<T> response) {
        int requestMethod = Request.Method.POST;
        // 将请求的方法编号转换为Volley的请求方法
        switch (request.getMethod()) {
            // Method numbers 1 to 4 map to GET, POST, PUT and DELETE; any other number falls back
            // to POST.
            case 1:
                requestMethod = Request.Method.GET;
                break;
            case 2:
                requestMethod = Request.Method.POST;
                break;
            case 3:
                requestMethod = Request.Method.PUT;
                break;
            case 4:
                requestMethod = Request.Method.DELETE;
                break;
            default:
                requestMethod = Request.Method.POST;
                break;
        }

        String url = request.getUrl();
        HashMap<String, Object> requestBodyData = request.getBody();

        // Each body entry is copied one at a time. An entry that put rejects is logged and
        // skipped, and a null body leaves this object empty.
        JSONObject jsonRequest = new JSONObject();
        if (requestBodyData != null) {
            //把请求数据设置给Body
            for (String name : requestBodyData.keySet()) {
                try {
                    jsonRequest.put(name, requestBodyData.get(name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        JSONObject jsonBody = new JSONObject();

        try {
            // The copied fields are nested under one decoded key of an outer object, and that
            // outer object is what gets sent as the request body.
            jsonBody.put(StringDecoder.decode(""), jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //设置Header头
        HashMap<String, String> header = request.getHeaders();

        Response.Listener<JSONObject> listener = (JSONObject jsonResp) -> {
            try {
                // 该字段为数组时按列表类型解析，否则按普通类型解析
                boolean isListData = false;
                // The reply counts as list data only when the decoded field exists and holds a
                // JSONArray; in every other case the plain response type is used.
                if (jsonResp.has(StringDecoder.decode(""))) {
                    Object rowsObj = jsonResp.get(StringDecoder.decode(""));
                    if (rowsObj != null && rowsObj instanceof JSONArray) {
                        isListData = true;
                    } else {
                        isListData = false;
                    }
                }

                ParameterizedType parameterizedType;

                if (isListData) {
                    parameterizedType = getListType(response);
                } else {
                    parameterizedType = getResponseType(response);
                }
                // fastjson builds the bean from the reply text using the chosen parameterized
                // type, which ResponseTypeResolver derives from the callback.
                ResponseBean<T> modelObject = JSON.parseObject(jsonResp.toString(), parameterizedType);
                notifySuccess(response, modelObject);

            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
                notifyFailure(response, new ParseError());
            } catch (JSONException e) {
                e.printStackTrace();
                notifyFailure(response, new ParseError());
            }
        };

        Response.ErrorListener errorListener = (VolleyError error) -> {
            // 请求失败
            notifyFailure(response, error);
        };

        // Before either listener runs, CommonJsonRequest adds the common header parameters and
        // turns unsuccessful replies into errors.
        CommonJsonRequest jsonRequestUtil = new CommonJsonRequest(requestMethod, url, jsonBody, header, listener, errorListener);

        requestQueue.add(jsonRequestUtil);

        // Returns this object itself as the RequestHandler, not a separate handle for each
        // request.
        return this;
    }
}
