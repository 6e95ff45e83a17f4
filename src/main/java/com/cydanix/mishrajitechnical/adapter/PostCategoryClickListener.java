/*
 * Opens the next screen for a tapped post category. Categories with children open a subcategory
 * screen; the level sent is mapped from the adapter's layoutType. Leaf categories open the post
 * list when the user is logged in, and the login screen otherwise, carrying the category's id and
 * name.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.PostSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.model.PostCategoryModel;

public final class PostCategoryClickListener implements View.OnClickListener {

    public final PostCategoryAdapter adapter;
    public final PostCategoryModel model;

    public PostCategoryClickListener(PostCategoryAdapter adapter, PostCategoryModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // Categories with children open without a login check; only leaves are gated.
        if (model.getChilds() != null) {
            Intent intent = new Intent(adapter.context, PostSubcategoryActivity.class);
            intent.putExtra("child", String.valueOf(model.getChilds()));
            intent.putExtra("category", model.getCategory());
            // Level mapping: "1" becomes "2", "2" becomes "3", and other layoutType values such as
            // "3" are passed through as they are.
            if (adapter.layoutType.equals("1")) {
                intent.putExtra("level", "2");
            } else if (adapter.layoutType.equals("2")) {
                intent.putExtra("level", "3");
            } else {
                intent.putExtra("level", adapter.layoutType);
            }
            adapter.context.startActivity(intent);
        } else {
            // A leaf opens its post list only for a logged-in session.
            if (adapter.sessionManager.isLoggedIn()) {
                Intent intent = new Intent(adapter.context, PostListActivity.class);
                intent.putExtra("c_id", model.getC_id());
                intent.putExtra("category", model.getCategory());
                adapter.context.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.context, SocialLoginActivity.class);
                // The login screen gets menu "2", with this category's id and name.
                intent.putExtra("menu", "2");
                intent.putExtra("c_id", model.getC_id());
                intent.putExtra("category", model.getCategory());
                adapter.context.startActivity(intent);
            }
        }
    }
}
