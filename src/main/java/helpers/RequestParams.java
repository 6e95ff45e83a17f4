package helpers;

import android.app.ProgressDialog;

import java.util.HashMap;

/**
 * Starts a server call: shows the screen's progress dialog (the response listener dismisses it)
 * and gives a new, empty param map. The screens call it under several names.
 */
public class RequestParams {

    public static HashMap<String, String> create(ProgressDialog progressDialog) {
        progressDialog.show();
        return new HashMap<>();
    }

    public static HashMap<String, String> createParams(ProgressDialog progressDialog) {
        return create(progressDialog);
    }

    public static HashMap<String, String> newParams(ProgressDialog progressDialog) {
        return create(progressDialog);
    }

    public static HashMap<String, String> buildParams(ProgressDialog progressDialog) {
        return create(progressDialog);
    }

    public static HashMap<String, String> getParams(ProgressDialog progressDialog) {
        return create(progressDialog);
    }

    public static HashMap<String, String> createWithProgress(ProgressDialog progressDialog) {
        return create(progressDialog);
    }

    public static HashMap<String, String> copyParams(ProgressDialog progressDialog) {
        return create(progressDialog);
    }
}
