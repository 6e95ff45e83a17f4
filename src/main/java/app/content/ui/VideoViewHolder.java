package app.content.ui;

import android.content.Intent;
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
import com.cydanix.mishrajitechnical.activity.AdaptiveStreamingPlayer;
import com.cydanix.mishrajitechnical.activity.PdfOpenActivity;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;
import com.cydanix.mishrajitechnical.activity.SubjectDetailActivity;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.adapter.CourseVideoListAdapter;
import com.cydanix.mishrajitechnical.model.CourseContentModel;
import com.cydanix.mishrajitechnical.model.CourseListModel;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurAlgorithm = new RenderEffectBlur();
        } else {
            blurAlgorithm = new RenderScriptBlur(adapter.context);
        }

        blurView.setupWith(cvVideo, blurAlgorithm)
                .setBlurRadius(radius);

        rlVideo.setOnClickListener(v -> {
            int position = getAbsoluteAdapterPosition();
            // The item is looked up in SubjectDetailActivity's static list by the current adapter
            // position before any checks run.
            CourseContentModel currentSubject =
                    SubjectDetailActivity.subjectArrayList.get(position);

            // Same gate order as the subject list: course paid, then validity codes 1, 0 and 3,
            // then the item's own paid flag.
            if (SubjectDetailActivity.courseModel.getIsPaid() == 0) {
                adapter.displayMessage.displayToastShort(adapter.context,
                        "Please Pay for Course");
                return;
            }

            CourseListModel courseModel = SubjectDetailActivity.courseModel;
            int isValid = courseModel.isValidDateCheck(courseModel.getValidity());
            if (isValid == 1 || isValid == 0 || isValid == 3) {
                return;
            }

            // Returning after the dialog means locked content never opens.
            if (currentSubject.getPaid() != 0) {
                showPurchaseDialog(adapter);
                return;
            }

            // Content type 0 is a PDF, 1 is a video, and 2 is a quiz or link encoded in the media
            // URL. Any other value does nothing.
            switch (currentSubject.getContentType()) {
                case 0:
                    Intent pdfIntent = new Intent(adapter.context, PdfOpenActivity.class);
                    pdfIntent.putExtra("pdf_url", currentSubject.getMediaUrl());
                    adapter.context.startActivity(pdfIntent);
                    break;

                case 1:
                    String mediaUrl = currentSubject.getMediaUrl();
                    // Any URL containing "m3u8" anywhere goes to the adaptive player with DRM and
                    // watermark extras. All others go to the YouTube embed.
                    if (mediaUrl.contains("m3u8")) {
                        Intent videoIntent = new Intent(adapter.context, AdaptiveStreamingPlayer.class);
                        videoIntent.putExtra("m3u8_url", mediaUrl);
                        videoIntent.putExtra("video_title", currentSubject.getTitle());
                        videoIntent.putExtra("video_description", currentSubject.getDescription());
                        videoIntent.putExtra("drm_json", currentSubject.getDrmKey());
                        videoIntent.putExtra("watermark", currentSubject.getWatermarKey());
                        adapter.context.startActivity(videoIntent);
                    } else {
                        Intent youtubeIntent = new Intent(adapter.context, YoutubePlayerEmbedActivity.class);
                        youtubeIntent.putExtra("category_id", currentSubject.getId());
                        youtubeIntent.putExtra("category_name", currentSubject.getTitle());
                        youtubeIntent.putExtra("video_id", currentSubject.getVideoId());
                        youtubeIntent.putExtra("video_title", currentSubject.getTitle());
                        youtubeIntent.putExtra("video_link", mediaUrl);
                        adapter.context.startActivity(youtubeIntent);
                    }
                    break;

                case 2:
                    // Exactly two parts are required. For example, "QUIZ:42" gives type "QUIZ" and
                    // id "42". Any other count opens nothing.
                    String[] parts = currentSubject.getMediaUrl().split(":");
                    if (parts.length == 2) {
                        String quizType = parts[0];
                        String quizId = parts[1];
                        // The type match ignores case. Types other than QUIZ and LINK open
                        // nothing.
                        if (quizType.equalsIgnoreCase("QUIZ")) {
                            Intent quizIntent = new Intent(adapter.context, QuizQuestionActivity.class);
                            quizIntent.putExtra("category_id", currentSubject.getCategoryId());
                            quizIntent.putExtra("category_name", currentSubject.getCategoryName());
                            quizIntent.putExtra("video_id", quizId);
                            quizIntent.putExtra("video_title", currentSubject.getTitle());
                            // This passes the full media URL, prefix included, not just the id.
                            quizIntent.putExtra("video_link", currentSubject.getMediaUrl());
                            adapter.context.startActivity(quizIntent);
                        } else if (quizType.equalsIgnoreCase("LINK")) {
                            String linkUrl = parts[1];
                            // A link containing "http" goes to the YouTube embed if it names a
                            // YouTube host, otherwise to the adaptive player with a placeholder
                            // description and empty DRM. A link without "http" uses the item's own
                            // description, DRM key and thumbnail.
                            if (linkUrl.contains("http")) {
                                if (linkUrl.contains("youtu.be") || linkUrl.contains("youtube.com")) {
                                    Intent youtubeLinkIntent = new Intent(adapter.context, YoutubePlayerEmbedActivity.class);
                                    youtubeLinkIntent.putExtra("category_id", currentSubject.getId());
                                    youtubeLinkIntent.putExtra("category_name", currentSubject.getTitle());
                                    youtubeLinkIntent.putExtra("video_id", currentSubject.getVideoId());
                                    youtubeLinkIntent.putExtra("video_title", currentSubject.getTitle());
                                    youtubeLinkIntent.putExtra("video_link", linkUrl);
                                    adapter.context.startActivity(youtubeLinkIntent);
                                } else {
                                    Intent adaptiveIntent = new Intent(adapter.context, AdaptiveStreamingPlayer.class);
                                    adaptiveIntent.putExtra("m3u8_url", linkUrl);
                                    adaptiveIntent.putExtra("video_title", currentSubject.getTitle());
                                    adaptiveIntent.putExtra("video_description", "Description");
                                    adaptiveIntent.putExtra("drm_json", "");
                                    adapter.context.startActivity(adaptiveIntent);
                                }
                            } else {
                                Intent linkIntent = new Intent(adapter.context, AdaptiveStreamingPlayer.class);
                                linkIntent.putExtra("m3u8_url", linkUrl);
                                linkIntent.putExtra("video_title", currentSubject.getTitle());
                                linkIntent.putExtra("video_description", currentSubject.getDescription());
                                linkIntent.putExtra("drm_json", currentSubject.getDrmKey());
                                linkIntent.putExtra("thumbnail", currentSubject.getImage());
                                adapter.context.startActivity(linkIntent);
                            }
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Builds the access-denied dialog. The adapter's dialog reference is replaced each time, so NO
     * cancels the latest dialog. YES is handed to CourseInfoClickListener.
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

        negativeButton.setOnClickListener(v -> {
            if (adapter.alertDialog.isShowing()) {
                adapter.alertDialog.cancel();
            }
        });

        positiveButton.setOnClickListener(new CourseInfoClickListener(adapter));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context);
        dialogBuilder.setView(purchaseDialogView);
        adapter.alertDialog = dialogBuilder.create();
        adapter.alertDialog.show();
    }
}
