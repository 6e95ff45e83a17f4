/*
 * Displays the outcome of a finished quiz using numeric string extras from the launching intent:
 * counts, marks, a percentage, a performance label and elapsed time. Depending on the "from" and
 * "rank" extras, it either sends the score to the server through submitReport or shows the result
 * panel and bar chart at once. Sharing runs checkPermissions, then takeScreenshot, saveBitmap and
 * shareFile in that order. When the image permission is granted later, onRequestPermissionsResult
 * resumes the same chain. Button and snackbar taps go to QuizResultClickListener instances, which
 * are told apart by an integer code.
 */
package com.cydanix.mishrajitechnical.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import helpers.RequestParams;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.dispatch.CallbackDispatcher;

import app.listeners.QuizResultListener;
import app.listeners.QuizResultClickListener;
import app.listeners.InterstitialAdLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class QuizResultActivity extends BaseActivity {

    public String quizName;
    public ArrayList<QuizQuestionModel> questions;
    /**
     * The raw count and mark strings come straight from intent extras. The ratio, percentage and
     * label strings are built from them in onCreate for display.
     */
    public String totalQuestions, skippedQuestions, correctQuestions, wrongQuestions, unseenQuestions, totalMarks, gainMarks, correctRatio, wrongRatio, unansweredText, percentageText, performanceLabel;
    /**
     * Set to this in onCreate and used as the Context for permission checks, file paths, toasts
     * and the network call.
     */
    public QuizResultActivity activity;
    public ProgressDialog progressDialog;
    public RelativeLayout rootLayout, shareLayout, shareShotLayout;
    public AppCompatTextView errorText, quizNameText, correctText, wrongText, skipText, marksText, timeText, rankText, percentText, resultText;
    /**
     * gainMarks divided by totalMarks times 100, kept unrounded; only percentageText is rounded to
     * two decimal places.
     */
    public double percentage = 0;
    public BarChart chart;
    public AppCompatButton reattemptButton;
    /**
     * Checked for null in onBackPressed to decide between showing an ad and leaving the screen.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // While an ad is held, back shows it instead of calling super, so the activity is not
        // closed at this point.
        if (interstitialAd != null) interstitialAd.show(this);
        else super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz_result);

        /*init and load ad object*/
        MobileAds.initialize(this, initializationStatus -> {
        });
        // The load result is delivered to an InterstitialAdLoader built with this activity and
        // code 1.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoader(this, 1));

        setSupportActionBar(findViewById(R.id.toolbar));

        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        AppCompatTextView toolbarTitleTextView = findViewById(R.id.tx_toolbar);
        toolbarTitleTextView.setText("Result");
        activity = QuizResultActivity.this;
        progressDialog = CustomProgressDialog.getProgressDialog(QuizResultActivity.this);
        rootLayout = findViewById(R.id.rlRoot);
        errorText = findViewById(R.id.errorTextView);
        quizNameText = findViewById(R.id.txtQuizName);
        correctText = findViewById(R.id.txtCorrectValue);
        wrongText = findViewById(R.id.txtWrongValue);
        skipText = findViewById(R.id.txtSkipValue);
        marksText = findViewById(R.id.txtMarksValue);
        percentText = findViewById(R.id.txtPerValue);
        resultText = findViewById(R.id.txtResultValue);
        rankText = findViewById(R.id.txtRankValue);
        timeText = findViewById(R.id.txtTimeValue);

        chart = findViewById(R.id.chart1);

        reattemptButton = findViewById(R.id.btnReattempt);

        shareLayout = findViewById(R.id.rlShareResult);
        shareShotLayout = findViewById(R.id.rlShareResultShot);

        Intent intent = getIntent();

        totalQuestions = intent.getStringExtra("total");
        skippedQuestions = intent.getStringExtra("skipped");
        unseenQuestions = intent.getStringExtra("unseen");

        correctQuestions = intent.getStringExtra("correct");
        wrongQuestions = intent.getStringExtra("wrong");

        quizName = intent.getStringExtra("quiz_name");

        String quizDate = intent.getStringExtra("quiz_date");

        String quizDuration = intent.getStringExtra("quiz_duration");

        // Raw cast: the extra must hold an ArrayList of QuizQuestionModel, since the field is
        // declared that way.
        questions = (ArrayList) intent.getSerializableExtra("questionList");

        // parseInt throws NumberFormatException if either extra is missing or not an integer. The
        // same holds for the marks and time extras parsed below.
        int skipped = Integer.parseInt(skippedQuestions);

        int unseen = Integer.parseInt(unseenQuestions);

        // Unseen questions count as skipped for display. For example, 3 skipped and 2 unseen out
        // of 20 show as "5/20".
        skipped = skipped + unseen;
        unansweredText = String.valueOf(skipped) + "/" + totalQuestions;
        correctRatio = correctQuestions + "/" + totalQuestions;
        wrongRatio = wrongQuestions + "/" + totalQuestions;

        totalMarks = intent.getStringExtra("total_marks");
        gainMarks = intent.getStringExtra("gain_marks");

        // Example: 18 gained out of 25 gives 72.0, shown as "72.00%" and labelled Better. A
        // totalMarks of 0 yields Infinity or NaN instead of a number in range.
        percentage = (Double.parseDouble(gainMarks) / Double.parseDouble(totalMarks)) * 100;
        percentageText = String.format(Locale.ENGLISH, "%.2f", percentage) + "%";

        // Each band includes its upper bound: 33 is Bad, 60 Good, 80 Better and 100 Excellent. A
        // percentage outside 0 to 100, including NaN, matches no band and leaves performanceLabel
        // null.
        if (percentage >= 0 && percentage <= 33) performanceLabel = "Bad";
        else if (percentage > 33 && percentage <= 60) performanceLabel = "Good";
        else if (percentage > 60 && percentage <= 80) performanceLabel = "Better";
        else if (percentage > 80 && percentage <= 100) performanceLabel = "Excellent";

        quizNameText.setText(quizName);
        correctText.setText(correctRatio);
        wrongText.setText(wrongRatio);
        skipText.setText(unansweredText);
        marksText.setText(gainMarks + "/" + totalMarks);
        percentText.setText(percentageText);
        resultText.setText(performanceLabel);
        // Elapsed time is total_time minus remain_time, both in seconds. For example, total 600
        // and remain 135 display "7:45/10:00".
        timeText.setText(formatDuration(Integer.parseInt(intent.getStringExtra("total_time")) - Integer.parseInt(intent.getStringExtra("remain_time"))) + "/" + formatDuration(Integer.parseInt(intent.getStringExtra("total_time"))));

        // The from extra must be present, since equals is called on it directly. A list launch
        // always reports to the server, even when a rank is supplied.
        if (getIntent().getStringExtra("from").equals("list")) {
            submitReport();
        } else if (intent.hasExtra("rank")) {
            findViewById(R.id.nsvResult).setVisibility(View.VISIBLE);
            reattemptButton.setVisibility(View.VISIBLE);
            rankText.setText(intent.getStringExtra("rank") + "/" + intent.getStringExtra("total_user"));
            // setupChart reads the correct, wrong, skipped and unseen strings assigned above, so
            // it must run after them.
            setupChart();
        } else submitReport();

        // Codes 0 to 3 tell the shared listener class which control was tapped; codes 4 and 5 are
        // used by the permission snackbars.
        findViewById(R.id.btnViewSolution).setOnClickListener(new QuizResultClickListener(this, 0));
        shareShotLayout.setOnClickListener(new QuizResultClickListener(this, 1));
        findViewById(R.id.btnLeaderboard).setOnClickListener(new QuizResultClickListener(this, 2));
        reattemptButton.setOnClickListener(new QuizResultClickListener(this, 3));

    }

    /**
     * Both arrays are requested with code 200, which is the only code onRequestPermissionsResult
     * handles itself.
     */
    public static final String[] storagePermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] mediaImagesPermission = {
            Manifest.permission.READ_MEDIA_IMAGES};

    public void checkPermissions() {

        // From Android 13, READ_MEDIA_IMAGES is the permission for reading images, so the check
        // depends on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(QuizResultActivity.this, mediaImagesPermission, 200);
            } else {
                // The permission is already held, so the screenshot, save and share steps run
                // immediately in that order.
                shareFile(saveBitmap(takeScreenshot()));
            }
        } else {

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(QuizResultActivity.this, storagePermission, 200);
            } else {
                shareFile(saveBitmap(takeScreenshot()));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Any other request code is passed to the superclass unchanged.
        if (requestCode == 200) {

            // An empty grant array, which occurs when the request is interrupted, falls through to
            // the denied handling in the else branch.
            if (grantResults.length >= 1) {
                boolean permissionGranted = true;

                // Every entry must be granted; a single denial marks the whole request as denied.
                for (int grant_result : grantResults) {
                    if (grant_result != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                    }
                }

                if (permissionGranted) {
                    // The grant arrives later through this callback, so the share chain resumes
                    // here rather than in checkPermissions.
                    shareFile(saveBitmap(takeScreenshot()));
                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        // If a rationale should be shown, the request is simply repeated.
                        // Otherwise an indefinite snackbar offers a Settings action.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                            ActivityCompat.requestPermissions(QuizResultActivity.this, mediaImagesPermission, 200);
                        } else {
                            // Code 4 pairs with the media-images branch and code 5 with the
                            // storage branch. The snackbar stays until it is dismissed or its
                            // action is tapped.
                            Snackbar snackbar = Snackbar.make(rootLayout, "Permission is required.", Snackbar.LENGTH_INDEFINITE).setActionTextColor(getResources().getColor(R.color.white)).setAction("Settings", new QuizResultClickListener(this, 4));
                            snackbar.show();
                        }
                    } else {

                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(QuizResultActivity.this, storagePermission, 200);
                        } else {
                            Snackbar snackbar = Snackbar.make(rootLayout, "Permission is required.", Snackbar.LENGTH_INDEFINITE).setActionTextColor(getResources().getColor(R.color.white)).setAction("Settings", new QuizResultClickListener(this, 5));
                            snackbar.show();
                        }
                    }
                }
            } else {

                // Same handling as a denial in the branch above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                        ActivityCompat.requestPermissions(QuizResultActivity.this, mediaImagesPermission, 200);
                    } else {
                        Snackbar snackbar = Snackbar.make(rootLayout, "Permission is required.", Snackbar.LENGTH_INDEFINITE).setActionTextColor(getResources().getColor(R.color.white)).setAction("Settings", new QuizResultClickListener(this, 4));
                        snackbar.show();
                    }
                } else {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(QuizResultActivity.this, storagePermission, 200);
                    } else {
                        Snackbar snackbar = Snackbar.make(rootLayout, "Permission is required.", Snackbar.LENGTH_INDEFINITE).setActionTextColor(getResources().getColor(R.color.white)).setAction("Settings", new QuizResultClickListener(this, 5));
                        snackbar.show();
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it behaves like the back key,
        // including the ad check.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Splits seconds into minutes and seconds, adding hours only from 3600 up. For example, 125
     * gives "2:05" and 3725 gives "1:02:05". Minutes are zero-padded only when hours are shown.
     */
    public final String formatDuration(int seconds) {
        int second = seconds % 60;
        int minutes = seconds / 60;
        if (minutes >= 60) {
            int hours = minutes / 60;
            minutes %= 60;
            return hours + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (second < 10 ? "0" + second : second);
        }
        return minutes + ":" + (second < 10 ? "0" + second : second);
    }

    public final void setupChart() {

        chart.setBackgroundColor(Color.WHITE);
        chart.setExtraTopOffset(-30);
        chart.setExtraBottomOffset(10);
        chart.setExtraLeftOffset(70);
        chart.setExtraRightOffset(70);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);

        chart.getDescription().setEnabled(false);

        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        // Bars sit at x 1, 2 and 3, so index 0 is an empty placeholder and IndexAxisValueFormatter
        // maps each bar position to its label.
        String[] xValues = {"", "Correct", "Wrong", "Skipped"};

        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setTextSize(13);
        xAxis.setCenterAxisLabels(false);
        // Granularity 1 keeps labels at whole-number positions, so each label lines up with
        // exactly one bar.
        xAxis.setGranularity(1f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setSpaceTop(25f);
        leftAxis.setSpaceBottom(25f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setZeroLineColor(Color.GRAY);
        leftAxis.setZeroLineWidth(0.7f);
        // Fixing the minimum at zero makes every bar grow from the baseline, even for small
        // counts.
        leftAxis.setAxisMinimum(0f);

        // Both y-axes are disabled, so the labels, axis line and zero line configured above are
        // not drawn.
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(true);

        ArrayList<BarEntry> yValues;
        yValues = new ArrayList<>();

        float right = Float.parseFloat(correctQuestions);
        float wrong = Float.parseFloat(wrongQuestions);
        // Skipped and unseen are summed here just as in onCreate, so the third bar matches the
        // skip text.
        float skipped = Float.parseFloat(skippedQuestions) + Float.parseFloat(unseenQuestions);

        yValues.add(new BarEntry(1, right));
        yValues.add(new BarEntry(2, wrong));
        yValues.add(new BarEntry(3, skipped));

        BarDataSet set1;
        BarData data;

        set1 = new BarDataSet(yValues, "");
        // Colours are applied per entry in order: green for correct, red for wrong and amber for
        // skipped.
        int[] graphcolor = {Color.rgb(2, 102, 39),
                Color.rgb(215, 22, 54),
                Color.rgb(247, 198, 0)};
        List<Integer> colors = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            colors.add(graphcolor[i]);
        }
        set1.setColors(colors);
        data = new BarData(set1);
        // The values drawn above the bars are formatted by a CallbackDispatcher built with this
        // activity and code 25.
        data.setValueFormatter(new CallbackDispatcher(this, 25));
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);

        // Bar width is in x-axis units; 0.9 leaves a small gap between neighbouring bars placed
        // one unit apart.
        data.setBarWidth(.9f);

        chart.setData(data);
        chart.invalidate();

    }

    /**
     * Maps an axis value to a label by truncating it to an array index; for example, 2.0 returns
     * mValues[2]. A value outside the array throws ArrayIndexOutOfBoundsException.
     */
    public class xAxisValueFormatter implements IAxisValueFormatter {
        public final String[] mValues;

        public xAxisValueFormatter(BarLineChartBase<?> chart, String[] value) {
            this.mValues = value;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mValues[(int) value];
        }
    }

    public final void submitReport() {

        // The parameter map is created by RequestParams with the progress dialog attached.
        HashMap<String, String> params = RequestParams.createWithProgress(progressDialog);
        // The question list is sent as the JSON string from the intent, not as the deserialized
        // questions field.
        params.put("questionList", getIntent().getStringExtra("jsonQuestionList"));
        params.put("quiz_id", getIntent().getStringExtra("quiz_id"));
        params.put("quiz_name", quizName);
        params.put("total_ques", totalQuestions);
        params.put("correct_ques", correctQuestions);
        params.put("wrong_ques", wrongQuestions);
        // Skipped and unseen counts are sent separately as received, not summed as they are for
        // display.
        params.put("skip_ques", skippedQuestions);
        params.put("unseen_ques", unseenQuestions);
        params.put("total_marks", totalMarks);
        params.put("gain_marks", gainMarks);
        params.put("total_time", getIntent().getStringExtra("total_time"));
        params.put("remain_time", getIntent().getStringExtra("remain_time"));
        params.put("type", getIntent().getStringExtra("type"));
        // The server response is handled by a QuizResultListener holding this activity.
        new VolleyApi(activity, "https://quizportal.example/crm/mobileapp11/saveReportQuiz", params, new QuizResultListener(this)).getResponse();
    }

    public Bitmap takeScreenshot() {
        // Draws shareLayout at its current size, so it must already be laid out; a width or height
        // of 0 makes createBitmap throw IllegalArgumentException.
        View view = shareLayout;
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public File saveBitmap(Bitmap bitmap) {

        // The image goes into the app's own Pictures directory on external storage.
        File resultFile = null, imageFileFolder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        FileOutputStream outputStream = null;
        try {
            // The timestamp prefix keeps names distinct and satisfies the three-character minimum
            // of createTempFile, which appends its own random digits.
            resultFile = File.createTempFile("" + System.currentTimeMillis(), ".jpg", imageFileFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // If createTempFile failed, resultFile is null and this constructor throws
            // NullPointerException. The catch below swallows it, null is returned, and shareFile
            // then reports this with a toast.
            outputStream = new FileOutputStream(resultFile);
            // Compressed as JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            // write failures are ignored; the file is returned as it is
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                // close failures are ignored
            }
        }
        return resultFile;
    }

    public final void shareFile(File file) {

        // Null comes from saveBitmap when no file could be created.
        if (file == null) {
            Toast.makeText(activity, "Unable to save result", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String shareMessage = "My result in Brightpath Academy. Install Brightpath Academy at: https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_SUBJECT, "Brightpath Academy Result");
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        String authority = "com.cydanix.mishrajitechnical.android.fileprovider";
        // From Android 7, a file URI passed to another app throws FileUriExposedException, so a
        // content URI from FileProvider is used there instead. The authority must match a provider
        // declared for this app.
        intent.putExtra(Intent.EXTRA_STREAM, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? FileProvider.getUriForFile(activity, authority, file) : Uri.fromFile(file));

        try {
            // The chooser lets the user pick a target app; if no app can receive the share, a
            // toast is shown instead.
            startActivity(Intent.createChooser(intent, "Share Result"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

}
