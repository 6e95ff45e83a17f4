/*
 * Applies the network result for a PDF list to PdfListActivity. Success sets the title, parses the
 * "pdf" array into PdfListModel entries appended to pdfList, and then either builds a fresh
 * PdfListAdapter over that list or shows noPdfText. Error, successful parsing and failed parsing
 * each post a DeferredUiRunnable to the swipe layout and dismiss the progress dialog. noServerText
 * is shown on Error and on a parse failure, and hidden after a successful parse.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.adapter.PdfListAdapter;
import com.cydanix.mishrajitechnical.model.PdfListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PdfListResultListener implements VolleyResultListner {

    public final PdfListActivity activity;

    public PdfListResultListener(PdfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Error(String message) {
        activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 10));
        activity.progressDialog.dismiss();
        activity.noServerText.setText(message);
        activity.noServerText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void Success(String response) {
        try {
            final JSONObject object = new JSONObject(response);

            // An empty "category" extra means the title comes from the response's "category"
            // field; any other value is shown as is.
            if (activity.getIntent().getStringExtra("category").equals("")) {
                activity.titleText.setText(object.getString("category"));
            } else {
                activity.titleText.setText(activity.getIntent().getStringExtra("category"));
            }

            JSONArray jsonArray = object.getJSONArray("pdf");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Any entry missing one of the four keys throws and ends the loop, and entries
                // added before it stay in pdfList.
                PdfListModel model = new PdfListModel(jsonObject.getString("pdf_category"),
                        jsonObject.getString("id"), jsonObject.getString("pdf_title"),
                        jsonObject.getString("pdf_link"));
                activity.pdfList.add(model);
            }

            // The test is on the whole list, so entries kept from an earlier load count too; only
            // an empty list hides the recycler and shows noPdfText.
            if (activity.pdfList.size() > 0) {
                activity.noPdfText.setVisibility(View.GONE);
                activity.pdfAdapter = new PdfListAdapter(activity.activity);
                // pdfList and filterpdfList refer to the same list object, and pdfListFilter is
                // reset to null on the new adapter.
                activity.pdfAdapter.pdfList = activity.pdfList;
                activity.pdfAdapter.filterpdfList = activity.pdfList;
                activity.pdfAdapter.pdfListFilter = null;
                // Clears the search box without submitting a query.
                activity.searchView.setQuery(null, false);
                activity.pdfRecyclerView.setAdapter(activity.pdfAdapter);
                activity.pdfRecyclerView.setVisibility(View.VISIBLE);
            } else {
                activity.pdfRecyclerView.setVisibility(View.GONE);
                activity.noPdfText.setVisibility(View.VISIBLE);
            }

            activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 10));
            activity.progressDialog.dismiss();
            activity.noServerText.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 10));
            activity.progressDialog.dismiss();
            // A parse failure shows a fixed text in place of the exception message.
            activity.noServerText.setText("Something Wrong Try Again");
            activity.noServerText.setVisibility(View.VISIBLE);
        }
    }
}
