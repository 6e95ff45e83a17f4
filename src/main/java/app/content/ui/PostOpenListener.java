/*
 * Opens the post detail screen for the post captured at construction. It copies the post's title,
 * its three description parts and its image into the intent extras under fixed keys.
 */
package app.content.ui;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.PostDetailActivity;
import com.cydanix.mishrajitechnical.adapter.PostListAdapter;
import com.cydanix.mishrajitechnical.model.PostListModel;

public final class PostOpenListener implements View.OnClickListener {

    public final PostListAdapter adapter;
    public final PostListModel model;

    public PostOpenListener(PostListAdapter adapter, PostListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The model's getters are called on each click, so the extras hold the values the model
        // has at that moment, not those it had when the listener was built.
        Intent intent = new Intent(adapter.context, PostDetailActivity.class);
        intent.putExtra("title", model.getTitle());
        intent.putExtra("description1", model.getDescription_1());
        intent.putExtra("description2", model.getDescription_2());
        intent.putExtra("description3", model.getDescription_3());
        intent.putExtra("image", model.getImage());
        adapter.context.startActivity(intent);
    }
}
