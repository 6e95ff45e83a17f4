/*
 * Shows a list of notification rows, each with a date, a title, an optional message and an
 * optional image, and can start a server request for one category. Rows come from the public
 * notificationList, which callers fill before notifying the adapter; each bind reads one model by
 * position. The progress dialog and session helpers are built once in the constructor and shared
 * by every loadSingleCategory call made with the same adapter.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.reflect.BitmapOptionsHook;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.NotificationNewModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.content.ui.NotificationViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationNewAdapter extends RecyclerView.Adapter {
    public final ProgressDialog progressDialog;
    public final Context context;
    public final SessionManager sessionManager;
    public final DisplayMessage displayMessage;
    /**
     * Public and mutable so callers can fill or replace it; getItemCount and onBindViewHolder read
     * it directly, so changes appear only after a notify call.
     */
    public ArrayList<NotificationNewModel> notificationList = new ArrayList<>();

    public NotificationNewAdapter(Context context) {
        this.context = context;
        progressDialog = CustomProgressDialog.getProgressDialog(context);
        sessionManager = new SessionManager(context);
        displayMessage = new DisplayMessage();
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder itemViewHolder = (NotificationViewHolder) holder;
        NotificationNewModel model = notificationList.get(position);
        itemViewHolder.dateView.setText(model.getDate());
        itemViewHolder.titleView.setText(model.getTitle());
        // getMessage and getImage must not return null, because equals is called on them; an empty
        // string hides the view with GONE so it takes no space in the row.
        if (!model.getMessage().equals("")) {
            itemViewHolder.messageView.setText(model.getMessage());
            itemViewHolder.messageView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.messageView.setVisibility(View.GONE);
        }
        if (!model.getImage().equals("")) {
            // A value starting with http, which also covers https, is used as given; anything else
            // is treated as a path under the server's crm base, so img/a.png becomes that base
            // followed by img/a.png.
            if (model.getImage().startsWith("http")) {
                itemViewHolder.imageView.setImageURI(model.getImage());
            } else {
                itemViewHolder.imageView.setImageURI("http://learning-site.example/crm/" + model.getImage());
            }
            itemViewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.imageView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is given this adapter as well as the inflated row view.
        return new NotificationViewHolder(this, LayoutInflater.from(context).inflate(R.layout.custom_notification_new, parent, false));
    }

    public static void loadSingleCategory(NotificationNewAdapter adapter, String category_id, String menu) {
        // The dialog is shown before the request is sent; the response handler built below
        // receives the adapter, and with it this same dialog, along with the menu and category_id
        // that were sent.
        adapter.progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("category_id", category_id);
        params.put("menu", menu);
        VolleyApi volleyApi = new VolleyApi(adapter.context, "http://learning-site.example/crm/mobileapp11/getSingleCategory", params,
                new BitmapOptionsHook(adapter, menu, category_id, 29));
        volleyApi.getResponse();
    }
}
