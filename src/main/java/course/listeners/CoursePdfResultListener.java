/*
 * Handles the result of a request for a course's PDF list, fills the fragment's items list and
 * shows either a list or "No Record Found". Each PDF entry is also matched against files in the
 * app's Downloads folder under "File", whose names take the form id@rest; the first matching file
 * name is stored in the model, otherwise "0". Error shows the message in the error text view, and
 * every path ends by dismissing the fragment's progress dialog.
 */
package course.listeners;

import android.os.Environment;
import android.view.View;

import com.cydanix.mishrajitechnical.adapter.CoursePdfListAdapter;
import com.cydanix.mishrajitechnical.fragment.CoursePdfFragment;
import com.cydanix.mishrajitechnical.model.CoursePdfListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CoursePdfResultListener implements VolleyResultListner {

    public final com.cydanix.mishrajitechnical.fragment.CoursePdfFragment fragment;

    public CoursePdfResultListener(CoursePdfFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void Error(String message) {

        fragment.errorTextView.setText( message );
        fragment.errorTextView.setVisibility(View.VISIBLE);
        fragment.progressDialog.dismiss();

    }

    @Override
    public void Success(String result) {

        JSONObject jsonObject;

        try {

            fragment.items.clear();
            jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("pdf");
            // The folder is the app-specific external Downloads directory with "/File" appended.
            File downloadDir = new File(fragment.context.getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS) + "/File");

            // listFiles returns null when the folder does not exist or cannot be read; the null
            // check below then leaves every fileName as "0".
            File[] files = downloadDir.listFiles();

            for (int i = 0; i < jsonArray.length(); i++) {

                jsonObject = jsonArray.getJSONObject(i);
                // "0" is the value kept for an entry with no matching local file.
                String fileName = "0";

                if (files != null) {
                    for(int j = 0; j<files.length; j++) {
                        if(files[j].getName().contains("@")) {
                            String[] nameSplit= files[j].getName().split("@");
                            if(nameSplit[0].equals(jsonObject.getString("id"))) {
                                fileName = files[j].getName();
                                break;
                            }
                        }
                    }
                }

                CoursePdfListModel pdfListModel =
                        new CoursePdfListModel
                                (
                                        jsonObject.getString("id"),
                                        jsonObject.getString("pdf_title"),
                                        jsonObject.getString("pdf_link"),
                                        jsonObject.getString("status"),
                                        fileName
                                );
                fragment.items.add(pdfListModel);

            }

            if(fragment.items.size() > 0) {

                CoursePdfListAdapter adapter = new CoursePdfListAdapter( fragment.context, fragment.isPaid);
                // The new adapter is also stored on the fragment, besides being set on the
                // recycler view.
                fragment.adapter = adapter;
                adapter.pdfList = fragment.items;
                fragment.recyclerView.setAdapter(adapter);
                fragment.errorTextView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
            } else {

                fragment.errorTextView.setText("No Record Found");
                fragment.errorTextView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after both a successful parse and a JSONException.
        fragment.progressDialog.dismiss();
    }

}
