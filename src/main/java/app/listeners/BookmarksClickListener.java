/*
 * Routes taps on the bookmarks screen either to back navigation or to a saved-items screen,
 * choosing the destination from the action id fixed at construction. Ids 1 and 2 both open the
 * saved questions screen and differ only in the "type" extra, which is passed as the string "1" or
 * "0". Any id above 2 opens the video list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.MyBookmarksActivity;
import com.cydanix.mishrajitechnical.activity.SavedQuestionsActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;

public final class BookmarksClickListener implements View.OnClickListener {
    public final int actionId;
    public final MyBookmarksActivity activity;

    public BookmarksClickListener(MyBookmarksActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        MyBookmarksActivity activity = this.activity;
        switch (actionId) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // The intent takes the activity's own activity field as its context, while
                // startActivity is called on the activity itself.
                Intent intent = new Intent(activity.activity, SavedQuestionsActivity.class);
                intent.putExtra("type", "1");
                activity.startActivity(intent);
                return;
            case 2:
                Intent intent2 = new Intent(activity.activity, SavedQuestionsActivity.class);
                intent2.putExtra("type", "0");
                activity.startActivity(intent2);
                return;
            default:
                activity.startActivity(new Intent(activity.activity, VideoListActivity.class));
                return;
        }
    }
}
