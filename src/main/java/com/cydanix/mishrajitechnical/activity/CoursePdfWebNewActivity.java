/*
 * Renders a local PDF file with PDFView, blocking screenshots and offering a night mode. loadPdf
 * builds the view from pdfFile using the dayMode and currentPage fields. Calling it again after
 * those fields change reopens the document in the new mode at that page. Page changes go to
 * CallbackDispatcher. The file is deleted from disk when the activity restarts or is destroyed.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;

import handlers.BackClickListener;

import app.dispatch.CallbackDispatcher;

import app.listeners.CoursePdfThemeToggleListener;

import java.io.File;

public class CoursePdfWebNewActivity extends BaseActivity {

	public AppCompatTextView currentPageText;

	public AppCompatImageButton dayNightButton, backButton;

	public PDFView pdfView;

	public RelativeLayout rootLayout;

	public File pdfFile;

	public boolean dayMode = true;

	public int currentPage = 0;


	public final void loadPdf() {
		// nightMode takes the inverse of dayMode. defaultPage is zero-based, so the initial 0 is
		// the first page.
		pdfView.fromFile(pdfFile)
				.enableSwipe(true)
				.defaultPage(currentPage)
				.enableAnnotationRendering(false)
				.enableAntialiasing(true)
				.spacing(0)
				.nightMode(!dayMode)
				.onPageChange(new CallbackDispatcher(CoursePdfWebNewActivity.this, 18))
				.load();

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE,  WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_course_pdf_web_new);

		pdfView = findViewById(R.id.pdfView);
		currentPageText = findViewById(R.id.txtCurrentPage);

		dayNightButton = findViewById(R.id.btnDayNight);
		backButton = findViewById(R.id.btnBack);

		rootLayout = findViewById(R.id.rlRoot);

		// The "url" extra holds a local file path
		pdfFile = new File(getIntent().getStringExtra("url"));

		loadPdf();

		backButton.setOnClickListener(new BackClickListener(CoursePdfWebNewActivity.this, 21));

		dayNightButton.setOnClickListener(new CoursePdfThemeToggleListener(CoursePdfWebNewActivity.this));

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Deleting the file and then nulling the field means that only the first of onRestart and
		// onDestroy removes it.
		if (pdfFile != null) {
			pdfFile.delete();
			pdfFile = null;
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Runs when the activity comes back after being stopped; the file is removed here as well.
		if (pdfFile != null) {
			pdfFile.delete();
			pdfFile = null;
		}
	}

}
