/*
 * Drives the app's free-video, free-PDF and study-post screens end to end under Robolectric,
 * starting on the home screen or on a single screen and asserting which activity is current and
 * which texts it shows. Each test reads the backend through AppDriver, and several log in first
 * through StartUpTest.logIn, because the leaf PDF and post categories send a logged-out user to
 * the login screen. The last test edits the backend's stored data before starting screens, to show
 * the empty-list messages and the error view after a refused call.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.MyBookmarksActivity;
import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.activity.PdfSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.PostDetailActivity;
import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.PostSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.activity.VideoCategoryActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** J36 free videos, J37 playing a free video, J38 free PDFs, J39 study posts. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /**
     * Backend whose stored JSON data the last test edits before any screen loads.
     */
    private StandInBackend backend;

    /**
     * Runs before every test, so each test works on the backend AppDriver.backend() returns at
     * that point.
     */
    @Before
    public void backend() throws Exception {
        backend = AppDriver.backend();
    }

    /**
     * Opens HomeActivity in a new AppDriver; most tests begin here and move on by clicking view
     * ids or tapping row texts.
     */
    private static AppDriver home() throws Exception {
        return new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    @Test
    public void freeVideosOpenFromHomeByCategoryAndAsTutorials() throws Exception {
        AppDriver app = home().click("cv_video");
        assertEquals(VideoCategoryActivity.class, app.current().getClass());
        String texts = app.texts();
        assertTrue(texts, texts.contains("Maths Tricks") && texts.contains("English Grammar"));
        // The image URL shows up in the screen texts in a bracketed image form, so a category's
        // icon can be checked without decoding a bitmap.
        assertTrue(texts, texts.contains("[image http://learning.example/crm/images/purple.png]"));
        app.tapText("Maths Tricks");
        assertEquals(VideoListActivity.class, app.current().getClass());
        texts = app.texts();
        assertTrue(texts, texts.contains("Multiply in 5 seconds") && texts.contains("Algebra identities"));
        assertTrue(texts, texts.contains("[image http://img.youtube.com/vi/M7lc1UVf-VE/0.jpg]"));
        // This row belongs to the other category ("Current Affairs", as the player test shows), so
        // its absence shows that the list is filtered by the tapped category.
        assertFalse(texts, texts.contains("Weekly current affairs"));

        // Two back presses, each followed by settle(), return from the video list through the
        // category screen to home, where the tutorial tile is clicked.
        app.current().onBackPressed();
        app.settle().current().onBackPressed();
        app.settle().click("rlVideoTutorial");
        texts = app.texts();
        assertTrue(texts, texts.contains("Video Tutorial") && texts.contains("Tenses in 10 minutes") && texts.contains("How to use Brightpath"));
        // A category row must not appear among the tutorial rows, so the two lists are kept apart.
        assertFalse(texts, texts.contains("Multiply in 5 seconds"));
    }

    @Test
    public void aBookmarkedVideoIsListedAmongTheSavedVideos() throws Exception {
        // The saved-video list is checked empty first, so the later assertion proves that the
        // bookmark added it.
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MyBookmarksActivity.class)).click("llVideo");
        assertTrue(app.texts(), app.texts().contains("No Saved Video Found"));
        app.current().onBackPressed();
        app.settle();

        // Opens the list of category 2 straight from an intent on the same driver, so pressing
        // back returns to the bookmarks screen.
        app.start(new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("c_id", "2").putExtra("category", "Current Affairs"));
        app.click("imgBookmark");
        app.current().onBackPressed();
        app.settle().click("llVideo");
        // The saved-video list uses VideoListActivity again, titled "Saved Videos" rather than a
        // category name.
        assertEquals(VideoListActivity.class, app.current().getClass());
        String texts = app.texts();
        assertTrue(texts, texts.contains("Saved Videos") && texts.contains("Weekly current affairs"));
        // Only the bookmarked row is listed, and the empty message is gone.
        assertFalse(texts, texts.contains("No Saved Video Found") || texts.contains("Tenses in 10 minutes"));
    }

    @Test
    public void aVideoRowPlaysInThePlayerItsLinkCallsFor() throws Exception {
        // Taps through home, the category, then a row; this row opens the plain
        // VideoPlayerActivity and not the embed player.
        AppDriver app = home().click("cv_video").tapText("Current Affairs").tapText("Weekly current affairs");
        assertEquals(VideoPlayerActivity.class, app.current().getClass());
        String texts = app.texts();
        assertTrue(texts, texts.contains("Weekly current affairs") && texts.contains("Current Affairs"));
        // the list under the player comes from getVideoList too
        assertTrue(texts, texts.contains("Squares of numbers near 100"));

        // inside a player, a row of the other kind opens the other player
        app.tapText("Multiply in 5 seconds");
        // The tapped row is of the other kind, so the embed activity opens and loads the video id
        // from the row's thumbnail URL, with autoplay set.
        assertEquals(YoutubePlayerEmbedActivity.class, app.current().getClass());
        WebView player = (WebView) app.view("playerView");
        assertEquals("https://www.youtube.com/embed/M7lc1UVf-VE?autoplay=1", shadowOf(player).getLastLoadedUrl());
        assertTrue(app.texts(), app.texts().contains("Multiply in 5 seconds"));
        // Tapping a row of the first kind from inside the embed player goes back to
        // VideoPlayerActivity.
        app.tapText("Squares of numbers near 100");
        assertEquals(VideoPlayerActivity.class, app.current().getClass());
    }

    @Test
    public void aLoggedInUserBrowsesFreePdfsAndDownloadsOne() throws Exception {
        // PDF sub-lists need a logged-in user; a logged-out user is sent to login, as the later
        // test shows.
        StartUpTest.logIn("1", "2");
        AppDriver app = home().click("cv_freePdf");
        assertTrue(app.texts(), app.texts().contains("Previous Year Papers") && app.texts().contains("Formula Sheets"));
        app.tapText("Previous Year Papers");
        assertEquals(PdfSubcategoryActivity.class, app.current().getClass());
        app.tapText("SSC Papers");
        assertEquals(PdfListActivity.class, app.current().getClass());
        String texts = app.texts();
        assertTrue(texts, texts.contains("SSC Papers") && texts.contains("SSC CGL 2024 Tier 1 Paper") && texts.contains("SSC CHSL 2024 Paper"));
        // This paper belongs to another subcategory, so it must not appear in this list.
        assertFalse(texts, texts.contains("RRB NTPC 2023 Paper"));

        // Clicking download twice still leaves one request in the DownloadManager shadow (the
        // count below is 1).
        app.click("imgDownload");
        app.click("imgDownload");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.current().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("http://learning-site.example/crm/docs/sample.pdf", shadowOf(request).getUri().toString());
        // Marking the request successful and settling delivers the completion, which the app
        // reports with this toast; the expected text matches the app's own string.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.settle();
        assertEquals("Download Compeleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoggedInUserReadsAStudyPost() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = home().click("cv_studyMatrial");
        assertTrue(app.texts(), app.texts().contains("Study Notes") && app.texts().contains("Exam Strategy"));
        app.tapText("Study Notes");
        assertEquals(PostSubcategoryActivity.class, app.current().getClass());
        app.tapText("History Notes");
        assertEquals(PostListActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("The Gupta Empire"));
        assertFalse(app.texts(), app.texts().contains("Fundamental Rights"));
        app.tapText("The Gupta Empire");
        assertEquals(PostDetailActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("The Gupta Empire"));
        String html = shadowOf((WebView) app.view("web_description1")).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("golden age under Chandragupta II"));
        assertTrue(shadowOf((WebView) app.view("web_description2")).getLastLoadDataWithBaseURL().data.contains("Samudragupta"));
    }

    @Test
    public void leafPdfAndPostCategoriesAskALoggedOutUserToLogIn() throws Exception {
        // Logged out, a leaf PDF category opens SocialLoginActivity and passes which menu and
        // category to return to.
        AppDriver app = home().click("cv_freePdf").tapText("Formula Sheets");
        assertEquals(SocialLoginActivity.class, app.current().getClass());
        assertEquals("4", app.current().getIntent().getStringExtra("menu"));
        assertEquals("2", app.current().getIntent().getStringExtra("c_id"));

        // Post categories pass menu "2", where PDF categories pass "4".
        app = home().click("cv_studyMatrial").tapText("Exam Strategy");
        assertEquals(SocialLoginActivity.class, app.current().getClass());
        assertEquals("2", app.current().getIntent().getStringExtra("menu"));
    }

    @Test
    public void emptyListsAndRefusedCallsShowTheirMessages() throws Exception {
        StartUpTest.logIn("1", "2");
        // JsonObject.add replaces the existing "posts", "pdfs" and "videos" arrays with empty
        // ones, so every list request below comes back with no rows.
        backend.store().data().add("posts", new JsonArray());
        backend.store().data().add("pdfs", new JsonArray());
        backend.store().data().add("videos", new JsonArray());
        Context c = RuntimeEnvironment.getApplication();
        AppDriver app = new AppDriver().start(new Intent(c, PostListActivity.class).putExtra("c_id", "2").putExtra("category", ""));
        // The category name is still expected on screen even though the "category" extra is empty.
        assertTrue(app.texts(), app.texts().contains("No Data Found") && app.texts().contains("Exam Strategy"));
        app.start(new Intent(c, PdfListActivity.class).putExtra("c_id", "2").putExtra("category", "Formula Sheets"));
        assertTrue(app.texts(), app.texts().contains("No PDF Found"));
        app.start(new Intent(c, VideoListActivity.class).putExtra("c_id", "2").putExtra("category", "Current Affairs"));
        assertTrue(app.texts(), app.texts().contains("No Record Found"));

        // Changing the stored apiKey makes the backend refuse the app's calls, so the categories
        // do not load and the error view is shown.
        backend.store().data().getAsJsonObject("settings").addProperty("apiKey", "another-key");
        app.start(new Intent(c, VideoCategoryActivity.class));
        assertFalse(app.texts(), app.texts().contains("Maths Tricks"));
        assertTrue(app.view("errorTextView").isShown());
    }
}
