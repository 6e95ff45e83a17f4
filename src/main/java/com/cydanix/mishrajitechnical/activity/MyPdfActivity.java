/*
 * Lists the PDF files kept in the app's external Downloads/File folder in a vertical RecyclerView
 * and shows their count. onCreate scans the folder once, turns each file into a MyFileListModel
 * and gives the list to MyPdfAdapter. The adapter's fileout file is deleted and cleared by this
 * activity on stop, restart and destroy.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.MyPdfAdapter;
import com.cydanix.mishrajitechnical.model.MyFileListModel;

import java.io.File;
import java.util.ArrayList;

public class MyPdfActivity extends BaseActivity {

    public MyPdfActivity activity;
    public AppCompatTextView txtTotalPdf;
    public RecyclerView rvPdf;
    public MyPdfAdapter adapter;
    public ArrayList<MyFileListModel> fileArrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pdf);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AppCompatTextView test_category_tv = findViewById(R.id.tx_toolbar);
        test_category_tv.setText("My PDFs");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        activity = this;

        txtTotalPdf = findViewById(R.id.txtTotalPdf);

        rvPdf = findViewById(R.id.rvPdf);
        rvPdf.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        fileArrayList = new ArrayList<>();

        // The folder is "File", separate from the "FileA" folder read by MyAudioActivity, so PDFs
        // and audio are listed from different places.
        String path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/File";

        File f = new File(path);

        // A missing or unreadable folder makes listFiles return null, which leaves the list empty
        // and the count at 0.
        File[] files = f.listFiles();

        if (files != null) {

            for (int i = 0; i < files.length; i++) {

                // the part after '@' in the file name is used as its description
                String[] desc = files[i].getName().split("@");
                fileArrayList.add(new MyFileListModel(desc.length > 1 ? desc[1] : "", files[i].getName(), files[i]));

            }
        }

        adapter = new MyPdfAdapter(activity, fileArrayList);
        rvPdf.setAdapter(adapter);

        setTotalDownload(fileArrayList.size());

    }

    public void setTotalDownload(int size) {
        // Concatenating with "" keeps setText on its text overload, so 7 shows "7" instead of
        // being looked up as a resource id.
        txtTotalPdf.setText((size + ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null let onStop, onRestart and onDestroy all run this
        // step, while the file is deleted only once.
        if (adapter.fileout != null) {
            adapter.fileout.delete();
            adapter.fileout = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (adapter.fileout != null) {
            adapter.fileout.delete();
            adapter.fileout = null;
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();

        // The same delete-and-clear step runs when the activity returns from being stopped.
        if (adapter.fileout != null) {
            adapter.fileout.delete();
            adapter.fileout = null;
        }

    }

}
