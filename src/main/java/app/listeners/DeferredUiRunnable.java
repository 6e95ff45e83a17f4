/*
 * Runs one of a fixed set of deferred UI actions chosen by an index, against a target passed as a
 * plain Object. Most indexes stop the pull-to-refresh spinner on a particular list or category
 * screen. One asks for notification permission or checks for an update on the splash screen, and
 * two show a download-finished toast. The index and the target's runtime type must agree, because
 * each branch casts target to the class it expects and a mismatch throws ClassCastException. An
 * index outside 0 to 22 does nothing.
 */
package app.listeners;

import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cydanix.mishrajitechnical.activity.CourseListActivity;
import com.cydanix.mishrajitechnical.activity.EbookCategoryActivity;
import com.cydanix.mishrajitechnical.activity.EbookListActivity;
import com.cydanix.mishrajitechnical.activity.EbookOrdersActivity;
import com.cydanix.mishrajitechnical.activity.EbookSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.MockCatOrdersActivity;
import com.cydanix.mishrajitechnical.activity.MockCategoryActivity;
import com.cydanix.mishrajitechnical.activity.MockListActivity;
import com.cydanix.mishrajitechnical.activity.MockOrdersActivity;
import com.cydanix.mishrajitechnical.activity.PdfCategoryActivity;
import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.activity.PdfSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.PostCategoryActivity;
import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.PostSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.QuizCategoryActivity;
import com.cydanix.mishrajitechnical.activity.QuizListActivity;
import com.cydanix.mishrajitechnical.activity.QuizSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SplashActivity;
import com.cydanix.mishrajitechnical.activity.VideoCategoryActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.adapter.EbookListAdapter;
import com.cydanix.mishrajitechnical.adapter.PdfListAdapter;

public final class DeferredUiRunnable implements Runnable {
    /**
     * Picks the branch; the caller must pair it with a target of the matching class, for example 9
     * with a PdfCategoryActivity.
     */
    public final int index;
    /**
     * Kept as Object so one runnable class can serve every screen; it is cast only when run.
     */
    public final Object target;

    public DeferredUiRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                ((CourseListActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 1:
                ((EbookCategoryActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 2:
                ((EbookListActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 3:
                ((EbookOrdersActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 4:
                ((EbookSubcategoryActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 5:
                ((MockCatOrdersActivity) target).swipeRefreshLayout.setRefreshing(false);
                return;
            case 6:
                ((MockCategoryActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 7:
                ((MockListActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 8:
                ((MockOrdersActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 9:
                ((PdfCategoryActivity) target).swipeRefreshLayout.setRefreshing(false);
                return;
            case 10:
                ((PdfListActivity) target).swipeRefreshLayout.setRefreshing(false);
                return;
            case 11:
                ((PdfSubcategoryActivity) target).swipeRefreshLayout.setRefreshing(false);
                return;
            case 12:
                ((PostCategoryActivity) target).swipeRefreshLayout.setRefreshing(false);
                return;
            case 13:
                ((PostListActivity) target).swipeRefreshLayout.setRefreshing(false);
                return;
            case 14:
                ((PostSubcategoryActivity) target).swipeRefreshLayout.setRefreshing(false);
                return;
            case 15:
                ((QuizCategoryActivity) target).swipeRefreshLayout.setRefreshing(false);
                return;
            case 16:
                ((QuizListActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 17:
                ((QuizSubcategoryActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 18:
                SplashActivity splashActivity = (SplashActivity) target;
                // Notification permission has to be requested at runtime from API level 33 on;
                // older versions go straight to the update check below.
                if (Build.VERSION.SDK_INT >= 33) {
                    // A result other than 0, the granted value, means the permission is missing,
                    // so it is requested with request code 100 and this run ends without calling
                    // checkForUpdate.
                    if (ContextCompat.checkSelfPermission(splashActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                        ActivityCompat.requestPermissions(splashActivity, SplashActivity.notificationPermissions, 100);
                        return;
                    } else {
                        // The permission is already granted, so no prompt is shown and the update
                        // check runs at once.
                        splashActivity.checkForUpdate();
                        return;
                    }
                }
                splashActivity.checkForUpdate();
                return;
            case 19:
                ((VideoCategoryActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 20:
                ((VideoListActivity) target).refreshLayout.setRefreshing(false);
                return;
            case 21:
                // The target is cast to DownloadProgressPoller and its adapter to
                // EbookListAdapter, whose context hosts the toast; a duration of 0 is the short
                // toast length.
                Toast.makeText(((EbookListAdapter) ((com.google.android.gms.internal.ads.DownloadProgressPoller) target).adapter).context, "Download Compeleted", 0).show();
                return;
            case 22:
                // Works as index 21 does, except that the adapter must be a PdfListAdapter.
                Toast.makeText(((PdfListAdapter) ((com.google.android.gms.internal.ads.DownloadProgressPoller) target).adapter).context, "Download Compeleted", 0).show();
                return;
        }
    }
}
