/*
 * Lists the PDFs of one category, chosen by the "c_id" extra, in a vertical list with a search box
 * and pull-to-refresh. loadPdfList shows the progress dialog, empties pdfList and sends the
 * category id to the getPdfList endpoint, and PdfListResultListener handles the reply with a
 * reference to this activity. The search and refresh listeners also receive this activity.
 * pdfAdapter is not assigned in this class and is left to those objects.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.PdfListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DispatchClickListener;
import app.listeners.PdfListRefreshListener;
import app.listeners.PdfListResultListener;
import app.listeners.PdfListSearchListener;

import java.util.ArrayList;
import java.util.HashMap;

public class PdfListActivity extends BaseActivity {


    public ImageView backButton;
    public AppCompatTextView titleText, noServerText, noPdfText;
    public PdfListActivity activity;
    public SearchView searchView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressDialog progressDialog;
    public RecyclerView pdfRecyclerView;
    public PdfListAdapter pdfAdapter;
    /**
     * Cleared at the start of each load, before any reply arrives.
     */
    public ArrayList pdfList;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_list);

        activity = this;
        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        titleText = findViewById(R.id.test_category_tv);
        titleText.setText("PDFs");
        backButton = findViewById(R.id.back_btn_iv);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        noPdfText = findViewById(R.id.tx_no_pdf);
        noServerText = findViewById(R.id.no_server);
        pdfRecyclerView = findViewById(R.id.rv_pdf_list);
        pdfList = new ArrayList<>();
        pdfRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        searchView = findViewById(R.id.search);
        searchView.setOnQueryTextListener(new PdfListSearchListener(PdfListActivity.this));
        // This first load depends on pdfList and progressDialog, which are both created above it.
        loadPdfList();
        swipeRefreshLayout.setOnRefreshListener(new PdfListRefreshListener(this));
        backButton.setOnClickListener(new DispatchClickListener(this, 3));
    }

    public final void loadPdfList() {
        // The dialog is shown here; hiding it is left to the reply handling.
        progressDialog.show();
        pdfList.clear();
        HashMap<String,String> params = new HashMap<>();
        // If the "c_id" extra is missing, a null value goes into the map.
        params.put("c_id", getIntent().getStringExtra("c_id"));
        // The "category" extra must be non-null because equals is called on it. A "category" key,
        // with an empty value, is added only when that extra is empty; otherwise the request
        // carries c_id alone.
        if (getIntent().getStringExtra("category").equals(""))
            params.put("category", "");
        new VolleyApi(activity, "http://learning-app.example/crm/mobileapp11/getPdfList", params, new PdfListResultListener(PdfListActivity.this)).getResponse();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow is handled like the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
