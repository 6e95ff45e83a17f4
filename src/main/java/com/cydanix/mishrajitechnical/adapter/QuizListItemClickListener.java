/*
 * Turns a tap on a quiz row into a launch of QuizInstructionActivity. The holder's adapter
 * supplies both the list the model is read from and the context that starts the activity, so the
 * extras always reflect the adapter's current data.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.model.QuizListModel;

/**
 * Opens the instruction screen for the tapped quiz row. Quiz fields come from the model, and
 * "type" comes from the adapter's type.
 */
public final class QuizListItemClickListener implements View.OnClickListener {

    public final QuizListAdapter.ViewHolder holder;

    public QuizListItemClickListener(QuizListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time, not when the row was bound, so the model matches
        // wherever the row sits in the list now.
        QuizListModel model = holder.adapter.quizList.get(holder.getAdapterPosition());

        Intent i = new Intent(holder.adapter.context, QuizInstructionActivity.class);
        i.putExtra("id", model.getId());
        i.putExtra("title", model.getTitle());
        i.putExtra("description", model.getDescription());
        i.putExtra("type", holder.adapter.type);
        i.putExtra("quiz_time", model.getTime());
        i.putExtra("negative_mark", model.getNegative_mark());
        i.putExtra("positive_mark", model.getPositive_mark());
        // Every listener shown here sets "from" to "list" before starting the instruction screen.
        i.putExtra("from", "list");
        holder.adapter.context.startActivity(i);
    }
}
