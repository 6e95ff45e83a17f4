/*
 * Volley error listener that hands a failed request to the VolleyResultListner held by api.
 */
package helpers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

/** Hands the error's text to the caller's VolleyResultListner. */
public class ApiErrorListener implements Response.ErrorListener {

    public final VolleyApi api;

    public ApiErrorListener(VolleyApi api) {
        this.api = api;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Throwable.toString gives the error's class name and message, not a server body.
        api.listener.Error(error.toString());
    }
}
