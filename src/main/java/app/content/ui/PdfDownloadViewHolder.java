/*
 * Holds the views of one PDF row, including a progress bar, an action button, a status text, an
 * overlay layout and a blur view. The constructor looks nothing up, so the creator must assign
 * every public field. The PDF click listeners receive this holder and pass it on to
 * MediaDownloadTask.
 */
package app.content.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

public final class PdfDownloadViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;
    public AppCompatImageButton button;
    public AppCompatImageView image;
    public AppCompatImageView iconImage;
    public AppCompatTextView titleText;
    public AppCompatTextView subtitleText;
    public AppCompatTextView statusText;
    public RelativeLayout layout;
    public RelativeLayout overlayLayout;
    public BlurView blurView;

    public PdfDownloadViewHolder(View itemView) {
        super(itemView);
    }
}
