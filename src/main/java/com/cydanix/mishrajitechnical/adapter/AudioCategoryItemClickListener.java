/*
 * Routes a tap on an audio category row to the next screen, choosing by the adapter's type string:
 * "1", "2", or any other value. Type "1" opens the category detail screen for signed-in users and
 * the social login screen otherwise. Type "2" and the remaining types open the subcategory screen
 * when the model has children and the audio list when it does not. The exception is the remaining
 * types with children and an is_paid of "0", which trigger a server request instead. Every screen
 * receives its data as string extras.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioCategoryDetailActivity;
import com.cydanix.mishrajitechnical.activity.AudioListActivity;
import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.model.AudioCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.util.ParamMaps;

import java.util.HashMap;

public final class AudioCategoryItemClickListener implements View.OnClickListener {
    public final AudioCategoryAdapter.Holder holder;

    public AudioCategoryItemClickListener(AudioCategoryAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The model is read at the holder's current position when the tap happens.
        AudioCategoryModel categoryModel =
                (AudioCategoryModel) holder.adapter.items.get(holder.getAdapterPosition());

        if (holder.adapter.type.equals("1")) {
            // The session alone decides between the detail screen and login; the model's children
            // are not checked in this branch.
            if (holder.adapter.sessionManager.isLoggedIn()) {
                Intent Intent = new Intent(holder.adapter.context, AudioCategoryDetailActivity.class);
                Intent.putExtra("coins_1inr", holder.adapter.userCoins);
                Intent.putExtra("level", "2");
                Intent.putExtra("main_cat_id", categoryModel.getC_id());
                Intent.putExtra("main_cat_name", categoryModel.getCategory());
                Intent.putExtra("main_cat_price", categoryModel.getC_price());
                Intent.putExtra("description", categoryModel.getDescription());
                // Children are passed as their String.valueOf text, so the receiving screen gets a
                // string rather than the original object.
                Intent.putExtra("child", String.valueOf(categoryModel.getChilds()));
                holder.adapter.context.startActivity(Intent);
            } else {
                Intent Intent = new Intent(holder.adapter.context, SocialLoginActivity.class);
                Intent.putExtra("menu", "nav");
                // The literal text "null" is sent for both c_id and category, not a null
                // reference.
                Intent.putExtra("c_id", "null");
                Intent.putExtra("category", "null");
                holder.adapter.context.startActivity(Intent);
            }
        } else if (holder.adapter.type.equals("2")){
            // A non-null children value means there is another level to show; otherwise the
            // category's audio list opens.
            if (categoryModel.getChilds() != null) {
                Intent i = new Intent(holder.adapter.context, AudioSubcategoryActivity.class);
                i.putExtra("level", "3");
                i.putExtra("category", categoryModel.getCategory());
                i.putExtra("child", String.valueOf(categoryModel.getChilds()));
                // main_cat_id and main_cat_name carry the adapter's courseLevel and courseType,
                // while the subcat_ extras describe the tapped model itself.
                i.putExtra("main_cat_id", holder.adapter.courseLevel);
                i.putExtra("main_cat_name", holder.adapter.courseType);
                i.putExtra("subcat_is_paid", categoryModel.getIs_paid());
                i.putExtra("subcat_id", categoryModel.getC_id());
                i.putExtra("subcat_name", categoryModel.getCategory());
                i.putExtra("subcat_price", categoryModel.getC_price());
                holder.adapter.context.startActivity(i);
            } else {
                Intent i = new Intent(holder.adapter.context, AudioListActivity.class);
                i.putExtra("category", categoryModel.getCategory());
                i.putExtra("category_id", categoryModel.getC_id());
                i.putExtra("main_cat_id", holder.adapter.courseLevel);
                i.putExtra("main_cat_name", holder.adapter.courseType);
                i.putExtra("subcat_is_paid", categoryModel.getIs_paid());
                i.putExtra("subcat_id", categoryModel.getC_id());
                i.putExtra("subcat_name", categoryModel.getCategory());
                i.putExtra("subcat_price", categoryModel.getC_price());
                holder.adapter.context.startActivity(i);
            }
        } else {
            if (categoryModel.getChilds() != null) {
                // When is_paid is "0" the children are fetched from the server instead of opening
                // a screen; SingleCategoryResultListener receives the response together with the
                // adapter, the name and the id.
                if (categoryModel.getIs_paid().equals("0")) {
                    AudioCategoryAdapter adapter = holder.adapter;
                    String c_id = categoryModel.getC_id();
                    String category = categoryModel.getCategory();
                    // ParamMaps.create is given the adapter's progress dialog along with the
                    // single category_id parameter.
                    HashMap map = ParamMaps.create(adapter.progressDialog, "category_id", c_id);
                    com.google.common.reflect.SingleCategoryResultListener handler = new com.google.common.reflect.SingleCategoryResultListener(adapter, category, c_id, 27);
                    new VolleyApi(adapter.context, "http://eduportal.example/crm/mobileapp11/getAudioCatOrdersChilds", map, handler)
                            .getResponse();
                } else{
                    Intent i = new Intent(holder.adapter.context, AudioSubcategoryActivity.class);
                    i.putExtra("level", "3");
                    i.putExtra("category", categoryModel.getCategory());
                    i.putExtra("child", String.valueOf(categoryModel.getChilds()));
                    i.putExtra("main_cat_id", holder.adapter.courseLevel);
                    i.putExtra("main_cat_name", holder.adapter.courseType);
                    // Unlike the type "2" branch, the subcat_ extras here come from the adapter's
                    // courseMenu, courseImage, courseName and coursePrice fields, not from the
                    // tapped model.
                    i.putExtra("subcat_is_paid", holder.adapter.courseMenu);
                    i.putExtra("subcat_id", holder.adapter.courseImage);
                    i.putExtra("subcat_name", holder.adapter.courseName);
                    i.putExtra("subcat_price", holder.adapter.coursePrice);
                    holder.adapter.context.startActivity(i);
                }
            } else {
                // Without children the audio list opens directly, again with subcat_ extras taken
                // from the adapter rather than the model.
                Intent i = new Intent(holder.adapter.context, AudioListActivity.class);
                i.putExtra("category", categoryModel.getCategory());
                i.putExtra("category_id", categoryModel.getC_id());
                i.putExtra("main_cat_id", holder.adapter.courseLevel);
                i.putExtra("main_cat_name", holder.adapter.courseType);
                i.putExtra("subcat_is_paid", holder.adapter.courseMenu);
                i.putExtra("subcat_id", holder.adapter.courseImage);
                i.putExtra("subcat_name", holder.adapter.courseName);
                i.putExtra("subcat_price", holder.adapter.coursePrice);
                holder.adapter.context.startActivity(i);
            }
        }
    }
}
