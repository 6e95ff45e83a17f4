/*
 * Shows the mock-quiz list for one course subject, with an optional buy button. A caller builds
 * the fragment through getInstance, which packs the course values into its arguments. onCreate
 * copies those values into the public fields and prepares the progress dialog. onCreateView then
 * inflates the layout, decides whether to show the buy button and sends the quiz-list request. The
 * response goes to a CourseMockResultListener built with this fragment, so it can reach the public
 * views, list and dialog. onCreateView relies on onCreate having already filled isPaid, amount and
 * subjectId from the arguments.
 */
package com.cydanix.mishrajitechnical.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DispatchClickListener;
import course.listeners.CourseMockResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseMockFragment extends Fragment {
    /**
     * These are filled from the arguments in onCreate. They are public, so the result and click
     * listeners built with this fragment can read them.
     */
    public String subjectId, courseId, courseName, amount, showAmount, validity, validityAlt, isPaid;

    public View rootView;
    public ProgressDialog progressDialog;
    public AppCompatButton buyNowButton;
    public AppCompatTextView errorTextView;
    public ArrayList items;
    public RecyclerView recyclerView;
    public Context context;

    public CourseMockFragment() {
    }

    /**
     * Stores every value under a fixed key that onCreate reads back, so a key renamed here must
     * also be renamed there. The subject name is stored but gets no field of its own.
     */
    public static CourseMockFragment getInstance(String subject_id, String subjectName, String course_id, String courseName, String amount, String amount_show, String validity, String validity1, String isPaid) {
        CourseMockFragment fragment = new CourseMockFragment();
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
        // The context and dialog are taken here, before onCreateView, because the view setup and
        // the request there use both.
        context = getContext();
        progressDialog = CustomProgressDialog.getProgressDialog(context);
        SessionManager sessionManager = new SessionManager(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_mock, container, false);
        errorTextView = rootView.findViewById(R.id.errorTextView);
        buyNowButton = rootView.findViewById(R.id.btnBuyNow);
        // The list starts empty each time the view is created, so a recreated view does not carry
        // rows from an earlier response.
        items = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.rvMock);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The buy button is shown only when isPaid holds the four-letter text "null", not a Java
        // null. For amount "499" the label reads "Buy Now For ₹ 499". Any other isPaid value
        // leaves the button as the layout defines it.
        if (isPaid.equals("null")) {
            buyNowButton.setText("Buy Now For " + "\u20B9 " + amount);
            buyNowButton.setVisibility(View.VISIBLE);
        }

        // The request map starts from RequestParams.createParams with the progress dialog. Here
        // the subject id goes out as category_id, while the PDF and video fragments send it as
        // c_id.
        HashMap<String, String> localHashMap = RequestParams.createParams(progressDialog);
        localHashMap.put("category_id", subjectId);
        localHashMap.put("isCourse", "1");
        localHashMap.put("is_paid", isPaid);
        VolleyApi localVolleyApi = new VolleyApi(context, "https://learning.example/crm/mobileapp11/getQuizListCourse", localHashMap, new CourseMockResultListener(this));
        // The request is sent only after the views and the list above exist, so the listener finds
        // them set when the response arrives.
        localVolleyApi.getResponse();

        // Taps on the buy button go to a DispatchClickListener built with this fragment and the
        // code 19. The PDF and video fragments pass 20 and 21.
        buyNowButton.setOnClickListener(new DispatchClickListener(this, 19));
        return rootView;
    }

    /**
     * Defers entirely to the default Fragment handling and adds nothing of its own.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
