/*
 * Shows the user's rewards as rows with an image, a title, a short description and a coupon expiry
 * line. It uses a MyRewardsHolder that is given this adapter. Rows come from myRewardsList, a
 * public list that callers fill before notifying the adapter.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.MyRewardsModel;

import app.content.ui.MyRewardsHolder;

import java.util.ArrayList;

public class MyRewardsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<MyRewardsModel> myRewardsList = new ArrayList<>();

    public MyRewardsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.custom_my_rewards, parent, false);
        return new MyRewardsHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MyRewardsHolder viewHolder = (MyRewardsHolder) holder;
        MyRewardsModel reward = myRewardsList.get(position);

        // Values starting with "http" are loaded as they are; any other value is treated as a path
        // on the app's server.
        if (reward.getImage().startsWith("http")) {
            viewHolder.imageView.setImageURI(reward.getImage());
        } else {
            String impath = "http://learning-app.example/crm/" + reward.getImage();
            viewHolder.imageView.setImageURI(impath);
        }

        viewHolder.titleText.setText(reward.getTitle());
        viewHolder.descriptionText.setText(reward.getShort_description());
        // The expiry value is shown exactly as the model returns it, with no date parsing.
        String expiry = "Valid till: " + reward.getCoupon_expiry_date();
        viewHolder.expiryText.setText(expiry);
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return myRewardsList.size();
    }
}
