/*
 * Builds, without showing, a spinner-style ProgressDialog with a fixed wait message that the user
 * cannot cancel; the caller must show and dismiss it.
 */
package com.cydanix.mishrajitechnical.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog {
    public static ProgressDialog getProgressDialog(Context context){
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
