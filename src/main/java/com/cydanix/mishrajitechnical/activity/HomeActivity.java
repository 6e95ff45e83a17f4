/*
 * Runs the app's home screen. It sets up ad views, the toolbar, a side navigation drawer whose
 * items depend on login state, click handlers on the home tiles, and an image slider with dot
 * indicators, then asks the backend for home data. Clicks and network responses go to listener
 * objects built with this activity, most of them with an integer code, and the fields and helpers
 * are public so code outside the class can reach them. Auto-sliding is driven by a Handler post
 * plus a Timer, which are cancelled on pause and recreated on resume. Back shows a toast on the
 * first press and a rating dialog on a press made while the flag from the first is still set.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ModelClickListener;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.reflect.BitmapOptionsHook;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.SliderAdapter;
import com.cydanix.mishrajitechnical.model.SliderModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;
import com.cydanix.mishrajitechnical.utils.WrapContentViewPager;
import com.cydanix.mishrajitechnical.utils.ZoomOutPageTransformer;

import app.listeners.InitializationCompleteListener;
import app.listeners.NoOpAdListener;
import app.listeners.HomeMenuClickListener;
import app.listeners.HomeRefreshListener;
import app.listeners.HomeTaskRunnable;
import app.listeners.HomeLogoutDialogListener;
import app.listeners.HomeVolleyListener;
import app.listeners.HomePageChangeListener;
import app.listeners.InterstitialAdLoader;
import app.listeners.ActivityTimerTask;
import app.listeners.HomeWhatsAppClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Also serves as the drawer's item listener, so taps on drawer menu items arrive in
 * onNavigationItemSelected below.
 */
