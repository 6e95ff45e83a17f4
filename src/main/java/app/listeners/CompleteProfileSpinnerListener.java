/*
 * Shared selection handler for the two spinners on the profile-completion screen. Index 0 writes
 * the chosen state's id and name into the activity, and any other index writes the chosen goal's
 * id and name. Position 0 is treated as the placeholder entry and resets the pair to id "0" and an
 * empty name.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.model.GoalModel;
import com.cydanix.mishrajitechnical.model.StateModel;

public final class CompleteProfileSpinnerListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The index is fixed when the listener is built, so one instance serves one spinner. For
        // example, index 1 with position 3 stores the id and goal of goalsList entry 3.
        switch (index) {
            case 0:
                if (position > 0) {
                    activity.stateId = ((StateModel) activity.statesList.get(position)).getId();
                    activity.stateName = ((StateModel) activity.statesList.get(position)).getState();
                } else {
                    activity.stateId = "0";
                    activity.stateName = "";
                }
                break;
            default:
                if (position > 0) {
                    activity.goalId = ((GoalModel) activity.goalsList.get(position)).getId();
                    activity.goalName = ((GoalModel) activity.goalsList.get(position)).getGoal();
                } else {
                    activity.goalId = "0";
                    activity.goalName = "";
                }
                break;
        }
    }

    /**
     * Nothing is reset here, so the last selected values stay in the activity.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public CompleteProfileSpinnerListener(CompleteProfileActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final int index;
    public final CompleteProfileActivity activity;
}
