/*
 * Both overloads delegate straight to the helpers and return their map, so callers get the same
 * parameters under either name, with key and value passed through unchanged.
 */
package app.util;

import android.app.ProgressDialog;

import java.util.HashMap;

import helpers.CoinsRequestParams;
import helpers.RequestParams;

/** RequestParams and CoinsRequestParams under the name some listeners use. */
public class ParamMaps {

    public static HashMap<String, String> create(ProgressDialog progressDialog) {
        return RequestParams.create(progressDialog);
    }

    public static HashMap<String, String> create(ProgressDialog progressDialog, String key, String value) {
        return CoinsRequestParams.create(progressDialog, key, value);
    }
}
