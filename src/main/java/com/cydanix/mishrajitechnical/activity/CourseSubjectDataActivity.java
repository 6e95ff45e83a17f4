/*
 * Shows one subject's content as tabs for videos, PDFs and mock tests, and adds a tab only when
 * its count extra is not "0". onCreate records the tab order in tabTypes and tabTypeArray, so a
 * tab position can be mapped to its content type. CourseTabListener receives this activity to
 * handle tab selection. The first fragment is opened through replaceFragment, and every fragment
 * type gets the same nine intent extras. Activity results are forwarded to any attached
 * CourseMockFragment.
 */
package com.cydanix.mishrajitechnical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.fragment.CourseMockFragment;
import com.cydanix.mishrajitechnical.fragment.CoursePdfFragment;
import com.cydanix.mishrajitechnical.fragment.CourseVideoFragment;

import handlers.BackClickListener;

import app.listeners.CourseSubjectWhatsappClickListener;
import app.listeners.CourseTabListener;

public class CourseSubjectDataActivity extends BaseActivity {

    public CourseSubjectDataActivity activity;

    public TabLayout dataTabs;

    public RelativeLayout rootLayout;

    public ImageView backButton;

    /**
     * The counts are kept as strings and compared with "0" as text, so they must not be null.
     */
    public String videoCount, pdfCount, mockCount;

    public AppCompatImageView whatsappImage;

    // Comma-separated content types, one per tab in tab order
    public String tabTypes = "";

    /**
     * Index where the next tab is inserted, which equals the number of tabs added so far.
     */
    public int tabCount = 0;

    /**
     * Built from tabTypes once all tabs have been added.
     */
    public String[] tabTypeArray = null;


    public void replaceFragment(Fragment fragment) {
        // replace removes whatever fragment is in fragContainer. commit is asynchronous, so the
        // swap happens on a later main-thread pass.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragContainer, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CourseMockFragment instances receive the forwarded result; other attached fragments
        // do not.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CourseMockFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_subject_data);

        activity = CourseSubjectDataActivity.this;

        backButton = findViewById(R.id.back_btn_iv);

        rootLayout = findViewById(R.id.rlRoot);

        ((AppCompatTextView) findViewById(R.id.test_category_tv)).setText(getIntent().getStringExtra("subject_name"));

        whatsappImage = findViewById(R.id.imgWhatsapp);
        Glide.with(CourseSubjectDataActivity.this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new CourseSubjectWhatsappClickListener(activity));

        videoCount = getIntent().getStringExtra("total_video");
        pdfCount = getIntent().getStringExtra("total_pdf");
        mockCount = getIntent().getStringExtra("total_mock");

        dataTabs = findViewById(R.id.tabsData);

        // The comparison is on text, so "00" would still add a tab. A missing extra makes equals
        // throw.
        if (!videoCount.equals("0")) {
            // Inserting at tabCount appends the tab, which keeps the order video, PDF, mock test
            // whichever of them are present.
            dataTabs.addTab(dataTabs.newTab(), tabCount);
            dataTabs.getTabAt(tabCount).setText("Video");
            tabCount = tabCount + 1;

            // The first type has no leading comma, so splitting later gives no empty element in
            // front.
            if (tabTypes.equals(""))
                tabTypes = "video";
            else
                tabTypes = tabTypes + ",video";
        }

        if (!pdfCount.equals("0")) {
            dataTabs.addTab(dataTabs.newTab(), tabCount);
            dataTabs.getTabAt(tabCount).setText("PDF");
            tabCount = tabCount + 1;

            if (tabTypes.equals(""))
                tabTypes = "pdf";
            else
                tabTypes = tabTypes + ",pdf";
        }

        if (!mockCount.equals("0")) {
            dataTabs.addTab(dataTabs.newTab(), tabCount);
            dataTabs.getTabAt(tabCount).setText("Mock Test");
            tabCount = tabCount + 1;

            if (tabTypes.equals(""))
                tabTypes = "mock";
            else
                tabTypes = tabTypes + ",mock";
        }

        // Example: counts "4", "0", "2" give tabs Video and Mock Test, tabTypes "video,mock" and
        // the array ["video", "mock"], so position 1 is "mock". If every count is "0", split
        // returns [""], a single empty string.
        tabTypeArray = tabTypes.split(",");

        backButton.setOnClickListener(new BackClickListener(CourseSubjectDataActivity.this, 23));

        // The listener is attached after the tabs. TabLayout selects the first tab added without
        // notifying any listener, which is why the first fragment is opened by hand below.
        dataTabs.addOnTabSelectedListener(new CourseTabListener(CourseSubjectDataActivity.this));

        // Uses the same priority as the tab order, so the fragment shown matches the first tab. If
        // every count is "0", no fragment is loaded.
        if (!videoCount.equals("0"))
            replaceFragment(CourseVideoFragment.getInstance(
                    getIntent().getStringExtra("subject_id"),
                    getIntent().getStringExtra("subject_name"),
                    getIntent().getStringExtra("course_id"),
                    getIntent().getStringExtra("course_name"),
                    getIntent().getStringExtra("amount"),
                    getIntent().getStringExtra("show_amount"),
                    getIntent().getStringExtra("validity"),
                    getIntent().getStringExtra("validity1"),
                    getIntent().getStringExtra("is_paid")
            ));
        else if (!pdfCount.equals("0"))
            replaceFragment(CoursePdfFragment.getInstance(
                    getIntent().getStringExtra("subject_id"),
                    getIntent().getStringExtra("subject_name"),
                    getIntent().getStringExtra("course_id"),
                    getIntent().getStringExtra("course_name"),
                    getIntent().getStringExtra("amount"),
                    getIntent().getStringExtra("show_amount"),
                    getIntent().getStringExtra("validity"),
                    getIntent().getStringExtra("validity1"),
                    getIntent().getStringExtra("is_paid")
            ));
        else if (!mockCount.equals("0"))
            replaceFragment(CourseMockFragment.getInstance(
                    getIntent().getStringExtra("subject_id"),
                    getIntent().getStringExtra("subject_name"),
                    getIntent().getStringExtra("course_id"),
                    getIntent().getStringExtra("course_name"),
                    getIntent().getStringExtra("amount"),
                    getIntent().getStringExtra("show_amount"),
                    getIntent().getStringExtra("validity"),
                    getIntent().getStringExtra("validity1"),
                    getIntent().getStringExtra("is_paid")
            ));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the up item the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
