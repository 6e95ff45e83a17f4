/*
 * Handles the server reply after a category or slider item is tapped, and decides which screen to
 * open. Kind 0 serves SingleCategoryAdapter; any other kind serves SliderAdapter. Both parse a
 * JSON object whose result field picks the path: 1 opens a deeper category screen, -1 opens a
 * content list chosen by menu type, 0 shows a not-available toast, and any other value shows a
 * generic error toast. Only the slider path dismisses the adapter's progress dialog.
 */
package app.content.ui;

import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.AudioSingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.CourseListActivity;
import com.cydanix.mishrajitechnical.activity.EbookSingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.MockSingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.QuizListActivity;
import com.cydanix.mishrajitechnical.activity.SingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.adapter.SingleCategoryAdapter;
import com.cydanix.mishrajitechnical.adapter.SliderAdapter;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;


import org.json.JSONException;
import org.json.JSONObject;


/**
 * A Volley result listener whose fields change meaning by use: context is the adapter;
 * extra1/extra2 are the category id and name (kind 0) or the menu type and category id (other
 * kinds).
 */
public final class ResponseHandler implements VolleyResultListner {

    // 0: SingleCategoryAdapter response, otherwise SliderAdapter response
    public final int kind;
    /**
     * This field is cast to SingleCategoryAdapter or SliderAdapter according to kind. The adapter
     * must match the kind, or the first callback fails with a ClassCastException.
     */
    public final Object context;
    /**
     * Both extras are cast to String wherever they are read. The category path reads them only on
     * the -1 branch, while the slider path reads extra1 on every successful parse.
     */
    public final Object extra1;
    public final Object extra2;
    public ResponseHandler(int kind, Object context, Object extra1, Object extra2) {
        this.kind = kind;
        this.context = context;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    /**
     * Shows the failure message as a short toast. The slider path also dismisses its progress
     * dialog; the category path leaves any dialog untouched.
     */
    @Override
    public final void Error(String message) {
        // Kind 1 and any unknown kind share the slider handling.
        switch (kind) {
            case 0:
                ((SingleCategoryAdapter)context).displayMessage.displayToastShort(((SingleCategoryAdapter)context).context, message);
                break;
            case 1:
            default:
                ((SliderAdapter)context).displayMessage.displayToastShort(((SliderAdapter)context).context, message);
                ((SliderAdapter)context).progressDialog.dismiss();
        }
    }

    /**
     * Parses the reply and routes it by its result field. If the reply is not valid JSON, or lacks
     * a field that a branch reads, only a stack trace is printed.
     */
    @Override
    public final void Success(String response) {
        switch (kind) {
            case 0:
                JSONObject jsnObj;
                try {
                    jsnObj = new JSONObject(response);
                    // Result 1 opens SingleCategoryActivity with the reply's category array as a
                    // string, and with the adapter's own category value as menu.
                    if (jsnObj.getString("result").equals("1")) {
                        Intent intent = new Intent(((SingleCategoryAdapter)context).context, SingleCategoryActivity.class);
                        intent.putExtra("category", jsnObj.getJSONArray("category").toString());
                        intent.putExtra("menu", ((SingleCategoryAdapter)context).category);
                        ((SingleCategoryAdapter)context).context.startActivity(intent);
                    } else {
                        // Result -1 opens a list screen chosen by the adapter's category value: 0
                        // opens videos, 2 posts, 3 quizzes, 4 PDFs and 8 courses. Any other value
                        // opens nothing and shows no toast. The id comes from extra1 and the
                        // display name from extra2. For example, with category "4", extra1 "12"
                        // and extra2 "Notes", PdfListActivity opens with c_id 12 and category
                        // Notes.
                        if (jsnObj.getString("result").equals("-1")) {
                            if (((SingleCategoryAdapter)context).category.equals("0")) {
                                Intent intent = new Intent(((SingleCategoryAdapter)context).context, VideoListActivity.class);
                                intent.putExtra("c_id", (String)extra1);
                                intent.putExtra("category", (String)extra2);
                                ((SingleCategoryAdapter)context).context.startActivity(intent);
                            } else if (((SingleCategoryAdapter)context).category.equals("2")) {
                                Intent intent = new Intent(((SingleCategoryAdapter)context).context, PostListActivity.class);
                                intent.putExtra("c_id", (String)extra1);
                                intent.putExtra("category", (String)extra2);
                                ((SingleCategoryAdapter)context).context.startActivity(intent);
                            } else if (((SingleCategoryAdapter)context).category.equals("3")) {
                                Intent intent = new Intent(((SingleCategoryAdapter)context).context, QuizListActivity.class);
                                intent.putExtra("c_id", (String)extra1);
                                intent.putExtra("category", (String)extra2);
                                // Quiz lists opened from here always get amount "0" and type "0".
                                intent.putExtra("amount", "0");
                                intent.putExtra("type", "0");
                                ((SingleCategoryAdapter)context).context.startActivity(intent);
                            } else if (((SingleCategoryAdapter)context).category.equals("4")) {
                                Intent intent = new Intent(((SingleCategoryAdapter)context).context, PdfListActivity.class);
                                intent.putExtra("c_id", (String)extra1);
                                intent.putExtra("category", (String)extra2);
                                ((SingleCategoryAdapter)context).context.startActivity(intent);
                            } else if (((SingleCategoryAdapter)context).category.equals("8")) {
                                // course
                                Intent intent = new Intent(((SingleCategoryAdapter)context).context, CourseListActivity.class);
                                // The course screen reads category_id and category_name, unlike
                                // the c_id and category keys used by the other list screens.
                                intent.putExtra("category_id", (String)extra1);
                                intent.putExtra("category_name", (String)extra2);
                                ((SingleCategoryAdapter)context).context.startActivity(intent);
                            }
                        } else if (jsnObj.getString("result").equals("0")) {
                            ((SingleCategoryAdapter)context).displayMessage.displayToastShort(((SingleCategoryAdapter)context).context, "Data is not available.");
                        } else {
                            ((SingleCategoryAdapter)context).displayMessage.displayToastShort(((SingleCategoryAdapter)context).context, "Something went wrong.");
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure ends here without any toast, so nothing on screen reacts to
                    // the tap.
                    e.printStackTrace();
                }
                break;
            case 1:
            default:
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getString("result").equals("1")) {
                        // On the slider path, extra1 is the menu type. Types 1, 5 and 6 expect
                        // category as a JSON object plus a coins_1inr value. Every other type
                        // expects category as a JSON array, and so takes the
                        // SingleCategoryActivity branch.
                        if (((String)extra1).equals("1")) {
                            ((SliderAdapter)context).context.startActivity(new Intent(((SliderAdapter)context).context, EbookSingleCategoryActivity.class).putExtra("coins_1inr", jsonObject.getString("coins_1inr")).putExtra("category", jsonObject.getJSONObject("category").toString()));
                        } else if (((String)extra1).equals("5")) {
                            Intent intent = new Intent(((SliderAdapter)context).context, MockSingleCategoryActivity.class);
                            intent.putExtra("coins_1inr", jsonObject.getString("coins_1inr"));
                            intent.putExtra("category", jsonObject.getJSONObject("category").toString());
                            ((SliderAdapter)context).context.startActivity(intent);
                        } else if (((String)extra1).equals("6")) {
                            Intent intent = new Intent(((SliderAdapter)context).context, AudioSingleCategoryActivity.class);
                            intent.putExtra("coins_1inr", jsonObject.getString("coins_1inr"));
                            intent.putExtra("category", jsonObject.getJSONObject("category").toString());
                            ((SliderAdapter)context).context.startActivity(intent);
                        } else {
                            // The remaining menu types reuse SingleCategoryActivity and pass
                            // extra1 as menu, in the same place where the category path passes the
                            // adapter's category.
                            Intent intent = new Intent(((SliderAdapter)context).context, SingleCategoryActivity.class);
                            intent.putExtra("category", jsonObject.getJSONArray("category").toString());
                            intent.putExtra("menu", (String)extra1);
                            ((SliderAdapter)context).context.startActivity(intent);
                        }
                    } else if (jsonObject.getString("result").equals("-1")) {
                        // Result -1 routes by the same type values as the category path, with 8
                        // again using the category_id and category_name keys. Here the id comes
                        // from extra2, and the display name comes from the reply's category_name
                        // rather than from a stored value.
                        if (((String)extra1).equals("0")) {
                            Intent intent = new Intent(((SliderAdapter)context).context, VideoListActivity.class);
                            intent.putExtra("c_id", (String)extra2);
                            intent.putExtra("category", jsonObject.getString("category_name"));
                            ((SliderAdapter)context).context.startActivity(intent);
                        } else if (((String)extra1).equals("2")) {
                            Intent intent = new Intent(((SliderAdapter)context).context, PostListActivity.class);
                            intent.putExtra("c_id", (String)extra2);
                            intent.putExtra("category", jsonObject.getString("category_name"));
                            ((SliderAdapter)context).context.startActivity(intent);
                        } else if (((String)extra1).equals("3")) {
                            Intent intent = new Intent(((SliderAdapter)context).context, QuizListActivity.class);
                            intent.putExtra("c_id", (String)extra2);
                            intent.putExtra("category", jsonObject.getString("category_name"));
                            intent.putExtra("amount", "0");
                            intent.putExtra("type", "0");
                            ((SliderAdapter)context).context.startActivity(intent);
                        } else if (((String)extra1).equals("4")) {
                            Intent intent = new Intent(((SliderAdapter)context).context, PdfListActivity.class);
                            intent.putExtra("c_id", (String)extra2);
                            intent.putExtra("category", jsonObject.getString("category_name"));
                            ((SliderAdapter)context).context.startActivity(intent);
                        } else if (((String)extra1).equals("8")) {
                            // course
                            Intent intent = new Intent(((SliderAdapter)context).context, CourseListActivity.class);
                            intent.putExtra("category_id", (String)extra2);
                            intent.putExtra("category_name", jsonObject.getString("category_name"));
                            ((SliderAdapter)context).context.startActivity(intent);
                        }
                    } else {
                        // Result 0 and any other value produce the same two toasts as on the
                        // category path.
                        if (jsonObject.getString("result").equals("0")) {
                            ((SliderAdapter)context).displayMessage.displayToastShort(((SliderAdapter)context).context, "Data is not available.");
                        } else {
                            ((SliderAdapter)context).displayMessage.displayToastShort(((SliderAdapter)context).context, "Something went wrong.");
                        }
                    }
                } catch (JSONException ex) {
                    // The dialog dismissal after this catch runs whether parsing succeeded or
                    // failed, so every slider Success call closes the dialog.
                    ex.printStackTrace();
                }
                ((SliderAdapter)context).progressDialog.dismiss();
        }
    }

}
