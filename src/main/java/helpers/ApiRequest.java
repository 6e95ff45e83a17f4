package helpers;

import com.android.volley.toolbox.StringRequest;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;
import java.util.Map;

/**
 * The POST that VolleyApi sends: its params as a form body and its API key as the x-api-key
 * header, as VolleyMultipartRequest sends it.
 */
public class ApiRequest extends StringRequest {

    public final VolleyApi api;

    public ApiRequest(VolleyApi api, String url, ApiResponseListener listener, ApiErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.api = api;
    }

    @Override
    protected Map<String, String> getParams() {
        return api.params;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-api-key", api.apiKey);
        return headers;
    }
}
