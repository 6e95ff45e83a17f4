/*
 * Shows the questions the user bookmarked for the category type passed in the "type" intent extra,
 * one at a time. onCreate reads the stored bookmark string for that type from the local Database.
 * If the string is empty, it shows the empty layout. Otherwise it posts the string as "ques_id"
 * through VolleyApi, and CallbackDispatcher with code 26 receives the reply. The bookmark, next,
 * previous and instruction listeners get this activity and share its public fields. showQuestion
 * renders the entry of questionList at a given index into the views and marks the correct option
 * with a tick.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import app.dispatch.CallbackDispatcher;

import app.listeners.BookmarkClickListener;
import app.listeners.SavedQuestionsClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SavedQuestionsActivity extends BaseActivity
{
    public SavedQuestionsActivity  activity;
    public ProgressDialog          progressDialog;
    /**
     * Index of the shown question; it starts at DEFAULT_POSITION, the first entry.
     */
    public int                     currentPosition = DEFAULT_POSITION;
    public QuizQuestionModel       questionModel;
    public ArrayList<QuizQuestionModel> questionList;
    public Database database;
    /**
     * HTML prefix for plain content: the montserrat font from app resources, justified black text,
     * and images scaled to the WebView's full width.
     */
    public final String header="<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;}</style></head><body>";
    public final String boldHeader="<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;font-weight:bold;}</style></head><body>";
    /**
     * Prefix for equation content: images keep their own width instead of being stretched to 100%.
     */
    public final String equationHeader="<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: auto !important;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;}</style></head><body>";
    public final String equationBoldHeader="<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: auto !important;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;font-weight:bold;}</style></head><body>";
    /**
     * Closes the body and html tags opened by any of the four prefixes.
     */
    public final String footer="</body></html>";
    
    public RelativeLayout          contentLayout,emptyLayout;
    public AppCompatTextView       messageText;
    public AppCompatTextView       txtQuesNum;
    public WebView                 wvQuestion;
    public WrapContentDraweeView   imgQuestion;
    public AppCompatTextView       option1,option2,option3,option4;
    public AppCompatButton         previousButton,nextButton;
    public AppCompatImageView          bookmark;
    public AppCompatTextView           showInstruction;
    public WebView                 wvInstruction, wvExplanation;

    public static final int DEFAULT_POSITION=0;
    public boolean instructionVisible = true;
    public int totalQuestions;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_questions);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatTextView title=findViewById(R.id.tx_toolbar);
        title.setText("Saved Questions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity                            = SavedQuestionsActivity.this;
        database=new Database(activity);
        progressDialog                      = CustomProgressDialog.getProgressDialog(activity);
        new DisplayMessage();
        RelativeLayout rlRoot               = findViewById(R.id.rlRoot);
        contentLayout                       = findViewById(R.id.rlQuestions);
        emptyLayout                         = findViewById(R.id.rlError);
        messageText                         = findViewById(R.id.errorTextView);
        txtQuesNum                          = findViewById(R.id.txtQuesNum);
        wvQuestion                          = findViewById(R.id.wvQuestion);
        imgQuestion                         = findViewById(R.id.imgQuestion);
        option1                             = findViewById(R.id.rbOption1);
        option2                             = findViewById(R.id.rbOption2);
        option3                             = findViewById(R.id.rbOption3);
        option4                             = findViewById(R.id.rbOption4);
        previousButton                      = findViewById(R.id.btnPrevious);
        nextButton                          = findViewById(R.id.btnNext);
        bookmark                            = findViewById(R.id.imgBookmark);
        showInstruction = findViewById(R.id.txtShowInstruction);
        wvInstruction = findViewById(R.id.wvInstruction);
        wvExplanation = findViewById(R.id.wvExplanation);

        questionList                        = new ArrayList<>();

        // An empty bookmark string for this type means nothing is saved, so no request is made and
        // questionList stays empty.
        if(database.getItemBookmark(getIntent().getStringExtra("type")).equals("")){
            messageText.setVisibility(View.VISIBLE);
            messageText.setText("No Saved Questions Found");
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            // The dialog is shown before the request goes out so the user sees loading while
            // VolleyApi waits for the server.
            progressDialog.show();
            questionList.clear();
            HashMap<String,String> map=new HashMap<>();
            map.put("ques_id",database.getItemBookmark(getIntent().getStringExtra("type")));
            // The same bookmark string read above is sent as "ques_id", and the reply goes to the
            // dispatcher under code 26.
            new VolleyApi(activity,"http://quizportal.example/crm/mobileapp11/getSavedQuestions",map, new CallbackDispatcher(this,26)).getResponse();
        }
        bookmark.setOnClickListener(new BookmarkClickListener(this));
        // The second argument tells the shared listener class which control it serves: 0 next, 1
        // previous, 2 instruction toggle.
        nextButton.setOnClickListener(new SavedQuestionsClickListener(this,0));
        previousButton.setOnClickListener(new SavedQuestionsClickListener(this,1));
        showInstruction.setOnClickListener(new SavedQuestionsClickListener(this,2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts as back, then the item still reaches the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills every question view from activity.questionList.get(position), so the list must already
     * hold that index or ArrayList.get throws. Each option's compound drawables are cleared first
     * so an earlier tick does not remain. The label is 1-based (position 0 shows "Question - 1").
     * A getIsBookmark of 0 shows the empty bookmark icon, and any other value shows the filled
     * one. Question, instruction and explanation HTML use the equation prefix unless their flag is
     * "0". The instruction view is hidden again and its toggle reset for each question, and the
     * toggle itself is hidden when there is no instruction. An empty image path hides the image,
     * and a non-empty one is appended to the server base. Answer "1", "2" or "3" ticks that
     * option, and any other value, such as "4" or "", ticks option 4.
     */
    public static void showQuestion(SavedQuestionsActivity activity, int position)
    {
        activity.option1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
        activity.option2.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
        activity.option3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        activity.option4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        activity.txtQuesNum.setText("Question - " + (position+1));
        activity.questionModel = activity.questionList.get(position);

        if (activity.questionModel.getIsBookmark() == 0)
            activity.bookmark.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unbookmark));
        else
            activity.bookmark.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_bookmark));

        if (activity.questionModel.getIs_equation_ques().equals("0"))
            activity.wvQuestion.loadDataWithBaseURL(null, activity.header + activity.questionModel.getQuestion() + activity.footer, "text/html", "utf-8", null);
        else
            activity.wvQuestion.loadDataWithBaseURL(null, activity.equationHeader + activity.questionModel.getQuestion() + activity.footer, "text/html", "utf-8", null);

        activity.instructionVisible = true;
        activity.showInstruction.setText("Show Instruction");
        activity.wvInstruction .setVisibility(View.GONE);

        // With an empty instruction wvInstruction is not reloaded, but it was just set to GONE, so
        // stale text from the previous question cannot show.
        if (activity.questionModel.getInstruction().equals(""))
            activity.showInstruction.setVisibility(View.GONE);
        else
        {
            if (activity.questionModel.getIs_equation_inst().equals("0"))
                activity.wvInstruction.loadDataWithBaseURL(null, activity.boldHeader + activity.questionModel.getInstruction() + activity.footer, "text/html", "utf-8", null);
            else
                activity.wvInstruction.loadDataWithBaseURL(null, activity.equationBoldHeader + activity.questionModel.getInstruction() + activity.footer, "text/html", "utf-8", null);
            activity.showInstruction.setVisibility(View.VISIBLE);
        }

        // Images are given as server-relative paths, so the base is prefixed before parsing into a
        // Uri.
        if (!activity.questionModel.getQues_image().equals(""))
        {
            activity.imgQuestion.setImageURI(Uri.parse("http://quizportal.example/crm/"+
                    activity.questionModel.getQues_image()));
            activity.imgQuestion.setVisibility(View.VISIBLE);
        }
        else {
            activity.imgQuestion.setVisibility(View.GONE);
        }
        activity.option1.setText(activity.questionModel.getOption1());
        activity.option2.setText(activity.questionModel.getOption2());
        activity.option3.setText(activity.questionModel.getOption3());
        activity.option4.setText(activity.questionModel.getOption4());

        // The explanation is loaded on every call. Its visibility is not changed here.
        if (activity.questionModel.getIs_equation_expl().equals("0"))
            activity.wvExplanation.loadDataWithBaseURL(null, activity.header + activity.questionModel.getExplanation() + activity.footer, "text/html", "utf-8", null);
        else
            activity.wvExplanation.loadDataWithBaseURL(null, activity.equationHeader + activity.questionModel.getExplanation() + activity.footer, "text/html", "utf-8", null);

        String rightAns = activity.questionModel.getAnswer();
        // Only exact "1", "2" and "3" pick the first three options, and every other value falls
        // through to option 4.
        if (rightAns.equals("1"))
            activity.option1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        else if (rightAns.equals("2"))
            activity.option2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        else if (rightAns.equals("3"))
            activity.option3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        else
            activity.option4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
    }
}
