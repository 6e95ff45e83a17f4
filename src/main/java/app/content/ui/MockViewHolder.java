/*
 * Holds the views of one mock test card and puts a blur layer over it. The constructor finds the
 * views and picks a blur algorithm by platform level. It attaches the blur to the card with a
 * fixed radius. Last, it binds the start and analysis texts to MockClickListener in modes 0 and 1.
 */
package app.content.ui;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CourseMockListAdapter;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

public final class MockViewHolder extends RecyclerView.ViewHolder {

    public final BlurView blurView;
    public final WrapContentDraweeView imageView;
    public final AppCompatImageView lockImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView startText;
    public final AppCompatTextView analysisText;

    public final CourseMockListAdapter adapter;

    public MockViewHolder(CourseMockListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        blurView = view.findViewById(R.id.blurView);
        MaterialCardView cv = view.findViewById(R.id.cvMock);
        imageView = view.findViewById(R.id.imgIcon);
        titleText = view.findViewById(R.id.txtTitle);
        startText = view.findViewById(R.id.txtStart);
        analysisText = view.findViewById(R.id.txtAnalysis);
        lockImage = view.findViewById(R.id.imgLock);

        // This is the radius given to setBlurRadius; a larger value gives a stronger blur.
        float radius = 2.5f;

        BlurAlgorithm algorithm;
        // From API level S upward, the RenderEffect-based blur is used. Earlier levels fall back
        // to RenderScriptBlur, which needs the adapter's context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            algorithm = new RenderEffectBlur();
        } else {
            algorithm = new RenderScriptBlur(adapter.context);
        }

        // The card is passed as the root view whose content the BlurView draws blurred.
        blurView.setupWith(cv, algorithm)
                .setBlurRadius(radius);

        // Both listeners share this holder, so each one finds its row through the holder's current
        // adapter position.
        startText.setOnClickListener(new MockClickListener(this, 0));
        analysisText.setOnClickListener(new MockClickListener(this, 1));
    }
}
