/*
 * Shows a read-only review of a finished quiz, one question at a time. The list of
 * QuizQuestionModel objects arrives in the "questionList" intent extra, and onCreate renders entry
 * 0 through showQuestion. showQuestion fills the question, instruction and explanation web views
 * and the four option texts, then puts icons on the options by comparing the user's stored
 * selection with the answer. The fields are public so the click listeners built in onCreate, which
 * receive this activity, can reach questionCount, currentIndex and the views. Back and the toolbar
 * up arrow show a Facebook interstitial when one has loaded, instead of leaving.
 */
package com.cydanix.mishrajitechnical.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import app.listeners.InterstitialAdCallback;
import app.listeners.InitializationCompleteListener;
import app.listeners.QuizSolutionClickListener;

import java.util.ArrayList;

public class QuizSolutionActivity extends BaseActivity {

    public WebView questionView, instructionView, explanationView;
    public WrapContentDraweeView questionImage;
    public AppCompatTextView option1View, option2View, option3View, option4View, instructionToggleView;
    public AppCompatButton previousButton, nextButton;
    /**
     * Set from the list size in onCreate; this class never changes it or currentIndex, which
     * starts at 0 to match the first showQuestion(0) call.
     */
    public int questionCount;
    public int currentIndex = 0;
    /**
     * Reset to true by showQuestion for every question, at the same time as the instruction pane
     * is hidden and the toggle reads "Show Instruction".
     */
    public boolean instructionExpanded = true;
    public InterstitialAd interstitialAd;

    public ArrayList questionList;
    public QuizQuestionModel currentQuestion;

