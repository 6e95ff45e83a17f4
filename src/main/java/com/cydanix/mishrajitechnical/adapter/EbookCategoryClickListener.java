/*
 * Opens the next screen for the e-book category row this listener was built with. A model with
 * children opens the subcategory screen. A model without children opens the description screen for
 * signed-in users and the social login screen otherwise. The adapter's categoryId, categoryName
 * and categoryCode travel along as extras, sometimes under keys whose names differ from the
 * fields.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.cydanix.mishrajitechnical.activity.EbookSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.model.EbookCategoryModel;

public final class EbookCategoryClickListener implements View.OnClickListener{
    /**
     * The model is fixed when the listener is created, so each bound row needs its own listener
     * instance.
     */
    public final EbookCategoryModel model;
    public final EbookCategoryAdapter adapter;

    public EbookCategoryClickListener(EbookCategoryAdapter adapter, EbookCategoryModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        if (model.getChilds() != null) {
            Intent Intent = new Intent(adapter.context, EbookSubcategoryActivity.class);
            Intent.putExtra("child", String.valueOf(model.getChilds()));
            Intent.putExtra("category", model.getTitle());
            // The keys level, description and coins_1inr receive categoryId, categoryName and
            // categoryCode respectively.
            Intent.putExtra("level", adapter.categoryId);
            Intent.putExtra("description", adapter.categoryName);
            Intent.putExtra("coins_1inr", adapter.categoryCode);
            adapter.context.startActivity(Intent);
        } else {
            if (adapter.sessionManager.isLoggedIn()) {
                Intent Intent = new Intent(adapter.context, EbookCategoryDescriptionActivity.class);
                // Only when categoryId is "1" does the model's own description go out; any other
                // value sends the adapter's categoryName instead.
                if (adapter.categoryId.equals("1")) {
                    Intent.putExtra("description", model.getDescription());
                } else {
                    Intent.putExtra("description", adapter.categoryName);
                }
                Intent.putExtra("c_id", model.getC_id());
                Intent.putExtra("category", model.getTitle());
                Intent.putExtra("amount", model.getC_price());
                Intent.putExtra("coins_1inr", adapter.categoryCode);
                adapter.context.startActivity(Intent);
            } else {
                Intent Intent = new Intent(adapter.context, SocialLoginActivity.class);
                Intent.putExtra("menu", "1");
                Intent.putExtra("c_id", model.getC_id());
                // The login screen gets the fixed label "E-Book" rather than the category title,
                // along with menu "1".
                Intent.putExtra("category", "E-Book");
                Intent.putExtra("amount", model.getC_price());
                Intent.putExtra("coins_1inr", adapter.categoryCode);
                if (adapter.categoryId.equals("1")) {
                    Intent.putExtra("description", model.getDescription());
                } else {
                    Intent.putExtra("description", adapter.categoryName);
                }
                adapter.context.startActivity(Intent);
            }
        }
    }
}
