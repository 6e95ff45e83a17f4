/*
 * Runs a timed multiple-choice quiz on one screen. onCreate reads the question list and timing
 * from the launching intent, shows the first question, starts a countdown and attaches listener
 * objects that each receive this activity. Those listeners call back into getQuestionByNumber to
 * move between questions and into the two dialog methods, all sharing the public fields here such
 * as currentIndex, questionList and remainingTimeMillis. Time running out is detected by the
 * remaining-time text reading "00:00:00". showResult tallies every question's status, computes
 * marks, builds a JSON answer list and passes everything to QuizResultActivity before finishing
 * this screen.
 */
package com.cydanix.mishrajitechnical.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import app.listeners.ActivityCountDownTimer;
import app.listeners.QuizExitDialogListener;
import app.listeners.QuizQuestionClickListener;
import app.listeners.QuizOptionCheckListener;
import app.listeners.QuizNextQuestionListener;
import app.listeners.QuizPreviousQuestionListener;
import app.listeners.QuizReviewClickListener;
import app.listeners.QuizBookmarkClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost every field is public, so code holding a reference to this activity, such as the
 * listeners created in onCreate, can read and change the quiz state directly.
 */
public class QuizQuestionActivity extends BaseActivity {
    public RelativeLayout rootLayout;

    public WebView questionWebView, instructionWebView;
    public WrapContentDraweeView questionImage;

    public RadioGroup optionsGroup;

    public AppCompatRadioButton option1Button, option2Button, option3Button, option4Button;

    public AppCompatButton submitButton;

    public AppCompatTextView leftTimeText, instructionText;

    public LinearLayout imageContainer, previousLayout, nextLayout, submitLayout;

    public AppCompatImageView backIcon, bookmarkIcon;

    public ArrayList<QuizQuestionModel> questionList;

    public QuizQuestionModel currentQuestion;

    public Database database;

    public QuizQuestionActivity activityContext;

    public AlertDialog submitDialog;

    /**
     * currentIndex is a zero-based position in questionList; the four tallies are only meaningful
     * after showResult resets and recounts them.
     */
    public int currentIndex = 0, questionCount, skippedCount, correctCount, wrongCount, unseenCount;

    public ActivityCountDownTimer quizTimer = null;

    /**
     * Starts equal to totalTimeMillis in onCreate; showResult reports whatever value it holds at
     * submit time, divided down to whole seconds.
     */
    public long remainingTimeMillis;

    /**
     * Reset to true each time a question is displayed, matching the hidden instruction view and
     * the "Show Instruction" label.
     */
    public boolean instructionHidden = true;

    /**
     * Initial value for the time and mark fields; in type "0" scoring it is also the amount
     * subtracted, so that mode never deducts marks.
     */
    public static final int DEFAULT_ZERO = 0;

    public long totalTimeMillis = DEFAULT_ZERO;
    public double totalMarks = DEFAULT_ZERO, positiveMarks = DEFAULT_ZERO, gainedMarks = DEFAULT_ZERO;

    /**
     * Each prefix opens an HTML page that loads the bundled montserrat font. The plain variants
     * stretch images to full width, while the equation variants keep images at their natural
     * width. The instruction variants add bold text, and htmlSuffix closes whichever page was
     * opened.
     */
    public final String

