/*
 * Processes the PDF-category reply for PdfCategoryActivity. Each element of the "pdf" array
 * becomes a PdfCategoryModel appended to the activity's pdfCategories, with its "childs" array, or
 * null when that key is absent. A non-empty list gets a new PdfCategoryAdapter. Errors, successes
 * and parse failures all dismiss the progress dialog and post a DeferredUiRunnable to the
 * swipe-refresh layout, and the error paths show noServerText with a message.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.activity.PdfCategoryActivity;
import com.cydanix.mishrajitechnical.adapter.PdfCategoryAdapter;
import com.cydanix.mishrajitechnical.model.PdfCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PdfCategoryResultListener implements VolleyResultListner {
   public final PdfCategoryActivity activity;

   public PdfCategoryResultListener(PdfCategoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void Error(String message) {
      PdfCategoryActivity pdf = activity;
      pdf.progressDialog.dismiss();
      // Error shows the message it is given, while the parse-failure branch below shows a fixed
      // text.
      pdf.swipeRefreshLayout.post(new DeferredUiRunnable(pdf, 9));
      pdf.noServerText.setText(message);
      pdf.noServerText.setVisibility(View.VISIBLE);
   }

   @Override
   public final void Success(String response) {
      PdfCategoryActivity pdf = this.activity;
      try {
         JSONArray categories = (new JSONObject(response)).getJSONArray("pdf");

         for(int i = 0; i < categories.length(); ++i) {
            JSONObject item = categories.getJSONObject(i);
            JSONArray children;
            if (item.has("childs")) {
               children = item.getJSONArray("childs");
            } else {
               children = null;
            }

            PdfCategoryModel model = new PdfCategoryModel(item.getString("c_id"), item.getString("category"), item.getString("image"), item.getString("menu"), children);
            pdf.pdfCategories.add(model);
         }

         // With an empty list, no adapter is set and no empty-state text is shown, so any adapter
         // set earlier stays in place.
         if (pdf.pdfCategories.size() > 0) {
            RecyclerView.Adapter adapter = new PdfCategoryAdapter(pdf.activity, pdf.pdfCategories, "1");
            adapter.notifyDataSetChanged();
            pdf.pdfRecyclerView.setAdapter(adapter);
         }

         pdf.progressDialog.dismiss();
         pdf.swipeRefreshLayout.post(new DeferredUiRunnable(pdf, 9));
         // noServerText is hidden only on success. The parse-failure branch shows it with an
         // error message.
         pdf.noServerText.setVisibility(View.GONE);
      } catch (JSONException e) {
         e.printStackTrace();
         pdf.progressDialog.dismiss();
         pdf.swipeRefreshLayout.post(new DeferredUiRunnable(pdf, 9));
         pdf.noServerText.setText("Unable to load categories");
         pdf.noServerText.setVisibility(View.VISIBLE);
      }
   }
}
