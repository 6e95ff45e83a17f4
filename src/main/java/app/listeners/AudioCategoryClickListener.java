/*
 * Handles a click on the audio category detail screen in one of two ways, chosen by the mode fixed
 * at construction. Mode 0 opens AudioSubcategoryActivity with six string extras copied from the
 * detail screen's own launch intent. Any other mode acts like the back button.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioCategoryDetailActivity;
import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;

public final class AudioCategoryClickListener implements View.OnClickListener {

    private final int mode;

    private final AudioCategoryDetailActivity activity;

    public AudioCategoryClickListener(AudioCategoryDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity.activity, AudioSubcategoryActivity.class);
                intent.putExtra("coins_1inr", activity.getIntent().getStringExtra("coins_1inr"));
                intent.putExtra("level", activity.getIntent().getStringExtra("level"));
                intent.putExtra("main_cat_id", activity.getIntent().getStringExtra("main_cat_id"));
                intent.putExtra("main_cat_name", activity.getIntent().getStringExtra("main_cat_name"));
                intent.putExtra("main_cat_price", activity.getIntent().getStringExtra("main_cat_price"));
                intent.putExtra("child", activity.getIntent().getStringExtra("child"));
                // finish runs before startActivity, so the detail screen leaves the back stack.
                // Back from the subcategory screen therefore does not return here. Both the intent
                // and the start use the activity field of the detail activity as their context.
                activity.finish();
                activity.activity.startActivity(intent);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
