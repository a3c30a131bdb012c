/*
 * Sends the widget feature's network request. It builds the URL with the base controller's getUrl
 * and sends a GET with an empty JSON body, passing the reply to the given Volley listeners.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

class WidgetNetController extends BaseNetController {

	private final String tag = getClass().getSimpleName();

	WidgetNetController(Context context) {
		super(context);
	}

	@Override protected String getFunName() {
		return StringDecoder.decode("");
	}

	void requestJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		String url = getUrl(StringDecoder.decode(""));
		// Any exception while building or sending the request is printed and not thrown to the
		// caller.
		try {
			requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(Request.Method.GET).build().request();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
