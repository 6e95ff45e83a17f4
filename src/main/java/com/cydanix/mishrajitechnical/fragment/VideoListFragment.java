/*
 * Loads a video list filtered by a type string and shows a progress bar while it loads. onCreate
 * reads the type and course values from the arguments and opens a Database. onCreateView sets up
 * the list and progress bar, builds the filter and sends the request. A VideoListResultListener
 * built with this fragment receives the response and can reach its public fields.
 */
package com.cydanix.mishrajitechnical.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import course.listeners.VideoListResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoListFragment extends Fragment {
    /**
     * Empty strings are the defaults kept when the fragment has no arguments.
     */
    public String type = "";
    public String courseId = "";
    public String courseName = "";
    public final String videoId = "";
    public ProgressBar progressBar;
    public Database database;
    public ArrayList videos;
    public RecyclerView recyclerView;
    public Context context;
    public View rootView;

    public VideoListFragment() {
    }

    /**
     * Stores values under the keys "type", "c_id" and "c_name" that onCreate reads back, so those
     * keys must match there.
     */
    public static VideoListFragment getInstance(String type, String course_id, String course_name, String video_id) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("c_id", course_id);
        bundle.putString("c_name", course_name);
        bundle.putString("video_id", video_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        database = new Database(context);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            courseId = getArguments().getString("c_id");
            courseName = getArguments().getString("c_name");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_list, container, false);
        videos = new ArrayList<>();
        progressBar = rootView.findViewById(R.id.progressBarVideos);
        recyclerView = rootView.findViewById(R.id.rvVideo);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The progress bar is made visible before the request is sent, so it shows while the list
        // loads.
        progressBar.setVisibility(View.VISIBLE);
        videos.clear();
        // A plain HashMap rather than RequestParams.createParams, so the request carries only the
        // filter entry chosen below.
        HashMap<String, String> localHashMap = new HashMap<>();
        // The type picks the filter. "recom" sends c_id set to courseId, "special" sends an empty
        // map, and any other value is sent as type. For example, type "demo" sends {type=demo}.
        if (type.equals("recom")) {
            localHashMap.put("c_id", courseId);
        } else if (type.equals("special")) {
            // "special" sends no filter parameter
        } else
            localHashMap.put("type", type);

        // Uses the same video-list address as CourseVideoFragment, but without isCourse or
        // is_paid.
        VolleyApi localVolleyApi = new VolleyApi(context, "https://learning.example/crm/mobileapp11/getVideoList", localHashMap, new VideoListResultListener(this));
        localVolleyApi.getResponse();
        return rootView;
    }
}
