/*
 * Sends requests over one shared OkHttpClient and reports results through Volley listener types.
 * request builds a header JSON with a timestamp and signature, encodes the optional body, and
 * enqueues the call. OkHttp's callback then decodes the reply, checks its code field, and hands
 * one of the task classes to ThreadUtils.runInUIThread. Those tasks call back into printError or
 * printSuccess before invoking the caller's listener.
 */
package com.xm.ark.base.net.okhttp;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public class OkhttpNetRequest {
    protected static final String TAG = StringDecoder.decode("");
    /**
     * Built on first use and then reused by every request, so all calls share one connection pool
     * and one event listener factory.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * Sets only the connect timeout, to 30 seconds; read and write timeouts keep OkHttp's
     * defaults. retryOnConnectionFailure lets OkHttp retry a failed connection on another route
     * before it reports onFailure.
     */
    public static OkHttpClient newOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true).build();
        }
        OkHttpClient called = sOkHttpClient;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return called;
    }

    /**
     * Works only when LogUtils.isLogEnable() is true. In that case both call and e must be
     * non-null, because the request and the exception message are read.
     */
    static void printError(@NonNull Call call, String s, JSONObject jsonObject, Exception e) {
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            Request request = call.request();
            StringDecoder.decode("");
            request.method();
            String urlText = StringDecoder.decode("") + request.url();
            StringDecoder.decode("");
            if (jsonObject != null) {
                jsonObject.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            e.getMessage();
            StringDecoder.decode("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Also used for server-error replies, because those have a parsed response object as well.
     * jsonObject may be null.
     */
    static void printSuccess(@NonNull Call call, String s, JSONObject jsonObject, JSONObject obj) {
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            Request request = call.request();
            StringDecoder.decode("");
            request.method();
            String urlText = StringDecoder.decode("") + request.url();
            StringDecoder.decode("");
            if (jsonObject != null) {
                jsonObject.toString();
            }
            StringHelper.newBuilder("").append(StringDecoder.decode("")).append(obj).toString();
            StringDecoder.decode("");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void request(Context context, final String api, final JSONObject jsonObject, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        //请求头
        final JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
        //header
        try {
            // The millisecond timestamp is added before signing so the signature covers it. The
            // signature is then stored in the same object, so the order must stay put time, sign,
            // put signature.
            long realtime = System.currentTimeMillis();
            pheadJson.put(StringDecoder.decode(""), realtime);
            String encrypt = EncodeUtils.sign(pheadJson);
            pheadJson.put(StringDecoder.decode(""), encrypt);
        } catch (JSONException e) {
        }

        // If a put threw a JSONException, it is ignored and the header carries whatever fields
        // were already set.
        String hearerStr = pheadJson.toString();

        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii accepts non-ASCII characters in the JSON value, which
        // Headers.Builder.add would reject.
        builder.addUnsafeNonAscii(StringDecoder.decode(""),hearerStr);
        Headers headers = builder.build();
        // With no body, OkHttp's default GET method is kept. A non-null jsonObject switches the
        // request to POST.
        final Request.Builder rb = new Request.Builder().url(api).headers(headers);
        if (jsonObject != null) {
            // The caller's object is nested under one key in a wrapper. The wrapper's JSON text is
            // then encoded by EncodeUtils and sent as the body.
            JSONObject datajson = new JSONObject();
            try {
                datajson.put(StringDecoder.decode(""), jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MediaType mediaType = MediaType.parse(StringDecoder.decode(""));
            String encodeResult = EncodeUtils.encode(datajson.toString());
            rb.post(RequestBody.create(mediaType, encodeResult));
        }
        Request request = rb.build();
        // enqueue returns at once, and the callbacks run on OkHttp's dispatcher threads. request
        // therefore never delivers a result synchronously.
        newOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // A null errorListener is allowed. In that case the failure is dropped without
                // logging, because printError runs only inside the task.
                if (errorListener != null) {
                    ThreadUtils.runInUIThread(new IoFailureTask(call, hearerStr, jsonObject, e, errorListener));
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body into memory and closes it, so the body
                        // cannot be read a second time.
                        String body = responseBody.string();
                        String decodeData = EncodeUtils.decode(body);
                        final JSONObject jasonObject = new JSONObject(decodeData);

                        // optInt returns 0 when the field is missing or not numeric, so a reply
                        // without this field is treated as a success.
                        int code = jasonObject.optInt(StringDecoder.decode(""));
                        if (code == 0) {
                            if (listener != null) {
                                ThreadUtils.runInUIThread(new SuccessResponseTask(call, hearerStr, jsonObject, jasonObject, listener));
                            }
                        } else {
                            final String msg = jasonObject.optString(StringDecoder.decode(""));
                            // The listener receives the server's code and message. For example, a
                            // reply with code 1001 yields a QuavafenServerError whose error code
                            // is 1001.
                            final QuavafenServerError serr = new QuavafenServerError();
                            serr.setErrorCode(code);
                            serr.setMessage(msg);

                            if (errorListener != null) {
                                ThreadUtils.runInUIThread(new ServerErrorTask(call, hearerStr, jsonObject, jasonObject, errorListener, serr));
                            }
                        }

                    } else {
                        // A response with no body is reported as a ParseError that wraps a
                        // NullPointerException.
                        final NullPointerException nullExce = new NullPointerException(StringDecoder.decode(""));
                        final ParseError volleyError = new ParseError(nullExce);
                        volleyError.setStackTrace(nullExce.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils.runInUIThread(new NullBodyErrorTask(call, hearerStr, jsonObject, nullExce, errorListener, volleyError));
                        }
                    }
                } catch (final Exception e) {
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }
                    final ParseError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils.runInUIThread(new ParseExceptionTask(call, hearerStr, jsonObject, e, errorListener, volleyError));
                    }
                }
                if (1 << 26 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
