/*
 * Bottom sheet of eight playback-speed rows that marks the current speed with a check icon and
 * reports a tapped speed to the hosting context. onViewCreated treats the host as a
 * SpeedItemClickListener, routes every row's tap to onClick and marks the speed passed in the
 * "speed_str" argument. onClick sends the tapped row's label to the host, moves the check mark to
 * it and dismisses the sheet.
 */
package com.cydanix.mishrajitechnical.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydanix.mishrajitechnical.R;

public class SpeedDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Taken from the host context in onViewCreated. A host that does not implement
     * SpeedItemClickListener makes that cast throw ClassCastException.
     */
    public SpeedItemClickListener itemClickListener;
    public AppCompatTextView speed1View, speed2View, speed3View, speed4View, speed5View, speed6View, speed7View, speed8View;

    public SpeedDialogFragment() {
    }

    public static SpeedDialogFragment newInstance() {
        return new SpeedDialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_speed_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is bound here, before any row can be tapped, because onClick uses it
        // straight away.
        itemClickListener = (SpeedItemClickListener) getContext();
        speed1View = view.findViewById(R.id.speed1);
        speed1View.setOnClickListener(this);
        speed2View = view.findViewById(R.id.speed2);
        speed2View.setOnClickListener(this);
        speed3View = view.findViewById(R.id.speed3);
        speed3View.setOnClickListener(this);
        speed4View = view.findViewById(R.id.speed4);
        speed4View.setOnClickListener(this);
        speed5View = view.findViewById(R.id.speed5);
        speed5View.setOnClickListener(this);
        speed6View = view.findViewById(R.id.speed6);
        speed6View.setOnClickListener(this);
        speed7View = view.findViewById(R.id.speed7);
        speed7View.setOnClickListener(this);
        speed8View = view.findViewById(R.id.speed8);
        speed8View.setOnClickListener(this);
        // The "speed_str" argument must be present and non-null. An empty string leaves every row
        // unmarked.
        if (!getArguments().getString("speed_str").equals(""))
            setIcon(getArguments().getString("speed_str"));
    }

    /**
     * First clears the drawables on all eight rows (0 means no resource for left, top, right and
     * bottom). It then puts ic_correct at the right of the single row whose label matches.
     * "Normal" marks speed4View, while an unlisted string such as "3x" leaves no row marked.
     */
    public void setIcon(String speed) {
        speed1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        speed2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        speed3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        speed4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        speed5View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        speed6View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        speed7View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        speed8View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (speed.equals("0.25x")) {
            speed1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
        } else if (speed.equals("0.5x")) {
            speed2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
        } else if (speed.equals("0.75x")) {
            speed3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
        } else if (speed.equals("Normal")) {
            speed4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
        } else if (speed.equals("1.25x")) {
            speed5View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
        } else if (speed.equals("1.5x")) {
            speed6View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
        } else if (speed.equals("1.75x")) {
            speed7View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
        } else if (speed.equals("2x")) {
            speed8View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // The speed value is the row's displayed text, so the labels in the layout must match the
        // strings that setIcon checks. Tapping the "1.25x" row reports "1.25x" and marks
        // speed5View.
        AppCompatTextView speedTextView = (AppCompatTextView) view;
        itemClickListener.onSpeedItemClick(speedTextView.getText().toString());
        setIcon(speedTextView.getText().toString());
        // The host is notified and the mark updated before the sheet closes.
        dismiss();
    }

    /**
     * Implemented by the hosting context. It receives the speed exactly as the row label shows it.
     */
    public interface SpeedItemClickListener {
        void onSpeedItemClick(String speed);
    }
}
