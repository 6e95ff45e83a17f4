/*
 * Handles the quiz result reply for QuizResultActivity. On a "1" result it reveals the result view
 * and reattempt button, shows the rank, and builds the chart. Otherwise it shows an error text.
 * The progress dialog is dismissed in every case.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.QuizResultActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuizResultListener implements VolleyResultListner {

    private final QuizResultActivity activity;

    public QuizResultListener(QuizResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(final String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("result").equals("1")) {
                activity.findViewById(R.id.nsvResult).setVisibility(View.VISIBLE);
                activity.reattemptButton.setVisibility(View.VISIBLE);
                // With rank "3" and total_user "40", the text reads 3/40. Both keys are required,
                // or the catch sets the error text.
                activity.rankText.setText(jsonObject.getString("rank") + "/" + jsonObject.getString("total_user"));
                activity.setupChart();
            } else {
                activity.errorText.setText("Some error arrived");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.errorText.setText("Some error arrived");
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void Error(final String message) {
        activity.errorText.setText(message);
        activity.progressDialog.dismiss();
    }
}
