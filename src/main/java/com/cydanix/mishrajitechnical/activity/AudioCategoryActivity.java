package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.Constant;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;

import app.listeners.AudioCategoryRefreshListener;
import app.listeners.AudioCategoryResultListener;
import app.listeners.AudioCategoryWhatsappListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Top-level audio categories, with pull-to-refresh. A tapped category opens its detail screen.
 */
public class AudioCategoryActivity extends BaseActivity {
    public AudioCategoryActivity context;
    public ProgressDialog progressDialog;
    public RelativeLayout rootLayout;
    //recycler view
    public RecyclerView audioRecyclerView;
    //data getting and showing
    public ArrayList audioList;
    public AppCompatTextView noDataText;
    //refresh
    public SwipeRefreshLayout swipeRefresh;
    //whatsapp support
    public AppCompatImageView whatsappImage;
    //default error handle
    public AppCompatTextView errorText;

    /**
     * The list is cleared first, because the result listener only appends to it.
     */
    public final void loadAudioData() {

        //show dialog
        progressDialog.show();

        //clear list
        audioList.clear();

        //params
        HashMap<String, String> params = new HashMap<>();

        //api execute
        new VolleyApi(context, Constant.GET_AUDIO_DATA, params, new AudioCategoryResultListener(this)).getResponse();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_category);

        //activity
        context = AudioCategoryActivity.this;
        //back button
        ImageView backBtn = findViewById(R.id.back_btn_iv);
        backBtn.setOnClickListener(new BackClickListener(this, 0));
        //progressDialog
        progressDialog = CustomProgressDialog.getProgressDialog(context);
        rootLayout = findViewById(R.id.rlRoot);
        //no data
        noDataText = findViewById(R.id.no_data);
        errorText = findViewById(R.id.errorTextView);
        //refresh layout
        swipeRefresh = findViewById(R.id.refreshLayout);
        //recycler view
        audioRecyclerView = findViewById(R.id.rvAudio);
        audioRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        audioRecyclerView.setNestedScrollingEnabled(false);
        //arraylist
        audioList = new ArrayList();
        // Setup refresh listener which triggers new data loading
        swipeRefresh.setOnRefreshListener(new AudioCategoryRefreshListener(this));
        //audio category data
        loadAudioData();
        //whatsapp
        whatsappImage = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new AudioCategoryWhatsappListener(this));
    }
}
