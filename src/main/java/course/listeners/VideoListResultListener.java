/*
 * Handles the result of a video list request for the given fragment. Success parses the "videos"
 * array, builds a model per entry with a bookmark flag read from the fragment's database, appends
 * the models to fragment.videos and installs a new adapter on the recycler view, or hides the view
 * when nothing was added. Error shows the message in a short Toast. Both paths, including a JSON
 * parse failure, hide the fragment's progress bar.
 */
package course.listeners;

import android.view.View;
import android.widget.Toast;

import com.cydanix.mishrajitechnical.adapter.VideoListAdapter;
import com.cydanix.mishrajitechnical.fragment.VideoListFragment;
import com.cydanix.mishrajitechnical.model.VideosListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoListResultListener implements VolleyResultListner {

    public final VideoListFragment fragment;

    public VideoListResultListener(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override
    public void Error(String message) {
        Toast.makeText(this.fragment.context, message, Toast.LENGTH_SHORT).show();
        this.fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void Success(String result) {

        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("videos");

            // When type is "recom" the entry whose id equals fragment.videoId is skipped: with
            // videoId "7" and ids 5, 7, 9, only 5 and 9 are added. type must be non-null here.
            if (this.fragment.type.equals("recom")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(this.fragment.videoId)) {

                        VideosListModel videosListModel = new VideosListModel(
                                jsonObject.getString("id"),
                                jsonObject.getString("title"),
                                jsonObject.getString("link"),
                                jsonObject.getString("publish_date"),
                                this.fragment.database.existsItemBookmark(jsonObject.getString("id"), "6")
                        );
                        // Models are appended; this listener never clears fragment.videos.
                        this.fragment.videos.add(videosListModel);
                    }
                }

            } else {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);

                    VideosListModel videosListModel = new VideosListModel(
                            jsonObject.getString("id"),
                            jsonObject.getString("title"),
                            jsonObject.getString("link"),
                            jsonObject.getString("publish_date"),
                            this.fragment.database.existsItemBookmark(jsonObject.getString("id"), "6")
                    );
                    this.fragment.videos.add(videosListModel);
                }
            }

            if (this.fragment.videos.size() > 0) {

                VideoListAdapter videoListAdapter;
                // "special" and "recom" both pass "0" to the adapter; any other type is passed
                // through unchanged.
                if (this.fragment.type.equals("special") || this.fragment.type.equals("recom")) {
                    videoListAdapter = new VideoListAdapter(this.fragment.context, "player", "0", this.fragment.courseId, this.fragment.courseName);

                } else {
                    videoListAdapter = new VideoListAdapter(this.fragment.context, "player", this.fragment.type, this.fragment.courseId, this.fragment.courseName);
                }
                // Both adapter lists and fragment.videos refer to one list object after this
                // chained assignment.
                videoListAdapter.filtervideoList = videoListAdapter.videosList = this.fragment.videos;
                videoListAdapter.videoListFilter = null;
                this.fragment.recyclerView.setAdapter(videoListAdapter);
                this.fragment.recyclerView.setVisibility(View.VISIBLE);

            } else {

                // An empty result hides the list and shows no message.
                this.fragment.recyclerView.setVisibility(View.GONE);
            }

            this.fragment.progressBar.setVisibility(View.GONE);

        } catch (JSONException e) {
            this.fragment.progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }
}
