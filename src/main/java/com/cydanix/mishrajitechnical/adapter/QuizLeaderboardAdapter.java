/*
 * Fills leaderboard rows in a RecyclerView from quizLeaderboardList. The list starts empty and
 * callers fill it directly, since the adapter has no setter. onCreateViewHolder inflates
 * custom_quiz_leaderboard and stores its rank, name, photo, time and point views in the public
 * fields of a MenuViewHolder. onBindViewHolder then copies one QuizLeaderboardModel into those
 * fields, loading the photo from the server or falling back to a bundled image, and turns two time
 * strings into clock-style text.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.QuizLeaderboardModel;

import helpers.CoinsRequestParams;
import app.content.ui.MenuViewHolder;

import java.util.ArrayList;

public class QuizLeaderboardAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable; nothing here calls notifyDataSetChanged, so a caller that changes this
     * list must notify the adapter itself.
     */
    public ArrayList<QuizLeaderboardModel> quizLeaderboardList = new ArrayList<>();
    public final LayoutInflater inflater;
    public final Context context;

    public QuizLeaderboardAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.custom_quiz_leaderboard,parent,false);

        MenuViewHolder holder = new MenuViewHolder(view);

        holder.titleText = (AppCompatTextView) view.findViewById(R.id.txtRank);
        holder.subtitleText = (AppCompatTextView) view.findViewById(R.id.txtName);
        holder.imageView = (SimpleDraweeView) view.findViewById(R.id.imgPhoto);
        holder.priceText = (AppCompatTextView) view.findViewById(R.id.txtTime);
        holder.statusText = (AppCompatTextView) view.findViewById(R.id.txtPoint);
        LinearLayout llUserData = (LinearLayout) view.findViewById(R.id.llUserData);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MenuViewHolder holderMain=(MenuViewHolder)holder;

        QuizLeaderboardModel quizLeaderboardModel = quizLeaderboardList.get(position);
        holderMain.titleText.setText(quizLeaderboardModel.getUser_rank());
        holderMain.subtitleText.setText(quizLeaderboardModel.getName());

        String img = quizLeaderboardModel.getPhoto();
        // A non-empty photo path is appended to the server base URL. An empty one shows the
        // img_man drawable, which also replaces any image left from an earlier bind.
        if(!img.equals("")){
            String image = "http://learning.example/crm/" + img;
            Uri uri = Uri.parse(image);
            holderMain.imageView.setImageURI(uri);
        }else {
            holderMain.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_man));
        }

        // Elapsed value is total minus remaining; both strings must parse as integers or
        // Integer.parseInt throws NumberFormatException.
        int total_time = Integer.parseInt(quizLeaderboardModel.getTotal_time()) - Integer.parseInt(quizLeaderboardModel.getRemain_time());
        String time;
        int sec = total_time % 60;
        // Example: 4000 gives sec 40 and min 66, so the hour branch runs with hh 1 and mm 6; mm
        // goes through the "0" concat while 40 is printed as is. For 125, min is 2 and sec is 5,
        // so the short branch runs and sec takes the "0" concat.
        int min = total_time / 60;

        // Elapsed time as h:mm:ss or m:ss, with zero padding below ten
        if(min >= 60)
        {
            int hh = min / 60;
            int mm = min % 60;
            time = hh + ":"
                    + (mm < 10 ? (Object) CoinsRequestParams.concat("0", mm) : (Object) Integer.valueOf(mm)) + ":"
                    + (sec < 10 ? (Object) CoinsRequestParams.concat("0", sec) : (Object) Integer.valueOf(sec));
        }
        else
        {
            time = min + ":"
                    + (sec < 10 ? (Object) CoinsRequestParams.concat("0", sec) : (Object) Integer.valueOf(sec));
        }

        holderMain.priceText.setText(time);
        holderMain.statusText.setText(quizLeaderboardModel.getTotal_point());
    }

    @Override
    public int getItemCount() {
        return quizLeaderboardList.size();
    }
}
