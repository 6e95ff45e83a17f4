/*
 * Shows a grid or row of numbered circles for quiz review, one per entry in questionList. Each
 * circle displays its 1-based position and is styled as answered or unanswered from the question's
 * selected id. Tapping a number passes the adapter and the holder to a QuizReviewClickListener.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;

import app.content.ui.QuizReviewClickListener;
import app.content.ui.TitleViewHolder;

import java.util.ArrayList;

public class QuizReviewQuestionsAdapter extends RecyclerView.Adapter {

    public ArrayList<QuizQuestionModel> questionList = new ArrayList<>();
    public final Context context;
    public final LayoutInflater inflater;

    public QuizReviewQuestionsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so every row shares one view type and holders recycle across
        // positions.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View vi = inflater.inflate(R.layout.custom_question_number, parent, false);
        TitleViewHolder titleViewHolder = new TitleViewHolder(vi);
        titleViewHolder.titleText = (AppCompatTextView) vi.findViewById(R.id.txtQuestionNumber);
        return  titleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
        QuizQuestionModel quizQuestionModel = questionList.get(position);
        // The number comes from the position, not the model: position 0 shows "1".
        titleViewHolder.titleText.setText(String.valueOf(position+1));

        // A selected id of -1 or 0 counts as unanswered and gets the outlined circle with
        // text_color; any other id gets the filled circle with white text. Both branches set
        // background and colour so a recycled holder never keeps the other style.
        if(quizQuestionModel.getSelectedId()!= -1 && quizQuestionModel.getSelectedId() != 0) {
            titleViewHolder.titleText.setBackgroundResource(R.drawable.circle_greenishblue);
            titleViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            titleViewHolder.titleText.setBackgroundResource(R.drawable.circle_white_greenishblue);
            titleViewHolder.titleText.setTextColor(context.getResources().getColor(R.color.text_color));
        }

        // A fresh listener is set on every bind, replacing the one from the holder's previous
        // position.
        titleViewHolder.titleText.setOnClickListener(new QuizReviewClickListener(this, titleViewHolder));
    }
}
