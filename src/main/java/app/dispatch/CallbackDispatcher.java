/*
 * Turns callbacks from several libraries into screen updates: one object serves each listener
 * role, and a numeric kind decides which screen the target field is treated as. Network replies
 * come in through Success and Error. Both switch on kind, parse or show the reply, change that
 * screen's views and close its progress dialog, and kinds with no case fall to an empty default.
 * onComplete acts only for kind 22, while onPageChanged and getFormattedValue ignore kind, and
 * findServiceRegistrars reads registrar class names from a service's manifest metadata using a
 * Class target. kind and target are public and set together by the constructors, and every cast
 * assumes the target matches the kind, so a mismatched pair fails with ClassCastException only
 * when a callback runs.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.kotvertolet.youtubejextractor.JExtractorCallback;
import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException;
import com.github.kotvertolet.youtubejextractor.models.newModels.VideoPlayerConfig;
import com.github.kotvertolet.youtubejextractor.models.youtube.playerResponse.MuxedStream;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Splitter;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.cydanix.mishrajitechnical.activity.CoinsDetailActivity;
import com.cydanix.mishrajitechnical.activity.CompanyInfoActivity;
import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.activity.CoursePdfWebNewActivity;
import com.cydanix.mishrajitechnical.activity.CourseVideoPlayerNewActivity;
import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.cydanix.mishrajitechnical.activity.FeedbackActivity;
import com.cydanix.mishrajitechnical.activity.ForgotActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.LoginActivity;
import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;
import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.activity.SavedQuestionsActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.model.QualityModel;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import app.listeners.QualityPlaybackRunnable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import javax.activation.DataHandler;
import javax.activation.DataSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptableObject;



import app.task.TaskRunnable;

/**
 * Shared callback object; the kind value selects which behavior each callback performs on the target.
 */
