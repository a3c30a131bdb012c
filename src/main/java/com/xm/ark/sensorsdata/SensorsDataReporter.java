/*
 * Sends analytics payloads to the network through one SensorsDataUploadNetController, built from
 * the application supplied by the ad-scene module service. SensorsDataTracker calls track for
 * events, profileSet for profile updates and profileSetOnce for one-time profile properties. Each
 * maps to uploadEvent, uploadData or uploadWithFlag on the controller, with its own Volley
 * listeners. Results and errors from those listeners are not passed back to the caller.
 */
package com.xm.ark.sensorsdata;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

class SensorsDataReporter {
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check also sees a
     * fully constructed reporter.
     */
    private static volatile SensorsDataReporter instance;

    private SensorsDataUploadNetController netController;

    private SensorsDataReporter() {
        this.netController = new SensorsDataUploadNetController(ModuleService.getService(IModuleSceneAdService.class).getApplication());
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null. The second
     * check stops two threads that both passed the first check from building two reporters and two
     * controllers.
     */
    public static SensorsDataReporter getInstance() {
        if (instance == null) {
            synchronized (SensorsDataReporter.class) {
                if (instance == null) {
                    instance = new SensorsDataReporter();
                }
            }
        }
        return instance;
    }

    public void track(String event, JSONObject data) {

        // The event name goes to the controller separately from the payload, which
        // SensorsDataTracker has already assembled with device and profile data.
        netController.uploadEvent(event, data,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject result = (JSONObject) response;
                        handleResponse();
                    }

                    public void handleResponse() {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    public void profileSet(JSONObject data) {
        netController.uploadData(data,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject result = (JSONObject) response;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    public void profileSetOnce(JSONObject data) {
        // Only this method uses uploadWithFlag, and SensorsDataTracker reaches it for
        // PROFILE_SET_ONCE events.
        netController.uploadWithFlag(data,
                new Response.Listener(){
                    @Override
                    public void onResponse(Object response) {
                        JSONObject result = (JSONObject) response;
                        handleResponse();
                    }

                    public void handleResponse() {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }
}
