/*
 * Fills the state and goal spinners of CompleteProfileActivity from one response holding "states"
 * and "goals" arrays. Each list starts with a placeholder entry whose id is "0", followed by the
 * parsed entries. Each list is then wrapped in an ArrayAdapter with the same item and dropdown
 * layouts. After both spinners are set, the mobile field is shown when the session's login_from
 * value is "0", and the progress dialog is dismissed even after a parse failure.
 */
package app.listeners;

import android.view.View;
import android.widget.ArrayAdapter;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.model.GoalModel;
import com.cydanix.mishrajitechnical.model.StateModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CompleteProfileResultListener implements VolleyResultListner {
   public final CompleteProfileActivity activity;

   public CompleteProfileResultListener(CompleteProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void Error(String message) {
      CompleteProfileActivity profile = activity;
      profile.progressDialog.dismiss();
      profile.displayMessage.displaySnackBarLong(profile.rootLayout, message);
   }

   @Override
   public final void Success(String response) {
      CompleteProfileActivity profile = activity;

      try {
         JSONObject object = new JSONObject(response);
         // The placeholder is added before any parsing, so it is already in statesList if the
         // response fails to parse.
         profile.statesList.add(new StateModel("0", "Select State"));
         JSONArray states = object.getJSONArray("states");

         StateModel state;
         for(int i = 0; i < states.length(); ++i) {
            JSONObject item = states.getJSONObject(i);
            state = new StateModel(item.getString("id"), item.getString("state"));
            profile.statesList.add(state);
         }

         // The state adapter is installed before "goals" is read, so a failure in the goals array
         // still leaves the state spinner filled.
         ArrayAdapter<StateModel> stateAdapter = new ArrayAdapter<>(profile.activityContext, R.layout.layout_spinner_item_black, profile.statesList);
         stateAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
         profile.stateSpinner.setAdapter(stateAdapter);
         profile.goalsList.add(new GoalModel("0", "Select Exam Goal", "", "", false));
         JSONArray goals = object.getJSONArray("goals");

         GoalModel goal;
         for(int i = 0; i < goals.length(); ++i) {
            JSONObject item = goals.getJSONObject(i);
            goal = new GoalModel(item.getString("id"), item.getString("goal"), "", "", false);
            profile.goalsList.add(goal);
         }

         ArrayAdapter<GoalModel> goalAdapter = new ArrayAdapter<>(profile.activityContext, R.layout.layout_spinner_item_black, profile.goalsList);
         goalAdapter.setDropDownViewResource(R.layout.layout_spinner_dropdown);
         profile.goalSpinner.setAdapter(goalAdapter);
         // A login_from of "0" shows the mobile field; any other value leaves its visibility as it
         // was.
         if (((String) profile.sessionManager.getUserDetails().get("login_from")).equals("0")) {
            profile.mobileEditText.setVisibility(View.VISIBLE);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // This line sits outside the try, so it runs after a full success and after a caught
      // JSONException.
      profile.progressDialog.dismiss();
   }
}
