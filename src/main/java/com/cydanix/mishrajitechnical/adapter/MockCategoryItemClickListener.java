/*
 * Routes a tap on a mock-test category row to its next screen, choosing by the adapter's menu
 * value. For menu "1" the user must be logged in and is sent to the category detail screen. For
 * menu "2", and for any other value, rows with children open a deeper subcategory screen and rows
 * without children open the test list. The branches differ in where the subcat extras come from:
 * menu "2" takes them from the tapped model, other values take them from the adapter. In the
 * other-values path, a child group whose is_paid is "0" triggers a network lookup instead of
 * opening a screen.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.MockCategoryDetailActivity;
import com.cydanix.mishrajitechnical.activity.MockListActivity;
import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;

import helpers.CoinsRequestParams;

public final class MockCategoryItemClickListener implements View.OnClickListener {

    public final MockCategoryAdapter.Holder holder;

    public MockCategoryItemClickListener(MockCategoryAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int pos = holder.getAdapterPosition();
        QuizCategoryModel model = holder.adapter.categoryList.get(pos);

        // Menu "1" is the top level: the tapped row becomes the main category passed onward.
        if (holder.adapter.menu.equals("1")) {
            // Logged-out users go to login. They get "nav" as the menu and the literal string
            // "null" for the category extras, so no category is carried to that screen.
            if (!holder.adapter.sessionManager.isLoggedIn()) {
                Intent intent = new Intent(holder.adapter.context, SocialLoginActivity.class);
                intent.putExtra("menu",     "nav");
                intent.putExtra("c_id",     "null");
                intent.putExtra("category", "null");
                holder.adapter.context.startActivity(intent);

            } else {
                Intent intent = new Intent(holder.adapter.context, MockCategoryDetailActivity.class);
                // Passes the adapter's coins value and this row's id, name, price and description
                // as the main category of the detail screen at level "2".
                intent.putExtra("coins_1inr",    holder.adapter.coins);
                intent.putExtra("type",          holder.adapter.type);
                intent.putExtra("level",         "2");
                intent.putExtra("main_cat_id",   model.getC_id());
                intent.putExtra("main_cat_name", model.getCategory());
                intent.putExtra("main_cat_price", model.getC_price());
                intent.putExtra("description",   model.getDescription());
                // The children are passed as their string form, not as a structured extra.
                intent.putExtra("child", String.valueOf(model.getChilds()));
                holder.adapter.context.startActivity(intent);
            }

        } else if (holder.adapter.menu.equals("2")) {
            // Menu "2": the tapped row is itself the subcategory. A row with children opens level
            // "3", and the row's own is_paid, id, name and price go out as the subcat values.
            if (model.getChilds() != null) {
                Intent intent = new Intent(holder.adapter.context, MockSubcategoryActivity.class);
                intent.putExtra("type",          holder.adapter.type);
                intent.putExtra("level",         "3");
                intent.putExtra("category",      model.getCategory());
                intent.putExtra("child", String.valueOf(model.getChilds()));
                // The main category comes from the adapter, which received it from the earlier
                // level.
                intent.putExtra("main_cat_id",   holder.adapter.mainCatId);
                intent.putExtra("main_cat_name", holder.adapter.mainCatName);
                intent.putExtra("subcat_is_paid", model.getIs_paid());
                intent.putExtra("subcat_id",     model.getC_id());
                intent.putExtra("subcat_name",   model.getCategory());
                intent.putExtra("subcat_price",  model.getC_price());
                holder.adapter.context.startActivity(intent);
            } else {
                // A leaf row opens the test list directly, and its id is passed as both
                // category_id and subcat_id.
                Intent intent = new Intent(holder.adapter.context, MockListActivity.class);
                intent.putExtra("category",      model.getCategory());
                intent.putExtra("category_id",   model.getC_id());
                intent.putExtra("type",          holder.adapter.type);
                intent.putExtra("main_cat_id",   holder.adapter.mainCatId);
                intent.putExtra("main_cat_name", holder.adapter.mainCatName);
                intent.putExtra("subcat_is_paid", model.getIs_paid());
                intent.putExtra("subcat_id",     model.getC_id());
                intent.putExtra("subcat_name",   model.getCategory());
                intent.putExtra("subcat_price",  model.getC_price());
                holder.adapter.context.startActivity(intent);
            }

        } else {
            // Any other menu value is a deeper level: the subcat extras are the adapter's stored
            // values, so the subcategory picked higher up is carried forward rather than replaced
            // by this row.
            if (model.getChilds() != null) {
                // An is_paid of "0" on a row with children starts a server lookup instead of
                // navigating. The listener that receives the reply decides what happens next.
                if (model.getIs_paid().equals("0")) {
                    MockCategoryAdapter adapter = holder.adapter;
                    // The request parameters hold category_id set to this row's id, built together
                    // with the adapter's progress dialog.
                    HashMap<String, String> stringParam =
                            CoinsRequestParams.withParam(adapter.progressDialog, "category_id", model.getC_id());
                    // handles the response of the order lookup
                    com.google.common.reflect.SingleCategoryResultListener response2 = new com.google.common.reflect.SingleCategoryResultListener(
                            adapter, model.getCategory(), model.getC_id(), 28);
                    // The request runs asynchronously, so onClick returns before any reply
                    // arrives.
                    new VolleyApi(adapter.context,
                            "https://app-backend.example/crm/mobileapp11/getQuizCatOrdersChilds",
                            stringParam, response2).getResponse();

                } else {
                    // Any other is_paid value opens the next subcategory level directly.
                    Intent intent = new Intent(holder.adapter.context, MockSubcategoryActivity.class);
                    intent.putExtra("type",          holder.adapter.type);
                    intent.putExtra("level",         "3");
                    intent.putExtra("category",      model.getCategory());
                    intent.putExtra("child", String.valueOf(model.getChilds()));
                    intent.putExtra("main_cat_id",   holder.adapter.mainCatId);
                    intent.putExtra("main_cat_name", holder.adapter.mainCatName);
                    intent.putExtra("subcat_is_paid", holder.adapter.subcatIsPaid);
                    intent.putExtra("subcat_id",     holder.adapter.subcatId);
                    intent.putExtra("subcat_name",   holder.adapter.subcatName);
                    intent.putExtra("subcat_price",  holder.adapter.subcatPrice);
                    holder.adapter.context.startActivity(intent);
                }
            } else {
                // A leaf row at this depth opens the test list. It keeps the adapter's subcat
                // values and passes this row only as category and category_id.
                Intent intent = new Intent(holder.adapter.context, MockListActivity.class);
                intent.putExtra("category",      model.getCategory());
                intent.putExtra("category_id",   model.getC_id());
                intent.putExtra("type",          holder.adapter.type);
                intent.putExtra("main_cat_id",   holder.adapter.mainCatId);
                intent.putExtra("main_cat_name", holder.adapter.mainCatName);
                intent.putExtra("subcat_is_paid", holder.adapter.subcatIsPaid);
                intent.putExtra("subcat_id",     holder.adapter.subcatId);
                intent.putExtra("subcat_name",   holder.adapter.subcatName);
                intent.putExtra("subcat_price",  holder.adapter.subcatPrice);
                holder.adapter.context.startActivity(intent);
            }
        }
    }
}