            questionHtmlPrefix = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;}</style></head><body>",

            boldInstructionHtmlPrefix = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;font-weight:bold;}</style></head><body>",

            equationQuestionHtmlPrefix = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: auto !important;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;}</style></head><body>",

            equationInstructionHtmlPrefix = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: auto !important;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;font-weight:bold;}</style></head><body>",

            htmlSuffix = "</body></html>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_question);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        AppCompatTextView txtToolbar = findViewById(R.id.tx_toolbar);

        leftTimeText = findViewById(R.id.txtLeftTime);

        backIcon = findViewById(R.id.img_back_icon);
        imageContainer = findViewById(R.id.img_View);
        submitButton = findViewById(R.id.txtSubmit);

        activityContext = this;

        CustomProgressDialog.getProgressDialog(activityContext);
        DisplayMessage displayMessage = new DisplayMessage();
        database = new Database(activityContext);

        rootLayout = findViewById(R.id.rlRoot);
        questionWebView = findViewById(R.id.wvQuestion);
        questionImage = findViewById(R.id.imgQuestion);
        optionsGroup = findViewById(R.id.rgOptions);
        option1Button = findViewById(R.id.rbOption1);
        option2Button = findViewById(R.id.rbOption2);
        option3Button = findViewById(R.id.rbOption3);
        option4Button = findViewById(R.id.rbOption4);

        previousLayout = findViewById(R.id.btnPrevious);
        nextLayout = findViewById(R.id.btnNext);
        submitLayout = findViewById(R.id.btnSubmit);
        bookmarkIcon = findViewById(R.id.imgBookmark);
        instructionText = findViewById(R.id.txtShowInstruction);
        instructionWebView = findViewById(R.id.wvInstruction);

        // The list must hold at least one question, since get(0) below throws on an empty list;
        // its size drives navigation and scoring.
        questionList = (ArrayList<QuizQuestionModel>) getIntent().getSerializableExtra("questions");

        questionCount = questionList.size();

        // Type "0" gives a per-question allowance multiplied by the question count, for example 30
        // seconds times 10 questions gives 300000 ms. Any other type uses quiz_time as one total
        // for the whole quiz.
        if (getIntent().getStringExtra("type").equals("0")) {
            totalTimeMillis = Integer.parseInt(getIntent().getIntExtra("ques_time", 0) + "") * questionCount * 1000;
        } else {
            totalTimeMillis = Integer.parseInt(getIntent().getIntExtra("quiz_time", 0) + "") * 1000;
        }

        // The first question is shown here directly rather than through getQuestionByNumber, so
        // any change to how a question is displayed must be made in both places.
        currentQuestion = questionList.get(0);

        // With a single question there is nothing to move to, so both navigation buttons are
        // hidden from the start.
        if (questionCount == 1) {
            previousLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.GONE);
        }

        // The bookmark icon reflects the model's flag, where 0 means not bookmarked and any other
        // value means bookmarked.
        if (currentQuestion.getIsBookmark() == 0) {
            //not bookmarked
            bookmarkIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_unbookmark));
        } else {
            //bookmarked
            bookmarkIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
        }

        // The equation flag "0" selects the full-width image style; any other value keeps images
        // unscaled. A null base URL is passed and the page loads as UTF-8 HTML.
        if (currentQuestion.getIs_equation_ques().equals("0")) {
            questionWebView.loadDataWithBaseURL(null, questionHtmlPrefix + currentQuestion.getQuestion() + htmlSuffix, "text/html", "utf-8", null);
        } else {
            questionWebView.loadDataWithBaseURL(null, equationQuestionHtmlPrefix + currentQuestion.getQuestion() + htmlSuffix, "text/html", "utf-8", null);
        }

        // The instruction always starts collapsed. An empty instruction string hides the toggle
        // label entirely, while a non-empty one is loaded into the hidden web view, ready to be
        // revealed.
        instructionWebView.setVisibility(View.GONE);
        instructionHidden = true;
        instructionText.setText("Show Instruction");
        if (currentQuestion.getInstruction().equals("")) {
            //no instructions
            instructionText.setVisibility(View.GONE);
        } else {
            //give instruction
            if (currentQuestion.getIs_equation_inst().equals("0")) {
                instructionWebView.loadDataWithBaseURL(null, boldInstructionHtmlPrefix + currentQuestion.getInstruction() + htmlSuffix, "text/html", "utf-8", null);
            } else {
                instructionWebView.loadDataWithBaseURL(null, equationInstructionHtmlPrefix + currentQuestion.getInstruction() + htmlSuffix, "text/html", "utf-8", null);
            }
            instructionText.setVisibility(View.VISIBLE);
        }

        // The image field holds a relative path that is appended to a fixed server base; an empty
        // value hides the image view.
        if (!currentQuestion.getQues_image().equals("")) {
            questionImage.setImageURI(Uri.parse("http://quiz-portal.example/crm/" + currentQuestion.getQues_image()));
            questionImage.setVisibility(View.VISIBLE);
        } else {
            questionImage.setVisibility(View.GONE);
        }

        option1Button.setText(currentQuestion.getOption1());
        option2Button.setText(currentQuestion.getOption2());
        option3Button.setText(currentQuestion.getOption3());
        option4Button.setText(currentQuestion.getOption4());

        rootLayout.setVisibility(View.VISIBLE);

        // The countdown is built from the full allowance and a reference to this activity, so it
        // can act on the activity's fields and views as it runs.
        remainingTimeMillis = totalTimeMillis;
        quizTimer = new ActivityCountDownTimer(QuizQuestionActivity.this, remainingTimeMillis, 8);
        quizTimer.start();

        // One listener class serves the back icon, the submit layout, the submit button and the
        // instruction label, told apart by the codes 0, 1, 2 and 3.
        backIcon.setOnClickListener(new QuizQuestionClickListener(QuizQuestionActivity.this, 0));

        optionsGroup.setOnCheckedChangeListener(new QuizOptionCheckListener(QuizQuestionActivity.this));

        nextLayout.setOnClickListener(new QuizNextQuestionListener(QuizQuestionActivity.this));

        previousLayout.setOnClickListener(new QuizPreviousQuestionListener(QuizQuestionActivity.this));

        submitLayout.setOnClickListener(new QuizQuestionClickListener(QuizQuestionActivity.this, 1));

        submitButton.setOnClickListener(new QuizQuestionClickListener(QuizQuestionActivity.this, 2));

        imageContainer.setOnClickListener(new QuizReviewClickListener(this));

        instructionText.setOnClickListener(new QuizQuestionClickListener(QuizQuestionActivity.this, 3));

        bookmarkIcon.setOnClickListener(new QuizBookmarkClickListener(this));
    }

    /**
     * Cancels the countdown and drops the reference before the activity is torn down, so no
     * further ticks reach this screen.
     */
    @Override
    protected void onDestroy() {
        if (quizTimer != null) {
            quizTimer.cancel();
            quizTimer = null;
        }
        super.onDestroy();
    }

    /**
     * The superclass is not called, so back never leaves the quiz directly. While time remains it
     * asks for submit confirmation; once the display reads "00:00:00" the press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (!leftTimeText.getText().equals("00:00:00")) {
            showSubmitConfirmation();
        }
    }

    /**
     * This dialog is cancelable, so the user can dismiss it and keep answering. The listener codes
     * 0 and 1 distinguish Submit from Cancel, and the dialog is kept in submitDialog.
     */
    public final void showSubmitConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(true);
        builder.setMessage("Are you sure want to submit?");

        builder.setPositiveButton("Submit", new QuizExitDialogListener(QuizQuestionActivity.this, 0));

        builder.setNegativeButton("Cancel", new QuizExitDialogListener(QuizQuestionActivity.this, 1));

        submitDialog = builder.create();
        submitDialog.show();
    }

    /**
     * This dialog is not cancelable and offers only Submit (listener code 2), so once time is over
     * the only way forward is submitting.
     */
    public final void showTimeOverDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activityContext);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Quiz time over");
        alertDialogBuilder.setMessage("Please submit quiz and get result.");

        alertDialogBuilder.setPositiveButton("Submit", new QuizExitDialogListener(QuizQuestionActivity.this, 2));

        alertDialogBuilder.create().show();
    }

    /**
     * Moves to the question at the given zero-based index and redraws every part of it, restoring
     * any saved answer. When the timer text shows "00:00:00", it shows the time-over dialog first.
     */
    public void getQuestionByNumber(int number) {
        if (leftTimeText.getText().equals("00:00:00")) {
            showTimeOverDialog();
        }

        currentIndex = number;

        // The buttons depend on the position. With 5 questions, index 4 shows Previous and Submit
        // and hides Next; index 0 shows only Next; indexes 1 to 3 show Previous and Next.
        if (number + 1 == questionCount) {
            nextLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.VISIBLE);
            previousLayout.setVisibility(View.VISIBLE);
        } else if (number == 0) {
            previousLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.VISIBLE);
            submitLayout.setVisibility(View.GONE);
        } else {
            nextLayout.setVisibility(View.VISIBLE);
            submitLayout.setVisibility(View.GONE);
            previousLayout.setVisibility(View.VISIBLE);
        }

        currentQuestion = questionList.get(currentIndex);

        if (currentQuestion.getIsBookmark() == 0) {
            //not bookmarked
            bookmarkIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_unbookmark));
        } else {
            //bookmarked
            bookmarkIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark));
        }

        if (currentQuestion.getIs_equation_ques().equals("0")) {
            questionWebView.loadDataWithBaseURL(null, questionHtmlPrefix + currentQuestion.getQuestion() + htmlSuffix, "text/html", "utf-8", null);
        } else {
            questionWebView.loadDataWithBaseURL(null, equationQuestionHtmlPrefix + currentQuestion.getQuestion() + htmlSuffix, "text/html", "utf-8", null);
        }

        instructionWebView.setVisibility(View.GONE);
        instructionHidden = true;
        instructionText.setText("Show Instruction");
        if (currentQuestion.getInstruction().equals("")) {
            //no instructions
            instructionText.setVisibility(View.GONE);
        } else {
            //give instruction
            if (currentQuestion.getIs_equation_inst().equals("0")) {
                instructionWebView.loadDataWithBaseURL(null, boldInstructionHtmlPrefix + currentQuestion.getInstruction() + htmlSuffix, "text/html", "utf-8", null);
            } else {
                instructionWebView.loadDataWithBaseURL(null, equationInstructionHtmlPrefix + currentQuestion.getInstruction() + htmlSuffix, "text/html", "utf-8", null);
            }
            instructionText.setVisibility(View.VISIBLE);
        }

        if (!currentQuestion.getQues_image().equals("")) {
            questionImage.setImageURI(Uri.parse("http://quiz-portal.example/crm/" + currentQuestion.getQues_image()));
            questionImage.setVisibility(View.VISIBLE);
        } else {
            questionImage.setVisibility(View.GONE);
        }

        option1Button.setText(currentQuestion.getOption1());
        option2Button.setText(currentQuestion.getOption2());
        option3Button.setText(currentQuestion.getOption3());
        option4Button.setText(currentQuestion.getOption4());

        // A stored value of -1 means no option was picked, so the group is cleared. Otherwise the
        // stored value is passed to check() as the id of the radio button to mark.
        if (currentQuestion.getRadioSelected() == -1) {
            optionsGroup.clearCheck();
        } else {
            optionsGroup.check(currentQuestion.getRadioSelected());
        }
    }

    /**
     * Static and given the activity explicitly, so a listener or timer can trigger submission. It
     * recomputes all tallies from scratch each time it runs.
     */
    public static void showResult(QuizQuestionActivity activity) {
        activity.correctCount = 0;
        activity.wrongCount = 0;
        activity.skippedCount = 0;
        activity.unseenCount = 0;
        // The status codes are -1 unseen, 0 skipped, 1 correct and 2 wrong; any other value is
        // counted in none of the tallies.
        for (QuizQuestionModel model : activity.questionList) {
            if (model.getSelectedId() == -1) {
                activity.unseenCount++;
            } else if (model.getSelectedId() == 0) {
                activity.skippedCount++;
            } else if (model.getSelectedId() == 1) {
                activity.correctCount++;
            } else if (model.getSelectedId() == 2) {
                activity.wrongCount++;
            }
        }

        // Type "0" scores one mark per question with no penalty. Otherwise marks come from the
        // intent strings. For example, with 10 questions, positive 2, negative 0.5, 6 correct and
        // 3 wrong, the total is 20, the positive marks 12, the penalty 1.5 and the gained marks
        // 10.5.
        if (activity.getIntent().getStringExtra("type").equals("0")) {
            activity.totalMarks = activity.questionList.size();

            activity.positiveMarks = activity.correctCount;
            activity.gainedMarks = activity.positiveMarks - DEFAULT_ZERO;
        } else {
            activity.totalMarks = activity.questionList.size() * (Double.parseDouble(activity.getIntent().getStringExtra("positive_mark")));

            activity.positiveMarks = (Double.parseDouble(activity.getIntent().getStringExtra("positive_mark"))) * activity.correctCount;
            double negativeMarks = (Double.parseDouble(activity.getIntent().getStringExtra("negative_mark"))) * activity.wrongCount;

            activity.gainedMarks = activity.positiveMarks - negativeMarks;
        }

        // Builds one entry per question with its id, the chosen answer and the status code. A
        // JSONException only prints a stack trace, and the possibly partial object is still added.
        JSONArray jArray = new JSONArray();

        for (int i = 0; i < activity.questionList.size(); i++) {
            QuizQuestionModel model = activity.questionList.get(i);
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("question_id", model.getId());
                jObject.put("user_answer", model.getUserSelectedAnswer());
                jObject.put("answer_status", model.getSelectedId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jArray.put(jObject);
        }

        String from = activity.getIntent().getStringExtra("from");

        Intent result = new Intent(activity.activityContext, QuizResultActivity.class);
        result.putExtra("from", from);
        result.putExtra("jsonQuestionList", jArray.toString());
        result.putExtra("questionList", activity.questionList);
        result.putExtra("type", activity.getIntent().getStringExtra("type"));
        result.putExtra("quiz_id", activity.getIntent().getStringExtra("quiz_id"));
        result.putExtra("quiz_name", activity.getIntent().getStringExtra("quiz_name"));
        // The quiz date is today's date formatted day-month-year with English locale, so digits
        // and order do not vary with the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String quizDate = simpleDateFormat.format(new Date());
        result.putExtra("quiz_date", quizDate);
        result.putExtra("negative_mark", activity.getIntent().getStringExtra("negative_mark"));
        result.putExtra("positive_mark", activity.getIntent().getStringExtra("positive_mark"));
        result.putExtra("ques_time", activity.getIntent().getIntExtra("ques_time", 0));
        result.putExtra("quiz_time", activity.getIntent().getIntExtra("quiz_time", 0));
        result.putExtra("total", String.valueOf(activity.questionList.size()));
        result.putExtra("skipped", String.valueOf(activity.skippedCount));
        result.putExtra("correct", String.valueOf(activity.correctCount));
        result.putExtra("wrong", String.valueOf(activity.wrongCount));
        result.putExtra("unseen", String.valueOf(activity.unseenCount));
        // Both times are sent in whole seconds; integer division drops any leftover milliseconds,
        // so 299999 ms becomes 299.
        result.putExtra("total_time", String.valueOf(activity.totalTimeMillis / 1000));
        result.putExtra("remain_time", String.valueOf(activity.remainingTimeMillis / 1000));

        result.putExtra("total_marks", String.valueOf(activity.totalMarks));
        result.putExtra("gain_marks", String.valueOf(activity.gainedMarks));

        // Finishing before starting the result screen keeps the quiz out of the back stack, so
        // Back from the results cannot return to a submitted quiz.
        activity.finish();
        activity.startActivity(result);
    }
}