public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Starting value for currentSlide, so a fresh activity begins on the first slide, index 0.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set to this in onCreate and passed wherever a Context or the activity is needed, including
     * dialogs, intents and the session manager.
     */
    public HomeActivity homeContext;
    public DisplayMessage displayMessage;
    public SessionManager sessionManager;
    public ProgressDialog progressDialog;
    public RelativeLayout rootLayout;              // Layout view containing home activity views
    public DrawerLayout drawerLayout;              // Navigation drawer layout occupies side section of the screen
    public NavigationView navigationView;          // Side navigation view containing menu list
    public AppCompatImageView whatsappImage;       // Image view to open whatsapp messsenger
    public SwipeRefreshLayout refreshLayout;       // Layout during refresh containing refresh and error layouts
    public RelativeLayout errorLayout;             // Layout on error containing error message text view and retry button
    public AppCompatTextView errorText;            // TextView to display error message
    public AppCompatTextView userNameText;         // TextView to display name of user after login
    public AppCompatButton retryButton;                // Button to reload app
    public WrapContentViewPager viewPager;         // View pager used as media slider
    public LinearLayout sliderDotsLayout;          // Linear layout containing slider image location dots
    /**
     * Raw list that the slider adapter reads directly in setupSlider; fetchHomeData clears it on a
     * pull-to-refresh.
     */
    public ArrayList sliderItems;                  // List of pojo class objects containing slider items
    /**
     * showPopupImage reads element 0 of this list, so it must hold at least one item before that
     * call.
     */
    public ArrayList popupItems;               // List of pojo class objects containing popup image items
    public InterstitialAd interstitialAd;

    // Facebook banner ad
    public com.facebook.ads.AdView bannerAdView;

    @Override
    public void onDestroy() {
        // The banner is created in onCreate, but the check keeps this from failing if the activity
        // is destroyed before that assignment ran.
        if (bannerAdView != null) {
            // Releases the banner ad before the framework tears down the activity.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    public AlertDialog ratingDialog;
    /**
     * Reset to 0 by fetchHomeData on a refresh so a reload starts again from the first slide.
     */
    public int currentSlide = DEFAULT_VALUE;       // Integer containing the current slide being displayed in slider view pager
    /**
     * Sized to slideCount in setupSlider; element 0 is given the selected-dot drawable when the
     * slider is built.
     */
    public AppCompatImageView[] dotImages;         // ImageViews containing slide location indicators below view pager
    public AlertDialog popupDialog;
    /**
     * Created in startSliderTimer, so it stays null until the slider has been set up once;
     * stopSliderTimer and onResume use that null check to tell whether a slider exists.
     */
    public Handler sliderHandler;                  // Handler for running slider view pager
    public HomeTaskRunnable sliderRunnable;
    /**
     * A cancelled Timer cannot be scheduled again, which is why startSliderTimer builds a new one
     * on every call.
     */
    public Timer sliderTimer;
    /**
     * 5 * 1000 = 5000 ms, the delay before the first post of sliderRunnable.
     */
    public final int initialDelay = 5 * 1000;          // Initial delay in milliseconde before slider begin auto scolling
    /**
     * 5000 ms before the Timer task first runs; it matches initialDelay, so the Handler post and
     * the first Timer run are both due about five seconds after start.
     */
    public final int timerDelay = 5 * 1000;            // Delay before slider view pager begain auto sliding
    /**
     * 5000 ms between later runs of the Timer task.
     */
    public final int timerPeriod = 5 * 1000;           // Time period between to slides
    /**
     * Set on the first back press; while it stays true, the next press opens the rating dialog
     * instead of the toast.
     */
    public boolean backPressedOnce = false;        // Will be set to true if back button has once been pressed
    /**
     * True only when the launching intent carried the extra from with the value splash.
     */
    public boolean from_splash = false;
    public int slideCount;                         // Integer containing total number of pages in view pager slider

    //initialize the layout and use the functionality
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new InitializationCompleteListener(this, 6));

        // One empty request shared by the interstitial load; the loader object receives the result
        // asynchronously.
        AdRequest adRequest1 = new AdRequest.Builder().build();

        InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID", adRequest1, new InterstitialAdLoader(this, 0));

        // Facebook banner ad
        // Instantiate an AdView view
        bannerAdView = new com.facebook.ads.AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adViewFb1);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

        // Request an ad
        NoOpAdListener adListener = new NoOpAdListener();
        // The banner is added to its container first and then asked to load, with a listener
        // object attached to the load configuration.
        bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(adListener).build());

        // Set all layout elements to their objects
        getWindow().setStatusBarColor(Color.BLACK);
        // From here on, homeContext is used as the Context for helpers, dialogs and intents.
        homeContext = HomeActivity.this;
        displayMessage = new DisplayMessage();
        sessionManager = new SessionManager(homeContext);
        // Built once here and reused; fetchHomeData and fetchSingleCategory show it before each
        // request.
        progressDialog = CustomProgressDialog.getProgressDialog(homeContext);
        rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        // Set UP toolbar as action bar
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar layout supplies its own views, so the default action bar title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set up navigation drawer
        navigationView = (NavigationView) findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Passing null turns off tinting, so drawer icons keep the colours of their drawables.
        navigationView.setItemIconTintList(null);
        // Must run after navigationView is assigned, because updateNavMenu reads its menu.
        updateNavMenu();
        userNameText = findViewById(R.id.txtUserName);
        if (!sessionManager.isLoggedIn()) {
            userNameText.setText("User");
        } else {
            // String concatenation turns a missing name into the text null rather than throwing.
            userNameText.setText("" + sessionManager.getUserDetails().get("name"));
        }
        // Set blinking animation on reward image
        AppCompatImageView rewardImage = findViewById(R.id.imgReward);
        Animation animation = AnimationUtils.loadAnimation(homeContext, R.anim.blink);
        rewardImage.setAnimation(animation);

        // Set up whatsapp image
        whatsappImage = (AppCompatImageView) findViewById(R.id.imgWhatsapp);
        // Loads the drawable as an animated GIF, so it plays instead of showing a single frame.
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new HomeWhatsAppClickListener(this));

        // Set up menu click listeners
        findViewById(R.id.imgToggle).setOnClickListener(new HomeMenuClickListener(this, 15));
        // Every tile and toolbar view shares HomeMenuClickListener, each with a distinct integer
        // code passed alongside the activity.
        findViewById(R.id.imgNotification).setOnClickListener(new HomeMenuClickListener(this, 16));
        findViewById(R.id.imgProfile).setOnClickListener(new HomeMenuClickListener(this, 17));
        findViewById(R.id.rlShare).setOnClickListener(new HomeMenuClickListener(this, 18));
        findViewById(R.id.rlVideoTutorial).setOnClickListener(new HomeMenuClickListener(this, 19));

        // Remember a launch from splash, or open video or audio categories according to parameters
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("splash")) {
            // Checking hasExtra first keeps getStringExtra from being called on an absent key.
            // Only the splash case records a flag; the video and audio cases open their category
            // screens on top of the home screen straight away.
            from_splash = true;
        } else if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("video")) {
            startActivity(new Intent(homeContext, VideoCategoryActivity.class));
        } else if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("audio")) {
            startActivity(new Intent(homeContext, AudioCategoryActivity.class));
        }

        // Set up views
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        errorLayout = (RelativeLayout) findViewById(R.id.rlError);
        errorText = (AppCompatTextView) findViewById(R.id.errorTextView);
        retryButton = (AppCompatButton) findViewById(R.id.btnRetry);
        viewPager = (WrapContentViewPager) findViewById(R.id.viewPager);
        sliderDotsLayout = (LinearLayout) findViewById(R.id.llSliderDots);
        sliderItems = new ArrayList();
        popupItems = new ArrayList<>();
        // The retry button uses code 0 of the shared listener.
        retryButton.setOnClickListener(new HomeMenuClickListener(this, 0));

        // Reload home page data when the layout is pulled to refresh
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));

        // Set on click listener for company info
        findViewById(R.id.llCompany).setOnClickListener(new HomeMenuClickListener(this, 1));
        // Called only after refreshLayout, sliderDotsLayout and both lists are assigned, since
        // fetchHomeData reads all of them.
        fetchHomeData();

        // Set on click listener for online corses
        findViewById(R.id.cv_course).setOnClickListener(new HomeMenuClickListener(this, 2));
        findViewById(R.id.cv_ebook).setOnClickListener(new HomeMenuClickListener(this, 3));
        findViewById(R.id.cv_mokeTest).setOnClickListener(new HomeMenuClickListener(this, 4));
        findViewById(R.id.cv_studyMatrial).setOnClickListener(new HomeMenuClickListener(this, 5));
        findViewById(R.id.cv_freeQuiz).setOnClickListener(new HomeMenuClickListener(this, 6));
        findViewById(R.id.cv_video).setOnClickListener(new HomeMenuClickListener(this, 7));
        findViewById(R.id.cv_freePdf).setOnClickListener(new HomeMenuClickListener(this, 8));
        findViewById(R.id.cv_audioRevision).setOnClickListener(new HomeMenuClickListener(this, 9));
        findViewById(R.id.btnMyOrders).setOnClickListener(new HomeMenuClickListener(this, 10));

        // Set on click listener for Daily Rewards page
        findViewById(R.id.btnMyRewards).setOnClickListener(new HomeMenuClickListener(this, 11));
    }

    // Fetch data to be displayed in main page of home activity
    public final void fetchHomeData() {
        // The dialog is shown before the request starts; this method does not dismiss it.
        progressDialog.show();

        // On a pull-to-refresh, the previous load's dots, auto-slide timer, slide index and item
        // lists are cleared first so none of them remain alongside the new data. On the first call
        // from onCreate the layout is not refreshing, and this block is skipped.
        if (refreshLayout.isRefreshing()) {
            sliderDotsLayout.removeAllViews();
            stopSliderTimer();
            currentSlide = 0;
            sliderItems.clear();
            popupItems.clear();
        }

        // Home data is requested with an empty parameter map; the response goes to
        // HomeVolleyListener with code 0.
        HashMap<String, String> paramsMap = new HashMap<>();
        VolleyApi volleyApi = new VolleyApi(homeContext, "http://app-backend.example/crm/mobileapp11/getHomeData", paramsMap, new HomeVolleyListener(this, 0));
        volleyApi.getResponse();
    }

    // Set up side navigation bar menu according to user login status
    public final void updateNavMenu() {
        Menu menu = navigationView.getMenu();
        // A new SessionManager is created on each call so the login state is read fresh, for
        // example after returning from the login screen via onRestart.
        sessionManager = new SessionManager(homeContext);
        // Logged in: logout and profile are shown and login is hidden. Logged out: the reverse.
        // Exactly one of the two groups is visible at any time.
        if (sessionManager.isLoggedIn()) {
            menu.findItem(R.id.nav_logout).setVisible(true);
            menu.findItem(R.id.nav_profile).setVisible(true);
            menu.findItem(R.id.nav_login).setVisible(false);
        } else {
            menu.findItem(R.id.nav_logout).setVisible(false);
            menu.findItem(R.id.nav_profile).setVisible(false);
            menu.findItem(R.id.nav_login).setVisible(true);
        }
    }

    // Setup adapter for view pager slider and start auto sliding
    public static void setupSlider(HomeActivity activity) {

        // Static and given the activity explicitly, so it can be called with any HomeActivity
        // instance.
        SliderAdapter sliderAdapter = new SliderAdapter(activity.homeContext);
        // The adapter reads the activity's own list rather than a copy, so it sees whatever
        // sliderItems holds.
        sliderAdapter.sliderList = activity.sliderItems;
        sliderAdapter.notifyDataSetChanged();
        activity.viewPager.setAdapter(sliderAdapter);

        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer(true);
        activity.viewPager.setPageTransformer(true, transformer);
        // Keeps up to three pages on each side of the current one alive, and with clipping turned
        // off the neighbouring pages can draw outside the pager's bounds while the zoom transform
        // runs.
        activity.viewPager.setOffscreenPageLimit(3);
        activity.viewPager.setClipChildren(false);

        activity.viewPager.addOnPageChangeListener(new HomePageChangeListener(activity));

        // The dot count follows the adapter's count; with 4 slides, four dots are added and dot 0
        // is marked selected.
        activity.slideCount = sliderAdapter.getCount();
        activity.dotImages = new AppCompatImageView[activity.slideCount];

        for (int i = 0; i < activity.slideCount; i++) {

            activity.dotImages[i] = new AppCompatImageView(activity.homeContext);
            activity.dotImages[i].setImageDrawable(activity.homeContext.getResources().getDrawable(R.drawable.custom_nonselected_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each dot gets 5 px on its left and right.
            params.setMargins(5, 0, 5, 0);
            activity.sliderDotsLayout.addView(activity.dotImages[i], params);
        }
        // Assumes at least one slide; with a count of 0 the array is empty and this index throws
        // ArrayIndexOutOfBoundsException.
        activity.dotImages[0].setImageDrawable(activity.homeContext.getResources().getDrawable(R.drawable.custom_selected_dot));
        // Auto-sliding starts only after the dots exist.
        activity.startSliderTimer();
    }

    // Show slides in slider viewpager after certain period of time
    public final void startSliderTimer() {
        // The no-argument Handler binds to the calling thread's looper, which is the UI thread
        // when this runs from activity callbacks.
        sliderHandler = new Handler();
        sliderRunnable = new HomeTaskRunnable(this, 1);
        // The runnable with code 1 is posted once after initialDelay. The Timer task below runs on
        // the Timer's own background thread, first after timerDelay and then every timerPeriod;
        // with all three at 5000 ms it runs at 5 s, 10 s, 15 s and so on.
        sliderHandler.postDelayed(sliderRunnable, initialDelay);
        sliderTimer = new Timer();
        sliderTimer.schedule(new ActivityTimerTask(this, 0), timerDelay, timerPeriod);
    }

    // Stop auto sliding
    public final void stopSliderTimer() {
        // Both objects exist only after startSliderTimer has run, so before that this does
        // nothing. That also makes the call from fetchHomeData on a first refresh, or from onPause
        // before any slider exists, harmless.
        if (sliderHandler != null && sliderTimer != null) {
            // Removes any still-pending post of the runnable, and cancel stops the Timer's future
            // runs; the fields keep their objects, which onResume uses as a sign to restart.
            sliderHandler.removeCallbacks(sliderRunnable);
            sliderTimer.cancel();
        }
    }

    // Show the first popup image in a dialog
    public static void showPopupImage(HomeActivity activity) {

        View popupView = activity.getLayoutInflater().inflate(R.layout.dialog_popup_image, null);

        AppCompatImageButton closeButton = (AppCompatImageButton) popupView.findViewById(R.id.btnClose);
        final WrapContentDraweeView imageView = (WrapContentDraweeView) popupView.findViewById(R.id.imgPopup);

        // Takes only the first popup item; popupItems must not be empty at this point.
        final SliderModel sliderModel = (SliderModel) activity.popupItems.get(0);
        // The image path from the model is appended to a fixed base address to form the full image
        // URI.
        imageView.setImageURI(Uri.parse("http://app-backend.example/crm/" + sliderModel.getImage()));

        imageView.setOnClickListener(new ModelClickListener(4, activity, sliderModel));

        closeButton.setOnClickListener(new HomeMenuClickListener(activity, 14));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.homeContext);
        builder.setView(popupView);
        // Not cancelable, so neither back nor a touch outside closes it; it is left to the close
        // button, which uses code 14 of the shared listener.
        builder.setCancelable(false);

        // Kept in a field so code holding the activity can reach the open dialog later.
        activity.popupDialog = builder.create();
        activity.popupDialog.show();
    }

    // Fetch data of single category in selected menu
    public static void fetchSingleCategory(final HomeActivity context, String category_id, String menu) {

        // Shown before the request; it is not dismissed in this method.
        context.progressDialog.show();

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("category_id", category_id);
        paramsMap.put("menu", menu);
        // Sends the category id and menu name as parameters, and hands the same two values, plus
        // the activity and the number 25, to the response handler.
        VolleyApi volleyApi = new VolleyApi(context.homeContext, "http://app-backend.example/crm/mobileapp11/getSingleCategory", paramsMap, new BitmapOptionsHook(context, menu, category_id, 25));
        volleyApi.getResponse();
    }

    // Handle clicking of navigation bar menu item
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The share text has two variants. A logged-in user's text inserts the referral code from
        // the session, and both variants end with a store link built from this app's package name.
        if (itemId == R.id.nav_share) {
            String app_packagename = getApplicationContext().getPackageName();
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            if (sessionManager.isLoggedIn()) {
                String sAux = "\u0938\u094d\u091f\u0921\u0940 \u0939\u092c \u0910\u092a \u0907\u0928\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902,\u0936\u0947\u092f\u0930 \u0915\u0930\u0947 \u0914\u0930 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u092e\u093e\u090f\n"
                        + "\u0914\u0930 \u0938\u093e\u0925 \u0939\u0940 \u0938\u093e\u0925 \u0905\u092a\u0928\u0940 \u0917\u0935\u0930\u094d\u092e\u0947\u0902\u091f \u0915\u0940 \u0924\u0948\u092f\u093e\u0930\u0940 \u0915\u0947 \u0932\u093f\u090f \u092b\u094d\u0930\u0940 \u0935\u0940\u0921\u093f\u092f\u094b\u0938, \u092b\u094d\u0930\u0940 \u092a\u0940\u0921\u0940\u090d\u095e, \u092b\u094d\u0930\u0940 \u0928\u094b\u091f\u094d\u0938, \u0915\u094b\u0930\u094d\u0938, \u0908 \u092c\u0941\u0915 \u0906\u0926\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0947\u0964\n"
                        + "\u0932\u093f\u0902\u0915 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930 \u0915\u0947 \u090d\u092a \u0924\u0941\u0930\u0902\u0924 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947 \u0914\u0930 \u092e\u0947\u0930\u0947 \u0930\u0947\u092b\u0947\u0930\u0932 \u0915\u094b\u0921 " + sessionManager.getUserDetails().get("referal") + " \u0915\u0947 \u0938\u093e\u0925 \u090d\u092a \u092e\u0947\u0902 \u0930\u091c\u093f\u0938\u094d\u091f\u0930 \u0915\u0930\u0947\n"
                        + "https://play.google.com/store/apps/details?id=" + app_packagename;
                myIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            } else {
                String sAux = "\u0938\u094d\u091f\u0921\u0940 \u0939\u092c \u0910\u092a \u0907\u0928\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902,\u0936\u0947\u092f\u0930 \u0915\u0930\u0947 \u0914\u0930 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u092e\u093e\u090f\n"
                        + "\u0914\u0930 \u0938\u093e\u0925 \u0939\u0940 \u0938\u093e\u0925 \u0905\u092a\u0928\u0940 \u0917\u0935\u0930\u094d\u092e\u0947\u0902\u091f \u0915\u0940 \u0924\u0948\u092f\u093e\u0930\u0940 \u0915\u0947 \u0932\u093f\u090f \u092b\u094d\u0930\u0940 \u0935\u0940\u0921\u093f\u092f\u094b\u0938, \u092b\u094d\u0930\u0940 \u092a\u0940\u0921\u0940\u090d\u095e, \u092b\u094d\u0930\u0940 \u0928\u094b\u091f\u094d\u0938, \u0915\u094b\u0930\u094d\u0938, \u0908 \u092c\u0941\u0915 \u0906\u0926\u093f \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0947\u0964\n"
                        + "\u0932\u093f\u0902\u0915 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930 \u0915\u0947 \u090d\u092a \u0924\u0941\u0930\u0902\u0924 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\n"
                        + "https://play.google.com/store/apps/details?id=" + app_packagename;
                myIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            }
            // The MIME type must be set so the chooser offers apps that accept plain text for
            // ACTION_SEND.
            myIntent.setType("text/plain");
            startActivity(myIntent);
        } else if (itemId == R.id.nav_logout) {
            AlertDialog.Builder builder = new AlertDialog.Builder(homeContext);
            builder.setTitle("LOGOUT");
            builder.setMessage("Are you really want to logout");
            // Both buttons use HomeLogoutDialogListener, with code 0 for Yes and code 1 for
            // Cancel.
            builder.setPositiveButton("Yes", new HomeLogoutDialogListener(this, 0));
            builder.setNegativeButton("Cancel", new HomeLogoutDialogListener(this, 1));

            builder.show();
        } else if (itemId == R.id.nav_profile) {
            startActivity(new Intent(homeContext, ProfileNewActivity.class));
        } else if (itemId == R.id.nav_login) {
            Intent intent = new Intent(homeContext, SocialLoginActivity.class);
            // The extras c_id and category carry the literal string null, not a Java null.
            intent.putExtra("menu", "nav");
            intent.putExtra("c_id", "null");
            intent.putExtra("category", "null");
            startActivity(intent);
        } else if (itemId == R.id.nav_quizz) {
            startActivity(new Intent(homeContext, QuizCategoryActivity.class));
        } else if (itemId == R.id.nav_video_tutorial) {
            Intent intent2 = new Intent(homeContext, VideoListActivity.class);
            intent2.putExtra("type", "1");
            startActivity(intent2);
        } else if (itemId == R.id.nav_mockk) {
            startActivity(new Intent(homeContext, MockCategoryActivity.class));
        } else if (itemId == R.id.nav_videoo) {
            startActivity(new Intent(homeContext, VideoCategoryActivity.class));
        } else if (itemId == R.id.nav_bookk) {
            startActivity(new Intent(homeContext, EbookCategoryActivity.class));
        } else if (itemId == R.id.nav_pdff) {
            startActivity(new Intent(homeContext, PdfCategoryActivity.class));
        } else if (itemId == R.id.nav_bookmarks) {
            startActivity(new Intent(homeContext, MyBookmarksActivity.class));
        } else if (itemId == R.id.nav_downloads) {
            startActivity(new Intent(homeContext, MyDownloadsActivity.class));
        } else if (itemId == R.id.nav_coins_detail) {
            // Coin details need a session; a logged-out user is sent to the login screen with the
            // same extras as the login item.
            if (!sessionManager.isLoggedIn()) {
                Intent intent1 = new Intent(homeContext, SocialLoginActivity.class);
                intent1.putExtra("menu", "nav");
                intent1.putExtra("c_id", "null");
                intent1.putExtra("category", "null");
                startActivity(intent1);
            } else {
                startActivity(new Intent(homeContext, CoinsDetailActivity.class));
            }
        } else if (itemId == R.id.nav_about) {
            // The About, Terms and Privacy items all open CompanyInfoActivity, told apart by the
            // title and type extras.
            Intent intent3 = new Intent(homeContext, CompanyInfoActivity.class);
            intent3.putExtra("title", "About Us");
            intent3.putExtra("type", "about_us");
            startActivity(intent3);
        } else if (itemId == R.id.nav_terms) {
            Intent intent4 = new Intent(homeContext, CompanyInfoActivity.class);
            intent4.putExtra("title", "Terms & Conditions");
            intent4.putExtra("type", "terms_condition");
            startActivity(intent4);
        } else if (itemId == R.id.nav_privacy) {
            Intent intent5 = new Intent(homeContext, CompanyInfoActivity.class);
            intent5.putExtra("title", "Privacy Policy");
            intent5.putExtra("type", "privacy_policy");
            startActivity(intent5);
        } else if (itemId == R.id.nav_feedback) {
            startActivity(new Intent(homeContext, FeedbackActivity.class));
        } else if (itemId == R.id.nav_rate) {
            final String appName = getPackageName();
            // The market scheme is handled only if an installed app registers for it. Without one,
            // startActivity throws ActivityNotFoundException, which is caught below and turned
            // into a toast.
            Uri marketUri = Uri.parse("market://details?id=" + appName);
            Intent intent6 = new Intent(Intent.ACTION_VIEW, marketUri);
            try {
                startActivity(intent6);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(homeContext, "App is not found on play store.", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs after every item, including ids that match no branch, so the drawer always closes.
        // Returning true marks the item as handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onBackPressed() {
        // A second press while the flag is still set opens the rating dialog. super.onBackPressed
        // is never called, so back alone does not close this screen.
        if (backPressedOnce) {
            View popupView = getLayoutInflater().inflate(R.layout.dialog_rating, null);

            AppCompatImageView ratingImage = (AppCompatImageView) popupView.findViewById(R.id.imgRating);
            AppCompatTextView skipText = (AppCompatTextView) popupView.findViewById(R.id.txtSkip);

            ratingImage.setOnClickListener(new HomeMenuClickListener(this, 12));

            skipText.setOnClickListener(new HomeMenuClickListener(this, 13));

            AlertDialog.Builder builder = new AlertDialog.Builder(homeContext);
            // Not cancelable, so another back press does not dismiss it; the rating image and the
            // skip text use codes 12 and 13 of the shared listener.
            builder.setCancelable(false);
            builder.setView(popupView);

            ratingDialog = builder.create();
            ratingDialog.show();
        } else {
            // The first press only sets the flag, shows a hint and posts the runnable with code 0
            // to run after 2000 ms.
            backPressedOnce = true;
            Toast.makeText(this, "Press back again to exit.", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new HomeTaskRunnable(this, 0), 2000L);
        }
    }

    // Update navigation menu when the activity restarts
    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes the drawer items when the user comes back to this screen, for example after
        // logging in or out elsewhere.
        updateNavMenu();
    }

    // Stop auto sliding when the activity is paused
    @Override
    public void onPause() {
        super.onPause();
        // Stops the Handler post and the Timer while the screen is not in the foreground.
        stopSliderTimer();
    }

    // Restart auto sliding when the activity resumes, once the slider has been set up
    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if a slider was set up earlier, since these fields stay null until
        // startSliderTimer has run once. After onPause they are still set, so the slider resumes
        // with a fresh Timer.
        if (sliderHandler != null && sliderTimer != null) {
            startSliderTimer();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returns true without calling super, so the options menu is always shown when one exists.
        return true;
    }
}
