/*
 * Fetches the result for the tapped quiz row from the server. The parameter map starts from
 * RequestParams.create with the adapter's progress dialog, then gains quiz_id and report_id taken
 * from the row's model before VolleyApi sends it.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import com.cydanix.mishrajitechnical.model.QuizListModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;

import app.dispatch.ResultHandler;
import helpers.RequestParams;

public final class QuizResultClickListener3 implements View.OnClickListener {

  public final QuizListAdapter.ViewHolder holder;

  public QuizResultClickListener3(QuizListAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    QuizListModel model = holder.adapter.quizList.get(holder.getAdapterPosition());
    QuizListAdapter adapter = holder.adapter;
    HashMap params = RequestParams.create(adapter.progressDialog);
    params.put("quiz_id", model.getId());
    params.put("report_id", model.getIs_result());
    // The handler is given the adapter and the tapped row's model, so the reply can be applied to
    // that same row; 28 is passed through as is.
    ResultHandler resultHandler = new ResultHandler(adapter, model, 28);
    VolleyApi volleyApi =
        new VolleyApi(adapter.context, "http://quizapp.example/crm/mobileapp11/getQuizResult",
            params, resultHandler);
    volleyApi.getResponse();
  }
}
