/*
 * Asks the server for the result of the tapped quiz. It builds request parameters from the
 * adapter's progress dialog, adds the quiz id and the report id, and sends them through VolleyApi;
 * a ResultHandler deals with the reply asynchronously.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import com.cydanix.mishrajitechnical.model.MockListModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;

import app.dispatch.ResultHandler;
import helpers.RequestParams;

public final class QuizResultClickListener2 implements View.OnClickListener {

    public final MockListAdapter.ViewHolder holder;

    public QuizResultClickListener2(MockListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The quiz is looked up by the holder's position at tap time.
        MockListModel quizData = holder.adapter.quizList.get(holder.getAdapterPosition());
        // quiz_id and report_id go on the map returned by copyParams, a new map
        // for each tap.
        HashMap<String, String> stringParam = RequestParams.copyParams(holder.adapter.progressDialog);
        stringParam.put("quiz_id",   quizData.getId());
        // The report id sent to the server is the model's is_result value.
        stringParam.put("report_id", quizData.getIs_result());
        // handles the quiz result response
        ResultHandler err = new ResultHandler(holder.adapter, quizData, 27);
        // The request is asynchronous, so onClick returns before the result arrives.
        new VolleyApi(holder.adapter.context,
                "https://app-backend.example/crm/mobileapp11/getQuizResult",
                stringParam, err).getResponse();
    }
}
