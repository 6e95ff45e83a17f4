/*
 * Fetches a single category's data from the server when its row is tapped, sending the category id
 * and the adapter's category value as menu.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import com.cydanix.mishrajitechnical.model.SingleCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.content.ui.ResponseHandler;

import java.util.HashMap;

public final class SingleCategoryClickListener implements View.OnClickListener {
    public final SingleCategoryAdapter.Holder holder;

    public SingleCategoryClickListener(SingleCategoryAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        SingleCategoryModel model = (SingleCategoryModel) holder.adapter.models.get(holder.getAdapterPosition());
        SingleCategoryAdapter adapter = holder.adapter;
        String c_id = model.getC_id();
        String category = model.getCategory();
        HashMap<String, String> map = new HashMap<>();
        map.put("category_id", c_id);
        map.put("menu", adapter.category);
        // ResponseHandler is given the id and name from the tapped model, because the asynchronous
        // response arrives after this method has returned.
        ResponseHandler handler = new ResponseHandler(0, adapter, c_id, category);
        new VolleyApi(adapter.context, "http://eduportal.example/crm/mobileapp11/getSingleCategory", map, handler).getResponse();
    }
}
