/*
 * Requests the result of the tapped quiz from the server, sending the quiz id and the model's
 * is_result value as report_id. ResultHandler receives the response along with the adapter and the
 * model.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import app.dispatch.ResultHandler;
import helpers.RequestParams;

import com.cydanix.mishrajitechnical.model.QuizListOldModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;

public final class QuizResultClickListener implements View.OnClickListener {
    public final QuizListOldAdapter.ViewHolder holder;

    public QuizResultClickListener(QuizListOldAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final int position = holder.getAdapterPosition();
        // getAdapterPosition returns a negative value when the holder no longer maps to an item,
        // so the tap is ignored instead of indexing the list.
        if (position < 0) {
            return;
        }
        final QuizListOldModel model = holder.adapter.quizList.get(position);
        final QuizListOldAdapter adapter = holder.adapter;
        HashMap<String, String> p = RequestParams.create(adapter.progressDialog);
        p.put("quiz_id", model.getId());
        p.put("report_id", model.getIs_result());
        ResultHandler handler = new ResultHandler(adapter, model, 29);
        new VolleyApi(adapter.context, "http://eduportal.example/crm/mobileapp11/getQuizResult", p, handler).getResponse();
    }
}
