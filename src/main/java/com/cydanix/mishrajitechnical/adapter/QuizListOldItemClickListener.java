/*
 * Opens the instruction screen for a tapped row of the old-style quiz list. It reads the
 * QuizListOldModel at the holder's current adapter position and copies its id, title, description,
 * time and marks into the intent. The type comes from the adapter, and "from" is always "list".
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.model.QuizListOldModel;

public final class QuizListOldItemClickListener implements View.OnClickListener {

    public final QuizListOldAdapter.ViewHolder holder;

    public QuizListOldItemClickListener(QuizListOldAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns a negative value (RecyclerView.NO_POSITION) when the holder
        // is not tied to a row, for example while the row is being removed. Such taps are dropped
        // so that get is never called with -1.
        if (position < 0) {
            return;
        }
        QuizListOldModel model = holder.adapter.quizList.get(position);

        Intent i = new Intent(holder.adapter.context, QuizInstructionActivity.class);
        i.putExtra("id", model.getId());
        i.putExtra("title", model.getTitle());
        i.putExtra("description", model.getDescription());
        i.putExtra("type", holder.adapter.type);
        i.putExtra("quiz_time", model.getTime());
        i.putExtra("negative_mark", model.getNegative_mark());
        i.putExtra("positive_mark", model.getPositive_mark());
        i.putExtra("from", "list");
        holder.adapter.context.startActivity(i);
    }
}