public final class CallbackDispatcher implements OnCompleteListener, VolleyResultListner, OnPageChangeListener,
        JExtractorCallback, IValueFormatter {

    /**
     * Selects the branch each kind-checking callback takes; the constructors set it to 1, 7, 13,
     * 14 or a value the caller passes, and a kind with no case in Error or Success makes those
     * calls do nothing.
     */
    public int kind;
    /**
     * The object the callbacks cast and act on: an activity for the network, page and token kinds,
     * or a Class for findServiceRegistrars; it stays null after the no-argument constructor.
     */
    public Object target;

    /**
     * Leaves target null; Error, Success and onComplete have no branch for 13, and
     * getFormattedValue never reads target.
     */
    public CallbackDispatcher() {
        this.kind = 13;
    }

    public CallbackDispatcher(final Matcher matcher) {
        this.kind = 1;
        // checkNotNull throws NullPointerException on a null matcher, so this instance never holds
        // a null target.
        this.target = com.google.common.base.Preconditions.checkNotNull(matcher);
    }

    public CallbackDispatcher(final TreeTypeAdapter adapter) {
        // Fixes kind at 14 with the adapter as target; none of the kind-checking callbacks here
        // has a branch for 14.
        this(adapter, 14);
    }

    public CallbackDispatcher(final Class c) {
        // A Class target is what findServiceRegistrars needs, since it casts target to Class to
        // build the ComponentName.
        this(c, 7);
    }

    public CallbackDispatcher(final Object o, final int n) {
        // Nothing checks that n fits the type of o; each callback branch casts target to the class
        // its kind expects.
        this.kind = n;
        this.target = o;
    }

    /**
     * Failure path for network requests: for each handled kind it closes the screen's progress
     * dialog and shows the message string, as a long snackbar on most screens; other kinds are
     * ignored.
     */
    @Override
    public final void Error(String string) {
        switch (this.kind) {
            case 15: {
                ((CoinsDetailActivity) this.target).progressDialog.dismiss();
                final CoinsDetailActivity coinsDetailActivity = (CoinsDetailActivity) this.target;
                coinsDetailActivity.displayMessage.displaySnackBarLong(coinsDetailActivity.mainLayout, string);
                break;
            }
            case 16: {
                ((CompanyInfoActivity) this.target).progressDialog.dismiss();
                new DisplayMessage().displaySnackBarLong(((CompanyInfoActivity) this.target).mainLayout, string);
                break;
            }
            case 17: {
                ((CompleteProfileActivity) this.target).progressDialog.dismiss();
                final CompleteProfileActivity completeProfileActivity = (CompleteProfileActivity) this.target;
                completeProfileActivity.displayMessage.displaySnackBarLong(completeProfileActivity.rootLayout, string);
                break;
            }
            case 20: {
                ((FeedbackActivity) this.target).progressDialog.dismiss();
                final FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                feedbackActivity.displayMessage.displaySnackBarLong(feedbackActivity.mainLayout, string);
                break;
            }
            case 21: {
                ((ForgotActivity) this.target).progressDialog.dismiss();
                final ForgotActivity forgotActivity = (ForgotActivity) this.target;
                forgotActivity.displayMessage.displaySnackBarLong(forgotActivity.mainLayout, string);
                break;
            }
            case 23: {
                ((ProfileNewActivity) this.target).progressDialog.dismiss();
                final ProfileNewActivity profileNewActivity = (ProfileNewActivity) this.target;
                profileNewActivity.displayMessage.displaySnackBarLong(profileNewActivity.mainLayout, string);
                break;
            }
            // The quiz instruction screen shows the error as visible text in its message view
            // instead of a snackbar.
            case 24: {
                ((QuizInstructionActivity) this.target).progressDialog.dismiss();
                final QuizInstructionActivity quizInstructionActivity = (QuizInstructionActivity) this.target;
                quizInstructionActivity.messageText.setText(string);
                quizInstructionActivity.messageText.setVisibility(View.VISIBLE);
                break;
            }
            // Saved questions show the error in the message text and reveal the empty layout, and
            // the dialog closes only after the views change.
            case 26: {
                final SavedQuestionsActivity savedQuestionsActivity = (SavedQuestionsActivity) this.target;
                final int defaultPosition = SavedQuestionsActivity.DEFAULT_POSITION;
                savedQuestionsActivity.messageText.setVisibility(View.VISIBLE);
                savedQuestionsActivity.messageText.setText(string);
                ((SavedQuestionsActivity) this.target).emptyLayout.setVisibility(View.VISIBLE);
                ((SavedQuestionsActivity) this.target).progressDialog.dismiss();
                break;
            }
            default:
        }
    }

    /**
     * Success path for network requests: the reply is parsed as JSON for each kind. In every
     * handled case except 17, the dialog is dismissed after the try block, so it closes even when
     * parsing fails, and a JSONException only prints its stack trace.
     */
    @Override
    public final void Success(String s) {
        switch (this.kind) {
            case 15: {
                try {
                    // The reply's data field holds an HTML fragment loaded with no base URL; a
                    // missing field throws JSONException and the page stays as it was.
                    final JSONObject jsonObject = new JSONObject(s);
                    ((CoinsDetailActivity) this.target).webView.loadDataWithBaseURL(null, jsonObject.getString("data"), "text/html", "utf-8", null);
                }
                catch (final JSONException ex) {
                    ex.printStackTrace();
                }
                ((CoinsDetailActivity) this.target).progressDialog.dismiss();
                break;
            }
            // Same flow as kind 15, for CompanyInfoActivity.
            case 16: {
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    ((CompanyInfoActivity) this.target).webView.loadDataWithBaseURL(null, jsonObject.getString("data"), "text/html", "utf-8", null);
                }
                catch (final JSONException ex) {
                    ex.printStackTrace();
                }
                ((CompanyInfoActivity) this.target).progressDialog.dismiss();
                break;
            }
            case 17: {
                this.handleProfileResult(s);
                break;
            }
            case 20: {
                try {
                    final JSONObject jsonObject3 = new JSONObject(s);
                    // Only result values -1 and 1 produce a message; any other value leaves the
                    // screen unchanged apart from the dialog closing.
                    if (jsonObject3.getString("result").equals("-1")) {
                        final FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                        feedbackActivity.displayMessage.displaySnackBarLong(feedbackActivity.mainLayout, "Some error found. Please try again.");
                    }
                    else if (jsonObject3.getString("result").equals("1")) {
                        final FeedbackActivity feedbackActivity2 = (FeedbackActivity) this.target;
                        feedbackActivity2.displayMessage.displaySnackBarLong(feedbackActivity2.mainLayout, "Your feedback is successfully sent.");
                        ((FeedbackActivity) this.target).feedbackInput.setText("");
                    }
                }
                catch (final JSONException ex3) {
                    ex3.printStackTrace();
                }
                ((FeedbackActivity) this.target).progressDialog.dismiss();
                break;
            }
            case 21: {
                try {
                    final JSONObject jsonObject5 = new JSONObject(s);
                    // Result codes map to screens: -1 and -2 give distinct messages, 1 swaps the
                    // form for the success layout, and any other value, such as 0, shows a generic
                    // error.
                    if (jsonObject5.getString("result").equals("-1")) {
                        final ForgotActivity forgotActivity = (ForgotActivity) this.target;
                        forgotActivity.displayMessage.displaySnackBarLong(forgotActivity.mainLayout, "You are not registered with this email id.");
                    }
                    else if (jsonObject5.getString("result").equals("-2")) {
                        final ForgotActivity forgotActivity2 = (ForgotActivity) this.target;
                        forgotActivity2.displayMessage.displaySnackBarLong(forgotActivity2.mainLayout, "Please login with facebook or gmail id");
                    }
                    else if (jsonObject5.getString("result").equals("1")) {
                        ((ForgotActivity) this.target).formLayout.setVisibility(View.GONE);
                        ((ForgotActivity) this.target).successLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        final ForgotActivity forgotActivity3 = (ForgotActivity) this.target;
                        forgotActivity3.displayMessage.displaySnackBarLong(forgotActivity3.mainLayout, "Something went wrong.");
                    }
                }
                catch (final JSONException ex5) {
                    ex5.printStackTrace();
                }
                ((ForgotActivity) this.target).progressDialog.dismiss();
                break;
            }
            case 23: {
                try {
                    final JSONObject jsonObject9 = new JSONObject(s);
                    // On result 1 the total is stored in totalCoins as well as shown, e.g.
                    // total_coins 250 gives the text Total Coins - 250; any other result shows a
                    // generic error and keeps the old total.
                    if (jsonObject9.getString("result").equals("1")) {
                        ((ProfileNewActivity) this.target).totalCoins = jsonObject9.getString("total_coins");
                        ((ProfileNewActivity) this.target).coinsText.setText("Total Coins - " + ((ProfileNewActivity) this.target).totalCoins);
                    }
                    else {
                        ((ProfileNewActivity) this.target).displayMessage.displaySnackBarLong(((ProfileNewActivity) this.target).mainLayout, "Something went wrong.");
                    }
                }
                catch (final JSONException ex9) {
                    ex9.printStackTrace();
                }
                ((ProfileNewActivity) this.target).progressDialog.dismiss();
                break;
            }
            case 24: {
                try {
                    final JSONObject jsonObject10 = new JSONObject(s);
                    // Each element of quiz_question becomes a model appended to questionList; the
                    // list is not cleared first, so a second reply adds to the questions already
                    // held.
                    final JSONArray jsonArray2 = jsonObject10.getJSONArray("quiz_question");
                    for (int j = 0; j < jsonArray2.length(); ++j) {
                        final JSONObject jsonObject11 = jsonArray2.getJSONObject(j);
                        // All thirteen text fields must be present, or getString throws and the
                        // loop stops with earlier questions still in the list; the bookmark flag
                        // comes from dbHelper using the question id and the intent's type extra.
                        final QuizQuestionModel quizQuestionModel = new QuizQuestionModel(jsonObject11.getString("id"), jsonObject11.getString("question"), jsonObject11.getString("image"), jsonObject11.getString("option1"), jsonObject11.getString("option2"), jsonObject11.getString("option3"), jsonObject11.getString("option4"), jsonObject11.getString("answer"), jsonObject11.getString("instruction"), jsonObject11.getString("explanation"), jsonObject11.getString("is_equation_inst"), jsonObject11.getString("is_equation_ques"), jsonObject11.getString("is_equation_expl"), -1, 0, -1, ((QuizInstructionActivity) this.target).dbHelper.existsItemBookmark(jsonObject11.getString("id"), ((QuizInstructionActivity) this.target).getIntent().getStringExtra("type")));
                        ((QuizInstructionActivity) this.target).questionList.add(quizQuestionModel);
                    }
                    // The quiz is shown only when at least one question was parsed. ques_time from
                    // the reply and quiz_time from the intent must be integer strings, because
                    // only JSONException is caught here and a NumberFormatException from parseInt
                    // passes out of this method.
                    if (((QuizInstructionActivity) this.target).questionList.size() > 0) {
                        ((QuizInstructionActivity) this.target).questionTime = Integer.parseInt(jsonObject10.getString("ques_time"));
                        ((QuizInstructionActivity) this.target).quizTime = Integer.parseInt(((QuizInstructionActivity) this.target).getIntent().getStringExtra("quiz_time"));
                        // The intent's description is wrapped in an HTML page whose style makes
                        // images full width and sets a bundled font; a null extra is concatenated
                        // as the text null.
                        final String s2 = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}@font-face{font-family: Laila;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: Laila; color: #000000; text-align: justify; line-height:20px; font-size:15px;}</style></head><body>" + ((QuizInstructionActivity) this.target).getIntent().getStringExtra("description") + "</body></html>";
                        ((QuizInstructionActivity) this.target).webView.loadDataWithBaseURL(null, s2, "text/html", "utf-8", null);
                        ((QuizInstructionActivity) this.target).contentLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        ((QuizInstructionActivity) this.target).emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                catch (final JSONException ex10) {
                    // A parse failure shows the empty layout, even when some questions were
                    // already added.
                    ex10.printStackTrace();
                    ((QuizInstructionActivity) this.target).emptyLayout.setVisibility(View.VISIBLE);
                }
                ((QuizInstructionActivity) this.target).progressDialog.dismiss();
                break;
            }
            case 26: {
                try {
                    // Same question fields as kind 24, but the last constructor argument is the
                    // constant 1 instead of a bookmark lookup.
                    final JSONArray jsonArray3 = new JSONObject(s).getJSONArray("quiz_question");
                    for (int k = 0; k < jsonArray3.length(); ++k) {
                        final JSONObject jsonObject12 = jsonArray3.getJSONObject(k);
                        final QuizQuestionModel quizQuestionModel2 = new QuizQuestionModel(jsonObject12.getString("id"), jsonObject12.getString("question"), jsonObject12.getString("image"), jsonObject12.getString("option1"), jsonObject12.getString("option2"), jsonObject12.getString("option3"), jsonObject12.getString("option4"), jsonObject12.getString("answer"), jsonObject12.getString("instruction"), jsonObject12.getString("explanation"), jsonObject12.getString("is_equation_inst"), jsonObject12.getString("is_equation_ques"), jsonObject12.getString("is_equation_expl"), -1, 0, -1, 1);
                        ((SavedQuestionsActivity) this.target).questionList.add(quizQuestionModel2);
                    }
                    // One question hides the next button, more than one keeps it, and none shows
                    // the No Saved Questions Found message; e.g. 3 parsed questions set
                    // totalQuestions to 3 and show index 0.
                    if (((SavedQuestionsActivity) this.target).questionList.size() == 1) {
                        ((SavedQuestionsActivity) this.target).totalQuestions = ((SavedQuestionsActivity) this.target).questionList.size();
                        SavedQuestionsActivity.showQuestion((SavedQuestionsActivity) this.target, 0);
                        ((SavedQuestionsActivity) this.target).contentLayout.setVisibility(View.VISIBLE);
                        ((SavedQuestionsActivity) this.target).nextButton.setVisibility(View.GONE);
                    }
                    else if (((SavedQuestionsActivity) this.target).questionList.size() > 1) {
                        ((SavedQuestionsActivity) this.target).totalQuestions = ((SavedQuestionsActivity) this.target).questionList.size();
                        SavedQuestionsActivity.showQuestion((SavedQuestionsActivity) this.target, 0);
                        ((SavedQuestionsActivity) this.target).contentLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        ((SavedQuestionsActivity) this.target).messageText.setVisibility(View.VISIBLE);
                        ((SavedQuestionsActivity) this.target).messageText.setText("No Saved Questions Found");
                        ((SavedQuestionsActivity) this.target).emptyLayout.setVisibility(View.VISIBLE);
                    }
                    ((SavedQuestionsActivity) this.target).progressDialog.dismiss();
                }
                catch (final JSONException ex11) {
                    // A parse failure still closes the dialog after this block, but shows no
                    // message and no empty layout.
                    ex11.printStackTrace();
                }
                ((SavedQuestionsActivity) this.target).progressDialog.dismiss();
                break;
            }
            default:
        }
    }

    /**
     * Kind 17: the saved profile. The session takes the chosen state and goal (and the mobile,
     * when one was asked for), and the user goes on to Home.
     */
    public final void handleProfileResult(String s) {
        // The dialog closes before parsing, so it closes on every outcome, including a
        // JSONException.
        final CompleteProfileActivity profile = (CompleteProfileActivity) this.target;
        profile.progressDialog.dismiss();
        try {
            if (new JSONObject(s).getString("result").equals("1")) {
                // Goal and state come from fields the screen filled before sending, not from the
                // reply, and are saved only on result 1.
                profile.sessionManager.updateUserProfile(profile.goalId, profile.goalName, profile.stateId, profile.stateName);
                // The mobile number is written only when non-empty, so an empty field leaves the
                // session's mobile untouched.
                if (!profile.mobileNumber.isEmpty()) {
                    profile.sessionManager.updateUserMobile(profile.mobileNumber);
                }
                final Intent intent = new Intent(profile, HomeActivity.class);
                intent.putExtra("from", "splash");
                profile.startActivity(intent);
                // finish removes the profile screen from the back stack, so Back from Home does
                // not return to it.
                profile.finish();
            } else {
                profile.displayMessage.displaySnackBarLong(profile.rootLayout, "Something went wrong.");
            }
        } catch (final JSONException ex) {
            ex.printStackTrace();
        }
    }

    /** Kind 22: the messaging token that LoginActivity sends with the login. */
    @Override
    public final void onComplete(final Task task) {
        // The result is cast to String, so the task must yield a string; a failed task, or any
        // kind other than 22, leaves tokenId as it was.
        if (this.kind == 22 && task.isSuccessful()) {
            ((LoginActivity) this.target).tokenId = (String) task.getResult();
        }
    }

    /** Kind 18: the PDF page now shown, kept so that a re-render reopens there. */
    @Override
    public final void onPageChanged(final int page, final int pageCount) {
        // Does not check kind, so target must be a CoursePdfWebNewActivity whenever the PDF viewer
        // calls this.
        final CoursePdfWebNewActivity pdfActivity = (CoursePdfWebNewActivity) this.target;
        pdfActivity.currentPage = page;
        // The label counts from one, e.g. page 0 of 12 reads 1/12, while currentPage keeps the raw
        // value.
        pdfActivity.currentPageText.setText((page + 1) + "/" + pageCount);
    }

    /** Kind 25: the counts above the result bars, as whole numbers. */
    @Override
    public final String getFormattedValue(final float value, final Entry entry, final int dataSetIndex, final ViewPortHandler viewPortHandler) {
        // The cast truncates toward zero, so 7.9 shows as 7 and -2.5 as -2; kind and target are
        // not read.
        return String.valueOf((int) value);
    }

    @Override
    public final void onError(final Exception ex) {
    }

    /**
     * Collects registrar class names from the metadata of the service named by target. o must be a
     * Context and target a Class, and a missing PackageManager, service info or service is logged
     * and yields an empty list.
     */
    public final List findServiceRegistrars(final Object o) {
        final Context context = (Context) o;
        BaseBundle metaData = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            }
            else {
                // 128 is PackageManager.GET_META_DATA, which makes the returned ServiceInfo carry
                // the service's metadata bundle.
                final ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class) this.target), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", this.target + " has no service info.");
                }
                else {
                    metaData = serviceInfo.metaData;
                }
            }
        }
        catch (final PackageManager.NameNotFoundException ex) {
            // A service that is not declared in the manifest lands here and leaves metaData null.
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        List registrars;
        if (metaData == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            // Collections.emptyList is immutable, so callers cannot add to the result on this
            // path, while the other path returns a mutable ArrayList.
            registrars = Collections.emptyList();
        }
        else {
            final ArrayList<String> list = new ArrayList<String>();
            registrars = list;
            for (final String s : metaData.keySet()) {
                // An entry counts only when its value is exactly the registrar marker string and
                // its key carries the components prefix; other metadata is skipped, and order
                // follows the bundle's key iteration.
                if ("com.google.firebase.components.ComponentRegistrar".equals(metaData.get(s)) && s.startsWith("com.google.firebase.components:")) {
                    // 31 is the length of the com.google.firebase.components: prefix, so a key
                    // such as com.google.firebase.components:a.b.Reg yields a.b.Reg.
                    list.add(s.substring(31));
                }
            }
        }
        return registrars;
    }
}
