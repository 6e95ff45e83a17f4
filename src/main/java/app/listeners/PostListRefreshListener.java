/*
 * Swipe-to-refresh handler that reloads posts by calling the PostListActivity's loadPosts each
 * time the user pulls the list down.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.PostListActivity;

public final class PostListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final PostListActivity activity;

  public PostListRefreshListener(PostListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadPosts();
  }

}
