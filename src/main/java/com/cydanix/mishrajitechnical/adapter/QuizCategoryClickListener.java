/*
 * Routes a tap on a quiz category. Categories with children open the subcategory screen with no
 * login check. Leaf categories open the quiz list for a logged-in user, and otherwise open the
 * login screen with "nav" as the menu and the literal string "null" as the category extras. Both
 * the subcategory and list screens receive the adapter's layoutType as type.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.QuizListActivity;
import com.cydanix.mishrajitechnical.activity.QuizSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;

public final class QuizCategoryClickListener implements View.OnClickListener {

    public final QuizCategoryAdapter adapter;
    public final QuizCategoryModel model;

    public QuizCategoryClickListener(QuizCategoryAdapter adapter, QuizCategoryModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // The children check comes before the login check, so only leaf categories are gated
        // behind login.
        if (model.getChilds() != null) {
            Intent intent = new Intent(adapter.context, QuizSubcategoryActivity.class);
            intent.putExtra("child", String.valueOf(model.getChilds()));
            intent.putExtra("category", model.getCategory());
            // type comes from adapter.layoutType on both the subcategory and list paths.
            intent.putExtra("type", adapter.layoutType);
            adapter.context.startActivity(intent);
        } else if (adapter.sessionManager.isLoggedIn()) {
            Intent intent = new Intent(adapter.context, QuizListActivity.class);
            intent.putExtra("c_id", model.getC_id());
            intent.putExtra("category", model.getCategory());
            intent.putExtra("type", adapter.layoutType);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, SocialLoginActivity.class);
            intent.putExtra("menu", "nav");
            // No category is forwarded to login here, unlike the PDF and post paths.
            intent.putExtra("c_id", "null");
            intent.putExtra("category", "null");
            adapter.context.startActivity(intent);
        }
    }
}
