/*
 * Holds the views of one video row in a course's video list and decides what a tap on it does.
 * Construction finds the views, blurs the card behind the BlurView, and installs the click
 * handler. That handler reads the course held statically on CourseDetailActivity, so that screen
 * must have set it before any row is tapped. A locked row leads to showPurchaseDialog, and an open
 * row leads to the adapter's openVideoPlayer with the tapped position.
 */
package app.content.ui;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.adapter.CourseVideoListAdapter;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.model.CourseVideoListModel;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import app.listeners.CourseInfoClickListener;

/**
 * ViewHolder for video items in CourseVideoListAdapter.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final CourseVideoListAdapter videoAdapter;
    public final BlurView blurView;
    public final SimpleDraweeView videoImage;
    public final AppCompatTextView titleText;
    public final AppCompatImageView lockIcon;
    public final LinearLayout liveBadge;

    public VideoViewHolder(CourseVideoListAdapter adapter, View itemView) {
        super(itemView);
        this.videoAdapter = adapter;

        blurView = itemView.findViewById(R.id.blurView);
        MaterialCardView cvVideo = itemView.findViewById(R.id.cvVideo);
        RelativeLayout rlVideo = itemView.findViewById(R.id.rlVideo);
        videoImage = itemView.findViewById(R.id.imgVideo);
        titleText = itemView.findViewById(R.id.txtTitle);
        lockIcon = itemView.findViewById(R.id.imgLock);
        liveBadge = itemView.findViewById(R.id.llLive);

        float radius = 2.5f;

        BlurAlgorithm blurAlgorithm;
        // RenderEffectBlur relies on Android 12 (API 31); earlier versions use RenderScriptBlur,
        // built with the adapter's context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurAlgorithm = new RenderEffectBlur();
        } else {
            blurAlgorithm = new RenderScriptBlur(adapter.context);
        }

        blurView.setupWith(cvVideo, blurAlgorithm)
                .setBlurRadius(radius);

        rlVideo.setOnClickListener(v -> {
            // Absolute position within the adapter at tap time; it is NO_POSITION (-1) if the row
            // has been removed.
            int position = getAbsoluteAdapterPosition();
            // The row is looked up in the adapter's list by the current adapter position before
            // any checks run.
            CourseVideoListModel currentVideo = adapter.videoList.get(position);

            // Same gate order as the subject list: course paid, then validity codes 1, 0 and 3,
            // then the row's own lock.
            if (CourseDetailActivity.courseModel.getIsPaid() == 0) {
                adapter.displayMessage.displayToastShort(adapter.context,
                        "Please Pay for Course");
                return;
            }

            CourseListModel courseModel = CourseDetailActivity.courseModel;
            int isValid = courseModel.isValidDateCheck(courseModel.getValidity());
            // Codes 1, 0 and 3 end the tap with no toast or dialog; only other codes reach the
            // lock check.
            if (isValid == 1 || isValid == 0 || isValid == 3) {
                return;
            }

            // Returning after the dialog means locked content never opens. A row is locked as the
            // adapter draws it: status not "0" while the course is unpaid.
            if (!currentVideo.getStatus().equals("0") && adapter.isPaid.equals("null")) {
                showPurchaseDialog(adapter);
                return;
            }

            // YouTube links go to the embed player, any other link to the ExoPlayer screen.
            CourseVideoListAdapter.openVideoPlayer(adapter, position);
        });
    }

    /**
     * Builds the Access denied dialog. The view with id negativeButton is labelled YES and starts
     * CourseInfoClickListener; the view with id positiveButton is labelled NO and only cancels. A
     * new dialog is created on each call and replaces the one stored on the adapter.
     */
    private void showPurchaseDialog(CourseVideoListAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(adapter.context);
        View purchaseDialogView = inflater.inflate(R.layout.dialog_alert, (ViewGroup) null);
        AppCompatButton positiveButton = purchaseDialogView.findViewById(R.id.negativeButton);
        AppCompatButton negativeButton = purchaseDialogView.findViewById(R.id.positiveButton);
        TextView titleView = purchaseDialogView.findViewById(com.facebook.R.id.title);
        TextView messageView = purchaseDialogView.findViewById(com.facebook.R.id.message);

        titleView.setText("Access denied");
        messageView.setText("Make Purchase to get access or try later.");
        positiveButton.setText("YES");
        negativeButton.setText("NO");

        // Reads adapter.alertDialog at click time, which is this dialog unless another one has
        // been created since.
        negativeButton.setOnClickListener(v -> {
            if (adapter.alertDialog.isShowing()) {
                adapter.alertDialog.cancel();
            }
        });

        positiveButton.setOnClickListener(new CourseInfoClickListener(adapter));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context);
        // The layout was inflated with a null root, so its own root layout params are dropped and
        // the dialog sizes the view.
        dialogBuilder.setView(purchaseDialogView);
        adapter.alertDialog = dialogBuilder.create();
        adapter.alertDialog.show();
    }
}
