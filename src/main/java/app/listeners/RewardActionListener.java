/*
 * Handles the two buttons on a reward detail screen. Action 0 copies the reward's coupon code to
 * the clipboard and shows a toast. Any other action opens the category screen where the reward can
 * be used, chosen by the reward's category: "1" opens mock, "2" opens ebook, and anything else
 * opens the course category with the name "Video Course".
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseCategoryActivity;
import com.cydanix.mishrajitechnical.activity.EbookCategoryActivity;
import com.cydanix.mishrajitechnical.activity.MockCategoryActivity;
import com.cydanix.mishrajitechnical.activity.MyRewardsDetailActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class RewardActionListener implements View.OnClickListener {
    public final int action;
    public final MyRewardsDetailActivity activity;

    public RewardActionListener(MyRewardsDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) activity.activity
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // "Copied Code" is only the clip's label; the copied text is the coupon code
                // itself.
                ClipData clip = ClipData.newPlainText("Copied Code", activity.myRewardsModel.getCoupon_code());
                clipboard.setPrimaryClip(clip);
                new DisplayMessage().displayToastLong(activity.activity, "Copied Coupon Code");
                break;
            default:
                // Categories are compared as strings, so "1" and "2" must match exactly.
                if (activity.myRewardsModel.getCategory().equals("1")) {
                    activity.startActivity(new Intent(activity.activity, MockCategoryActivity.class));
                } else if (activity.myRewardsModel.getCategory().equals("2")) {
                    activity.startActivity(new Intent(activity.activity, EbookCategoryActivity.class));
                } else {
                    Intent intent = new Intent(activity.activity, CourseCategoryActivity.class);
                    intent.putExtra("category_name", "Video Course");
                    activity.startActivity(intent);
                }
        }
    }
}
