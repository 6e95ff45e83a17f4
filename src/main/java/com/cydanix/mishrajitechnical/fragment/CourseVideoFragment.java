/*
 * Shows the video list for one course subject with an optional buy button. getInstance packs the
 * course values into arguments, onCreate copies them into the public fields and prepares the
 * dialog, and onCreateView inflates the layout and requests the list. A CourseVideoResultListener
 * built with this fragment receives the response and can reach the public views, list and dialog.
 * Unlike the PDF screen, this fragment holds no adapter field and does no file cleanup.
 */
package com.cydanix.mishrajitechnical.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.RequestParams;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DispatchClickListener;
import course.listeners.CourseVideoResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseVideoFragment extends Fragment {
    /**
     * Filled from the arguments in onCreate and public, so the listeners holding this fragment can
     * read them.
     */
    public String subjectId, courseId, courseName, amount, showAmount, validity, validityAlt, isPaid;

    public AppCompatTextView errorTextView;
    public AppCompatButton buyNowButton;
    public ProgressDialog progressDialog;
    public ArrayList items;
    public RecyclerView recyclerView;
    public Context context;
    public View rootView;

    public CourseVideoFragment() {
    }

    /**
     * Each value goes under the key onCreate reads, so renaming a key means changing both places.
     */
    public static CourseVideoFragment getInstance(String subject_id, String subjectName, String course_id, String courseName, String amount, String amount_show, String validity, String validity1, String isPaid) {
        CourseVideoFragment fragment = new CourseVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        bundle.putString("subject_name", subjectName);
        bundle.putString("course_id", course_id);
        bundle.putString("course_name", courseName);
        bundle.putString("amount", amount);
        bundle.putString("show_amount", amount_show);
        bundle.putString("validity", validity);
        bundle.putString("validity1", validity1);
        bundle.putString("is_paid", isPaid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subjectId = getArguments().getString("subject_id");
            getArguments().getString("subject_name");
            courseId = getArguments().getString("course_id");
            courseName = getArguments().getString("course_name");
            amount = getArguments().getString("amount");
            showAmount = getArguments().getString("show_amount");
            validity = getArguments().getString("validity");
            validityAlt = getArguments().getString("validity1");
            isPaid = getArguments().getString("is_paid");
        }
        // Set before onCreateView, which needs the context for the layout manager and the request,
        // and the dialog for the request map.
        context = getContext();
        progressDialog = CustomProgressDialog.getProgressDialog(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_video, container, false);
        errorTextView = rootView.findViewById(R.id.errorTextView);
        buyNowButton = rootView.findViewById(R.id.btnBuyNow);
        // A fresh empty list for each view, so rows from an earlier view are not reused.
        items = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.rvVideo);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The buy button appears only when isPaid is the literal text "null". An amount of "999"
        // shows "Buy Now For ₹ 999".
        if (isPaid.equals("null")) {
            buyNowButton.setText("Buy Now For " + "\u20B9 " + amount);
            buyNowButton.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> localHashMap = RequestParams.createParams(progressDialog);
        // The subject id is sent as c_id, with isCourse fixed at "1" and isPaid passed through
        // unchanged.
        localHashMap.put("c_id", subjectId);
        localHashMap.put("isCourse", "1");
        localHashMap.put("is_paid", isPaid);
        VolleyApi localVolleyApi = new VolleyApi(context, "https://learning.example/crm/mobileapp11/getVideoList", localHashMap, new CourseVideoResultListener(this));
        // The request goes out only after the views are found, so the listener can use them when
        // it responds.
        localVolleyApi.getResponse();

        // Buy taps go to a DispatchClickListener built with this fragment and the code 21.
        buyNowButton.setOnClickListener(new DispatchClickListener(this, 21));
        return rootView;
    }
}
