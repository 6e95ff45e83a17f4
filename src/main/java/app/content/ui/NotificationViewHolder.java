package app.content.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.NotificationNewAdapter;
import com.cydanix.mishrajitechnical.model.NotificationNewModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import helpers.CoinsRequestParams;

import java.util.HashMap;

/**
 * Holds a notification row. A tap opens what the notification points at, chosen by its menu type
 * (0 video, 1 e-book, 2 post, 3 quiz, 4 PDF, 5 mock test, 6 audio, 8 course): the single post,
 * e-book or course when its id is set, otherwise its category; a notification with only a url
 * opens the url.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AppCompatTextView dateView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView messageView;
    public final WrapContentDraweeView imageView;

    public final NotificationNewAdapter adapter;

    public NotificationViewHolder(NotificationNewAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        dateView = view.findViewById(R.id.txtDate);
        titleView = view.findViewById(R.id.txtTitle);
        messageView = view.findViewById(R.id.txtMessage);
        imageView = view.findViewById(R.id.imgNotification);

        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        NotificationNewModel model = adapter.notificationList.get(getAdapterPosition());
        String menu = model.menu;
        if (menu.equals("2") && isSet(model.post)) {
            getSingleItem("getSinglePost", "post_id", model.post, new DetailResponseListener(adapter, 0));
        } else if (menu.equals("8") && isSet(model.course)) {
            getSingleItem("getSingleCourse", "course_id", model.course, new DetailResponseListener(adapter, 1));
        } else if (menu.equals("1") && isSet(model.ebook)) {
            getSingleItem("getSingleEbook", "ebook_id", model.ebook, new NotificationResponseListener(adapter));
        } else {
            String category = categoryOf(model);
            if (isSet(category)) {
                NotificationNewAdapter.loadSingleCategory(adapter, category, menu);
            } else if (isSet(model.url)) {
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.url)));
            }
        }
    }

    /**
     * The category id field that belongs to the notification's menu type, or "" for none.
     */
    public static String categoryOf(NotificationNewModel model) {
        switch (model.menu) {
            case "0":
                return model.video_category;
            case "1":
                return model.ebook_category;
            case "2":
                return model.post_category;
            case "3":
                return model.quiz_category;
            case "4":
                return model.pdf_category;
            case "5":
                return model.mock_category;
            case "6":
                return model.audio_category;
            case "8":
                return model.course_category;
            default:
                return "";
        }
    }

    /**
     * The server leaves an unused id empty or "0" (JSON null reads as "null").
     */
    public static boolean isSet(String value) {
        return !value.equals("") && !value.equals("0") && !value.equals("null");
    }

    /**
     * Shows the adapter's progress dialog and posts the item id under its key to the named
     * endpoint. The handlers dismiss the dialog.
     */
    public final void getSingleItem(String name, String key, String id, VolleyResultListner listener) {
        HashMap<String, String> params = CoinsRequestParams.create(adapter.progressDialog, key, id);
        new VolleyApi(adapter.context, "http://learning-site.example/crm/mobileapp11/" + name, params, listener).getResponse();
    }
}
