/*
 * Handles clicks in MockCategoryDetailActivity by mode. Mode 0 opens MockSubcategoryActivity and
 * copies seven extras unchanged from this screen's intent; any other value acts as back. The
 * detail screen is finished before the new one starts, so it leaves the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.MockCategoryDetailActivity;
import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;

public final class MockCategoryClickListener implements View.OnClickListener {
   public final int mode;
   public final MockCategoryDetailActivity activity;

   public MockCategoryClickListener(MockCategoryDetailActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MockCategoryDetailActivity detail = activity;
      switch (mode) {
         case 0:
            Intent intent = new Intent(detail.activity, MockSubcategoryActivity.class);
            // Extras are copied as strings. A missing extra is passed on as null rather than
            // causing a failure here.
            intent.putExtra("coins_1inr", detail.getIntent().getStringExtra("coins_1inr"));
            intent.putExtra("type", detail.getIntent().getStringExtra("type"));
            intent.putExtra("level", detail.getIntent().getStringExtra("level"));
            intent.putExtra("main_cat_id", detail.getIntent().getStringExtra("main_cat_id"));
            intent.putExtra("main_cat_name", detail.getIntent().getStringExtra("main_cat_name"));
            intent.putExtra("main_cat_price", detail.getIntent().getStringExtra("main_cat_price"));
            intent.putExtra("child", detail.getIntent().getStringExtra("child"));
            detail.finish();
            detail.activity.startActivity(intent);
            break;
         default:
            detail.onBackPressed();
      }

   }
}