    /**
     * Wraps plain HTML content: images are scaled to the full web view width, the font comes from
     * the app's font resource, and htmlFooter closes the document.
     */
    public final String textHtmlHead = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;}</style></head><body>";
    /**
     * Bold variant of textHtmlHead, used only for instructions whose equation flag is "0".
     */
    public final String boldTextHtmlHead = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;font-weight:bold;}</style></head><body>";

    /**
     * Equation variant: image width stays auto, so equation images keep their natural size and sit
     * inline with the text instead of being stretched to full width.
     */
    public final String equationHtmlHead = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: auto !important;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;}</style></head><body>";
    /**
     * Bold variant of equationHtmlHead, used only for instructions whose equation flag is not "0".
     */
    public final String boldEquationHtmlHead = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: auto !important;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #000000; text-align: justify; line-height:20px; font-size:15px;font-weight:bold;}</style></head><body>";

    public final String htmlFooter = "</body></html>";

    /**
     * Puts ic_right on the option whose number matches: "1" to "3" pick options 1 to 3, and any
     * other string, "4" or an unexpected value, falls through to option 4.
     */
    public final void markCorrectOption(String correctOption){
        if(correctOption.equals("1")){
            option1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        } else if(correctOption.equals("2")){
            option2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        } else if(correctOption.equals("3")){
            option3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        } else{
            option4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right, 0);
        }
    }

    /**
     * index must be between 0 and questionCount - 1, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    public final void showQuestion(int index) {

        // The same four views are reused for every question, so icons from the previously shown
        // question must be cleared before new ones are set.
        option1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        option2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        option3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        option4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        currentQuestion = (QuizQuestionModel)questionList.get(index);

        // Flag "0" selects the plain-text head; any other value uses the equation head, which does
        // not stretch images.
        if(currentQuestion.getIs_equation_ques().equals("0"))
            questionView.loadDataWithBaseURL(null, textHtmlHead+currentQuestion.getQuestion()+htmlFooter, "text/html", "utf-8",null);
        else
            questionView.loadDataWithBaseURL(null, equationHtmlHead+currentQuestion.getQuestion()+htmlFooter, "text/html", "utf-8",null);

        // The instruction pane starts collapsed for each question, whatever state the previous
        // question left it in.
        instructionExpanded = true;
        instructionToggleView.setText("Show Instruction");
        instructionView.setVisibility(View.GONE);

        // With no instruction the toggle is hidden too, so the pane, already GONE, cannot be
        // opened.
        if(currentQuestion.getInstruction().equals(""))
            instructionToggleView.setVisibility(View.GONE);
        else{
            if(currentQuestion.getIs_equation_inst().equals("0"))
                instructionView.loadDataWithBaseURL(null, boldTextHtmlHead+currentQuestion.getInstruction()+htmlFooter, "text/html", "utf-8",null);
            else
                instructionView.loadDataWithBaseURL(null, boldEquationHtmlHead+currentQuestion.getInstruction()+htmlFooter, "text/html", "utf-8",null);
            instructionToggleView.setVisibility(View.VISIBLE);
        }

        // The image name is appended to a fixed server path; an empty name hides the image view so
        // the layout closes the gap.
        if(!currentQuestion.getQues_image().equals("")){
            questionImage.setImageURI(Uri.parse("http://quizapp.example/crm/"+currentQuestion.getQues_image()));
            questionImage.setVisibility(View.VISIBLE);
        }
        else questionImage.setVisibility(View.GONE);

        option1View.setText(currentQuestion.getOption1());
        option2View.setText(currentQuestion.getOption2());
        option3View.setText(currentQuestion.getOption3());
        option4View.setText(currentQuestion.getOption4());

        // The explanation is loaded right away, since this screen always shows solutions.
        if(currentQuestion.getIs_equation_expl().equals("0"))
            explanationView.loadDataWithBaseURL(null, textHtmlHead+currentQuestion.getExplanation()+htmlFooter, "text/html", "utf-8",null);
        else
            explanationView.loadDataWithBaseURL(null, equationHtmlHead+currentQuestion.getExplanation()+htmlFooter, "text/html", "utf-8",null);

        // String.valueOf turns the stored selection into a string so it can be compared with the
        // answer string; "0" means not attempted and "1" to "4" name an option.
        String userAnswer = String.valueOf(currentQuestion.getUserSelectedAnswer());
        String correctAnswer = currentQuestion.getAnswer();

        // Only ic_right on the correct option. Any selection outside "0" to "4" matches no branch
        // and leaves all four options without icons.
        if(userAnswer.equals("0")){ //User did not attempted this question
            markCorrectOption(correctAnswer);
        }
        else if(userAnswer.equals("1")){
            // Example: selected 1, answer "1" gives option 1 ic_correct only; answer "3" gives
            // option 1 ic_incorrect and option 3 ic_right.
            if(userAnswer.equals(correctAnswer))
                option1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0); //User answered correctly
            else{
                option1View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_incorrect, 0); //User answered wrong
                markCorrectOption(correctAnswer);
            }
        }
        else if(userAnswer.equals("2")){
            if(userAnswer.equals(correctAnswer))
                option2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0); //User answered correctly
            else{
                option2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_incorrect, 0); //User answered wrong
                markCorrectOption(correctAnswer);
            }
        }
        else if(userAnswer.equals("3")){
            if(userAnswer.equals(correctAnswer))
                option3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0); //User answered correctly
            else{
                option3View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_incorrect, 0); //User answered wrong
                markCorrectOption(correctAnswer);
            }
        }
        else if(userAnswer.equals("4")){
            if(userAnswer.equals(correctAnswer))
                option4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0); //User answered correctly
            else{
                option4View.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_incorrect, 0); //User answered wrong
                markCorrectOption(correctAnswer);
            }
        }
    }

    /**
     * While a loaded ad exists, back shows it and skips the super call, so the activity stays
     * open; otherwise it finishes normally.
     */
    @Override
    public void onBackPressed() {
        // Show the ad when it's done loading.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_solution);

        // Initialises the mobile ads SDK and loads the AdMob banner that is part of the layout.
        MobileAds.initialize(this, new InitializationCompleteListener(this,20));
        AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        // Instantiate an InterstitialAd object
        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdCallback adListener = new InterstitialAdCallback(this,1);
        // The interstitial loads asynchronously; onBackPressed only shows it once isAdLoaded
        // reports true.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatTextView tx_title = findViewById(R.id.tx_toolbar);
        tx_title.setText("Quiz Solution");
        // setSupportActionBar just ran, so the action bar is present; the up arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        RelativeLayout rlRoot = findViewById(R.id.rlRoot);
        questionView = findViewById(R.id.wvQuestion);
        questionImage = findViewById(R.id.imgQuestion);
        option1View = findViewById(R.id.rbOption1);
        option2View = findViewById(R.id.rbOption2);
        option3View = findViewById(R.id.rbOption3);
        option4View = findViewById(R.id.rbOption4);
        previousButton = findViewById(R.id.btnPrevious);
        nextButton = findViewById(R.id.btnNext);
        instructionToggleView = findViewById(R.id.txtShowInstruction);
        instructionView = findViewById(R.id.wvInstruction);
        explanationView = findViewById(R.id.wvExplanation);

        // The extra is cast without a check; if it is absent, questionList is null and the size
        // call below throws.
        questionList = (ArrayList) this.getIntent().getSerializableExtra("questionList");

        questionCount = questionList.size();
        // Views are bound above and the list is loaded, so the first question can be rendered
        // before any listener is attached.
        showQuestion(0);

        // Each listener receives this activity plus an action code (0 next, 1 previous, 2
        // instruction toggle, going by the views they are set on).
        nextButton.setOnClickListener(new QuizSolutionClickListener(this,0));
        previousButton.setOnClickListener(new QuizSolutionClickListener(this,1));
        instructionToggleView.setOnClickListener(new QuizSolutionClickListener(this,2));
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial before the activity is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed so it gets the same ad handling as the back key; the super
        // call still runs afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
