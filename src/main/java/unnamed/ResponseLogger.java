/*
 * Shared Volley success listener that casts each response to JSONObject and may print a line
 * depending on StringHelper.compare and the SDK level.
 */
package unnamed;

import android.os.Build;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ResponseLogger implements Response.Listener {
    public static final ResponseLogger INSTANCE = new ResponseLogger();

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // Throws ClassCastException for a non-JSONObject response; the cast value is otherwise
        // unused.
        JSONObject jSONObject = (JSONObject) obj;
        if (StringHelper.compare("", "")  < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private ResponseLogger() {}
}
