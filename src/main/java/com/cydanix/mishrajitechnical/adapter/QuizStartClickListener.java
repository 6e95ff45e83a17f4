/*
 * Opens the instruction screen for the tapped quiz. The quiz's id, title, description, time and
 * marking values go along with the adapter's type, and "from" is set to "list".
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.model.MockListModel;

public final class QuizStartClickListener implements View.OnClickListener {

    public final MockListAdapter.ViewHolder holder;

    public QuizStartClickListener(MockListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The quiz is taken from quizList at the holder's position at tap time.
        MockListModel quizData = holder.adapter.quizList.get(holder.getAdapterPosition());
        Intent intent = new Intent(holder.adapter.context, QuizInstructionActivity.class);
        intent.putExtra("id",           quizData.getId());
        intent.putExtra("title",        quizData.getTitle());
        intent.putExtra("description",  quizData.getDescription());
        intent.putExtra("type",         holder.adapter.type);
        intent.putExtra("quiz_time",    quizData.getTime());
        intent.putExtra("negative_mark", quizData.getNegative_mark());
        intent.putExtra("positive_mark", quizData.getPositive_mark());
        // "from" is set to "list", so the instruction screen can tell it was opened from this
        // list.
        intent.putExtra("from",         "list");
        holder.adapter.context.startActivity(intent);
    }
}
