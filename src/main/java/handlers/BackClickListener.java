package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.CoinsHistoryActivity;
import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.utils.Constant;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;

import app.dispatch.CallbackDispatcher;
import app.listeners.CoinsDetailVolleyListener;
import helpers.RequestParams;

/**
 * The back buttons of the screens named A to M, and two of their other buttons. The action
 * fixes the type of target: 15 the coin details' result listener (opens the coin history),
 * 17 CompleteProfileActivity ("Continue"), any other value the activity whose back button it is.
 */
public final class BackClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    public BackClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 15: {
                CoinsDetailVolleyListener listener = (CoinsDetailVolleyListener) target;
                Intent intent = new Intent(listener.activity, CoinsHistoryActivity.class);
                intent.putExtra("remain_coins", listener.activity.remainCoins);
                listener.activity.startActivity(intent);
                return;
            }
            case 17: {
                CompleteProfileActivity profile = (CompleteProfileActivity) target;
                // The mobile field is shown, and so asked for, only after a social login.
                boolean askMobile = profile.mobileEditText.getVisibility() == View.VISIBLE;
                profile.mobileNumber = profile.mobileEditText.getText().toString().trim();
                if (askMobile && !profile.mobileNumber.matches(profile.mobileRegex)) {
                    profile.mobileEditText.setError("Enter Valid Mobile Number");
                    profile.mobileEditText.requestFocus();
                } else if (profile.stateId.equals("0")) {
                    profile.displayMessage.displaySnackBarLong(profile.rootLayout, "Select Your State");
                } else if (profile.goalId.equals("0")) {
                    profile.displayMessage.displaySnackBarLong(profile.rootLayout, "Select Your Goal");
                } else {
                    HashMap<String, String> params = RequestParams.create(profile.progressDialog);
                    params.put("mobile_no", askMobile ? profile.mobileNumber : "");
                    params.put("state_id", profile.stateId);
                    params.put("goal_id", profile.goalId);
                    new VolleyApi(profile.activityContext, Constant.COMPLETEPROFILE_URL, params, new CallbackDispatcher(profile, 17)).getResponse();
                }
                return;
            }
            default:
                ((Activity) target).onBackPressed();
        }
    }
}
