/*
 * Builds request params that already hold one entry. The dialog is shown through
 * RequestParams.create before the map is returned.
 */
package helpers;

import android.app.ProgressDialog;

import java.util.HashMap;

/** As RequestParams, with one param already put. */
public class CoinsRequestParams {

    /**
     * The key and value are added after the dialog is shown.
     */
    public static HashMap<String, String> create(ProgressDialog progressDialog, String key, String value) {
        HashMap<String, String> params = RequestParams.create(progressDialog);
        params.put(key, value);
        return params;
    }

    /**
     * Same result as create, under another name the callers use.
     */
    public static HashMap<String, String> createParams(ProgressDialog progressDialog, String key, String value) {
        return create(progressDialog, key, value);
    }

    public static HashMap<String, String> newParamsWith(ProgressDialog progressDialog, String key, String value) {
        return create(progressDialog, key, value);
    }

    public static HashMap<String, String> withParam(ProgressDialog progressDialog, String key, String value) {
        return create(progressDialog, key, value);
    }

    /** A two-digit clock part: "0" and a number below ten. */
    public static String concat(String prefix, int number) {
        // For example, concat("0", 7) gives "07".
        return prefix + number;
    }
}
