/*
 * Lists posts by title and image, with a title search that narrows the list in place. Binding
 * reads postList; the filter searches filterpostList and writes its result back into postList
 * before redrawing. Tapping a row goes to a PostOpenListener built with this adapter and that
 * row's model.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.PostListModel;

import app.content.ui.PostOpenListener;
import app.content.ui.SliderViewHolder;

import java.util.ArrayList;

public class PostListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The list on screen; the filter assigns its result here, so after a search this holds the
     * filtered rows while filterpostList stays the source it searches.
     */
    public ArrayList<PostListModel> postList = new ArrayList<>();
    public PostListFilter postListFilter;
    public final Context context;
    public ArrayList<PostListModel> filterpostList = new ArrayList<>();

    public PostListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public Filter getFilter() {
        if (postListFilter == null) {
            // Built once; it keeps the list object filterpostList referred to at the first call,
            // so a later reassignment of that field is not seen by the filter.
            postListFilter = new PostListFilter(filterpostList, PostListAdapter.this);
        }
        return postListFilter;
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
        PostListModel postListModel = postList.get(position);
        sliderViewHolder.titleText.setText(postListModel.getTitle());
        // Image values are always treated as paths under the server's crm base, never checked for
        // a full URL.
        String imageUrl = "http://learning-site.example/crm/" + postListModel.getImage();
        sliderViewHolder.imageView.setImageURI(imageUrl);
        sliderViewHolder.layout.setOnClickListener(new PostOpenListener(this, postListModel));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_post_category, parent, false);
        SliderViewHolder sliderViewHolder = new SliderViewHolder(view);
        sliderViewHolder.titleText = view.findViewById(R.id.txtPost);
        sliderViewHolder.layout = view.findViewById(R.id.rlPost);
        sliderViewHolder.imageView = view.findViewById(R.id.imgPost);
        return sliderViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are only reused for
        // the same position; the type is ignored when inflating.
        return position;
    }

    public class PostListFilter extends Filter {

        public final ArrayList filterList;
        public final PostListAdapter adapter;

        public PostListFilter(ArrayList<PostListModel> filterList, PostListAdapter adapter) {
            this.adapter = adapter;
            this.filterList = filterList;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Case-insensitive substring match on the title: the query post upper-cases to POST
            // and matches First Post. A null or empty query yields the whole source list.
            if (constraint != null && constraint.length() > 0) {
                constraint = constraint.toString().toUpperCase();
                ArrayList filteredItems = new ArrayList<PostListModel>();
                for (int i = 0; i < filterList.size(); i++) {
                    if (((PostListModel) filterList.get(i)).getTitle().toUpperCase().contains(constraint)) {
                        filteredItems.add(filterList.get(i));
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // notifyDataSetChanged redraws every row; with an empty query postList becomes the
            // same object as filterpostList.
            adapter.postList = (ArrayList<PostListModel>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
