/*
 * Handles clicks on the two actions of a mock test row. At click time, the holder's current
 * adapter position picks the test from the adapter's testList. Mode 0 opens the instruction screen
 * with that test's settings. Any other mode asks the server for the stored result and hands the
 * reply to a ResultHandler.
 */
package app.content.ui;

import android.content.Intent;
import android.view.View;

import app.dispatch.ResultHandler;

import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.model.CourseMockListModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import java.util.HashMap;

public final class MockClickListener implements View.OnClickListener {

    // 0: start the mock test, otherwise: load its result
    public final int mode;
    public final MockViewHolder holder;

    public MockClickListener(MockViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The position is read on each click, not when the listener is built, so it always
                // refers to the row's current place in testList.
                CourseMockListModel model = holder.adapter.testList.get(holder.getAdapterPosition());
                Intent intent = new Intent(holder.adapter.context, QuizInstructionActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("description", model.getDescription());
                // Every test started from this list gets the fixed type "1" and the origin "list".
                intent.putExtra("type", "1");
                intent.putExtra("quiz_time", model.getTime());
                intent.putExtra("negative_mark", model.getNegative_mark());
                intent.putExtra("positive_mark", model.getPositive_mark());
                intent.putExtra("from", "list");
                holder.adapter.context.startActivity(intent);
                break;
            default:
                CourseMockListModel mockListModel = holder.adapter.testList.get(holder.getAdapterPosition());
                // The request parameters are first built from the adapter's progress dialog. The
                // quiz id and report id are added afterwards.
                HashMap<String, String> params2 = helpers.RequestParams.newParams(holder.adapter.progressDialog);
                params2.put("quiz_id", mockListModel.getId());
                // The report id is taken from the test's is_result value.
                params2.put("report_id", mockListModel.getIs_result());
                VolleyResultListner resultResponseListner2 = new ResultHandler(holder.adapter, mockListModel, 26);
                VolleyApi volleyApi2 = new VolleyApi(holder.adapter.context, "http://learning-portal.example/crm/mobileapp11/getQuizResult", params2, resultResponseListner2);
                volleyApi2.getResponse();
        }
    }
}
