/*
 * Shows the user's rewards screen. It sets the title and back button, prepares a progress dialog
 * and message helper, configures a WebView and creates a RecyclerView with an empty list and
 * adapter. It then sends one request for the rewards, with MyRewardsResultListener handling the
 * reply. It also holds an HTML header and footer pair meant to wrap reward descriptions before
 * they go into a WebView. Its public fields let any code given this activity reach these views and
 * data.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.MyRewardsAdapter;
import com.cydanix.mishrajitechnical.model.MyRewardsModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;

import app.listeners.MyRewardsResultListener;

import helpers.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

public class MyRewardsActivity extends BaseActivity {

    public MyRewardsActivity activity;
    public ImageView back_btn_iv;

    public RelativeLayout rootLayout;
    public WebView wvRewardsDetail;
    public ArrayList<MyRewardsModel> myRewardsModelArrayList;
    public MyRewardsAdapter myRewardsAdapter;
    public RecyclerView rvRewards;

    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;

    public final String html_header = "<html>" +
            "<head>" +
            "<style type=\"text/css\">" +
            "img{" +
            "display: inline;" +
            "height: auto !important;" +
            "width: 100%;" +
            "max-width: 100%;"  + "" +
            "}" +

            "@font-face{" +
            "font-family: montserrat;" +
            "src: url(\"file:///android_res/font/montserrat.ttf\")" +
            "}" +

            "body{" +
            "font-family: montserrat; " +
            "color: #807F7F; " +
            "text-align: justify; " +
            "line-height:20px; " +
            "font-size:15px;" +
            "}" +

            "</style>" +
            "</head>" +
            "<body>";

    public final String html_footer = "</body></html>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rewards);

        back_btn_iv = findViewById(R.id.back_btn_iv);
        AppCompatTextView test_category_tv = findViewById(R.id.test_category_tv);
        test_category_tv.setText("My Rewards");

        // BackClickListener receives this activity and the code 29 as given.
        back_btn_iv.setOnClickListener(new BackClickListener(this, 29));

        activity = this;
        progressDialog = CustomProgressDialog.getProgressDialog(this);
        displayMessage = new DisplayMessage();

        rootLayout = findViewById(R.id.rlRoot);
        wvRewardsDetail = findViewById(R.id.wvRewardsDetail);
        // JavaScript is enabled so that scripts inside loaded reward HTML can run. Turning off
        // long-click stops long-press handling such as text selection on the page.
        wvRewardsDetail.getSettings().setJavaScriptEnabled(true);
        wvRewardsDetail.setLongClickable(false);

        rvRewards = findViewById(R.id.rvRewards);
        rvRewards.setLayoutManager(new LinearLayoutManager(activity));
        // The list and adapter are built before the request is issued, so they already exist when
        // the result listener is handed this activity.
        myRewardsModelArrayList = new ArrayList<>();

        myRewardsAdapter = new MyRewardsAdapter(activity);

        // RequestParams.createParams is given the progress dialog created above, and its map is
        // the parameter set passed to VolleyApi.
        HashMap<String, String> params = RequestParams.createParams(progressDialog);

        // The reply is handled by MyRewardsResultListener, which receives this activity. Nothing
        // after this call in onCreate depends on the response.
        new VolleyApi(activity,
                "http://edu-portal.example/crm/mobileapp11/getMyRewards",
                params, new MyRewardsResultListener(this)).getResponse();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
