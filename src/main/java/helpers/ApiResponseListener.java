/*
 * Volley success listener that hands the raw response string to the VolleyResultListner held by
 * api.
 */
package helpers;

import com.android.volley.Response;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

/** Hands the response body to the caller's VolleyResultListner. */
public class ApiResponseListener implements Response.Listener<String> {

    public final VolleyApi api;

    public ApiResponseListener(VolleyApi api) {
        this.api = api;
    }

    @Override
    public void onResponse(String response) {
        // No parsing here; each listener reads the JSON itself.
        api.listener.Success(response);
    }
}
