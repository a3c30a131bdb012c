/*
 * Base for content network controllers that ties their teardown to the hosting activity's
 * lifecycle. The constructor registers as an observer when the context resolves to a
 * ComponentActivity, ON_DESTROY triggers destroy, and destroy unregisters before delegating to the
 * parent. execute only attaches a response parser to a request, which callers still run
 * themselves.
 */
package com.xm.ark.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.content.base.utils.ContextCompat;

import org.json.JSONObject;

import unnamed.RequestParams;
import unnamed.ResponseConverter;

public abstract class BaseContentNetworkController extends BaseNetController implements LifecycleEventObserver {

    /**
     * Stays null when the context has no ComponentActivity; such controllers are torn down only by
     * an explicit destroy call.
     */
    private Lifecycle lifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        //监听销毁，建议使用，防止内存泄露
        final Activity activity = ContextCompat.getActivity(context);
        if (activity instanceof ComponentActivity) {
            lifecycle = ((ComponentActivity) activity).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    public RequestParams getRequestBuilder() {
        return RequestParams.create(mContext);
    }

    @CallSuper
    @Override
    public void destroy() {
        // Nulling after removal means a second destroy call, for example one from ON_DESTROY after
        // a manual one, does not touch the lifecycle again.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
        super.destroy();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    }

    public <T> void execute(ContentRequest<T> request, final ResponseConverter<T, JSONObject> parser) {
        request.setParser(parser);
    }
}
