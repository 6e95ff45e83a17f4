/*
 * Bottom sheet that lists video qualities, opens fully expanded, and passes a chosen position to
 * the video player activity hosting it. onCreateView inflates the layout. onViewCreated reads the
 * quality list and current position from the arguments and gives them, with this fragment, to
 * QualityAdapter. A pick is applied through changeQulity.
 */
package com.cydanix.mishrajitechnical.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseVideoPlayerNewActivity;
import com.cydanix.mishrajitechnical.adapter.QualityAdapter;

import java.util.ArrayList;

public class QualityDialogFragment extends BottomSheetDialogFragment {
    public View rootView;
    public ArrayList qualityList;
    public int selectedQualityPosition;

    public QualityDialogFragment() {
    }

    /**
     * Sets no arguments. The caller must add "qualityList" (a Serializable list) and
     * "selected_quality_position" before showing the sheet, because onViewCreated reads them
     * without a null check.
     */
    public static QualityDialogFragment newInstance() {
        return new QualityDialogFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        qualityList = (ArrayList) getArguments().getSerializable("qualityList");
        // Bundle.getInt returns 0 when the key is absent, so in that case the first entry is
        // treated as selected.
        selectedQualityPosition = getArguments().getInt("selected_quality_position");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new QualityAdapter(this, qualityList, selectedQualityPosition));
    }

    public void changeQulity(int selectedQualityPosition) {
        // The host context must be a CourseVideoPlayerNewActivity. Under any other host, this cast
        // throws ClassCastException.
        CourseVideoPlayerNewActivity activity = (CourseVideoPlayerNewActivity) getContext();
        activity.setQuality(selectedQualityPosition);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quality_list, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // rootView's parent is the sheet container the behavior is attached to. This runs in
        // onStart because the view is attached by then. Expanding shows the whole list without a
        // drag.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
