/*
 * Prepares one API call. The constructor adds appid, device and userid from SessionManager to the
 * caller's parameter map and decodes the Base64 API key from the native keys library. getResponse
 * then queues an ApiRequest built from this object on one process-wide RequestQueue.
 */
package com.cydanix.mishrajitechnical.utils;

import android.content.Context;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

import helpers.ApiResponseListener;
import helpers.ApiErrorListener;
import helpers.ApiRequest;

public class VolleyApi {

    static {
        // Native library that provides the API key
        System.loadLibrary("keys");
    }

    public final Context context;
    public final String url;
    public final HashMap params;
    public final VolleyResultListner listener;
    public final SessionManager session;

    public String apiKey = "";

    private static RequestQueue sharedQueue;

    /**
     * Created on first use from the application context rather than the caller's; synchronized so
     * that concurrent first calls still make only one queue.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    public VolleyApi(Context context, String url, HashMap<String, String> params, VolleyResultListner listener) {
        session = new SessionManager(context);

        // The caller's map is changed in place, and any keys of the same name it already held are
        // overwritten.
        params.put("appid", "com.cydanix.mishrajitechnical");
        params.put("device", session.getUserDetails().get(SessionManager.USER_DEVICE));
        params.put("userid", session.getUserDetails().get(SessionManager.USER_ID));

        this.context = context;
        this.url = url;
        this.params = params;
        this.listener = listener;

        byte[] base64decodedBytes = Base64.decode(getMyApiKey(), 0);
        apiKey = new String(base64decodedBytes);
    }

    public void getResponse() {
        ApiRequest loginRequest = new ApiRequest(this, url, new ApiResponseListener(this), new ApiErrorListener(this));
        // All calls share one RequestQueue.
        RequestQueue queue = getQueue(context);
        // A retry count of -1 leaves no attempt after the first, so a failed request is not
        // retried.
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(loginRequest);
    }

    public native String getMyApiKey();

}
