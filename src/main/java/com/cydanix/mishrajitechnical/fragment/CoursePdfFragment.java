/*
 * Shows the PDF list for one course subject with an optional buy button, and removes a file held
 * by the list adapter. getInstance packs the course values into arguments, and onCreate copies
 * them into the public fields. onCreateView inflates the layout, decides on the buy button and
 * requests the PDF list. The CoursePdfResultListener gets this fragment, so it can reach the
 * public views, list and adapter field. adapter starts null, and the file cleanup in onResume and
 * onDestroy only acts once adapter and its fileout are both set.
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
import com.cydanix.mishrajitechnical.adapter.CoursePdfListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DispatchClickListener;
import course.listeners.CoursePdfResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CoursePdfFragment extends Fragment {
    public String subjectId, courseId, courseName, amount, showAmount, validity, validityAlt, isPaid;

    public View rootView;
    /**
     * Starts null. onResume and onDestroy read its fileout to delete a file left behind.
     */
    public CoursePdfListAdapter adapter;
    public ProgressDialog progressDialog;
    public AppCompatButton buyNowButton;
    public AppCompatTextView errorTextView;
    public ArrayList items;
    public RecyclerView recyclerView;
    public Context context;

    public CoursePdfFragment() {
    }

    /**
     * Puts each value under the same keys that onCreate reads back, so the two must stay in step
     * when a key changes.
     */
    public static CoursePdfFragment getInstance(String subject_id, String subjectName, String course_id, String courseName, String amount, String amount_show, String validity, String validity1, String isPaid) {
        CoursePdfFragment fragment = new CoursePdfFragment();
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
        // Taken in onCreate because onCreateView uses both the context and the dialog for the
        // layout and the request.
        context = getContext();
        progressDialog = CustomProgressDialog.getProgressDialog(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_pdf, container, false);
        errorTextView = rootView.findViewById(R.id.errorTextView);
        buyNowButton = rootView.findViewById(R.id.btnBuyNow);
        // The list starts empty on each view creation, so a recreated view holds no rows from an
        // earlier load.
        items = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.rvPdf);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The button is shown only when isPaid is the text "null". For example, amount "250" gives
        // the label "Buy Now For ₹ 250".
        if (isPaid.equals("null")) {
            buyNowButton.setText("Buy Now For " + "\u20B9 " + amount);
            buyNowButton.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> localHashMap = RequestParams.createParams(progressDialog);
        // Unlike the mock list, the subject id goes out as c_id. isCourse is always "1" from this
        // screen.
        localHashMap.put("c_id", subjectId);
        localHashMap.put("isCourse", "1");
        localHashMap.put("is_paid", isPaid);
        VolleyApi localVolleyApi = new VolleyApi(context, "https://learning.example/crm/mobileapp11/getPdfList", localHashMap, new CoursePdfResultListener(this));
        // Sent after the views and list exist, so the listener can fill them when the response
        // comes back.
        localVolleyApi.getResponse();

        // Buy taps go to a DispatchClickListener built with this fragment and the code 20.
        buyNowButton.setOnClickListener(new DispatchClickListener(this, 20));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment returns to the foreground. It deletes the held file and
        // clears fileout, so a later call neither deletes it again nor keeps a stale reference.
        if (adapter != null) {
            if (adapter.fileout != null) {
                adapter.fileout.delete();
                adapter.fileout = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the onResume cleanup for a file still held at destruction. The null checks make
        // it do nothing when there is no adapter or no file.
        if (adapter != null) {
            if (adapter.fileout != null) {
                adapter.fileout.delete();
                adapter.fileout = null;
            }
        }
    }
}
