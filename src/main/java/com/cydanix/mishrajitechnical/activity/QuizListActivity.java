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
import com.cydanix.mishrajitechnical.adapter.QuizListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DispatchClickListener;
import app.listeners.QuizSearchListener;
import app.listeners.QuizListRefreshListener;
import app.listeners.QuizListResultListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the quizzes of the category given by the "c_id" extra. The list can be searched, refreshed
 * by swiping, and reloaded when the user returns to the screen.
 */
public class QuizListActivity extends BaseActivity {

    /****
     * Activity context
     * This class shows available quiz in the app
     */
    public QuizListActivity context;

    /****
     * Creating QuizListAdapter quizListAdapter and AppCompatTextView noDataTextView, noServerTextView, categoryTextView;
     */
    public QuizListAdapter quizListAdapter;
    public AppCompatTextView noDataTextView, noServerTextView, categoryTextView;

    /*****
     * Creating  SwipeRefreshLayout refreshLayout;
     * and  ImageView backButton;
     * and RecyclerView quizRecyclerView;
     */
    public SwipeRefreshLayout refreshLayout;
    public ImageView backButton;
    public RecyclerView quizRecyclerView;

    /*****
     * ArrayList quizzes is defined.
     */
    public ArrayList quizzes;
    public static final int DEFAULT_VALUE = 0;

    /*****
     * ProgressDialog progressDialog, to show loader
     * Object of class  Database and SessionManager are created in this activity.
     */


    public ProgressDialog progressDialog;

    public SearchView searchView;


    /*****
     * On Activity create function
     * Layout file activity_quiz_list is made for this activity
     * and on onCreate function, initialisation of layout elements are done
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz_list);


        context = this;
        progressDialog = CustomProgressDialog.getProgressDialog(context);
        new Database(context);
        new SessionManager(context);

        categoryTextView = (AppCompatTextView) findViewById(R.id.test_category_tv);
        backButton = (ImageView) findViewById(R.id.back_btn_iv);


        /****
         * setText on textview when activity created
         */
        categoryTextView.setText(getIntent().getStringExtra("category"));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        noDataTextView = (AppCompatTextView) findViewById(R.id.no_data);
        noServerTextView = (AppCompatTextView) findViewById(R.id.no_server);

        quizRecyclerView = (RecyclerView) findViewById(R.id.rv_quiz_list);
        quizzes = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        quizRecyclerView.setLayoutManager(linearLayoutManager);


        /*****
         *searchView used to provide search functionality
         *and setQueryTextListener on search is done
         */

        searchView = (SearchView) findViewById(R.id.search);
        searchView.setOnQueryTextListener(new QuizSearchListener(this));

        // This runs only after the list, recycler view and progress dialog are set up, since
        // loadQuizzes uses the list and the dialog.
        loadQuizzes();


        refreshLayout.setOnRefreshListener(new QuizListRefreshListener(this));


        /****
         * click listener on back button
         */
        backButton.setOnClickListener(new DispatchClickListener(this, 9));
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the loader and empties the list before each request, so a reload never adds results on
     * top of old ones.
     */
    public final void loadQuizzes() {
        progressDialog.show();
        quizzes.clear();
        HashMap<String, String> params = new HashMap<>();
        // If the intent has no "c_id" extra, a null value is sent in the map.
        params.put("category_id", getIntent().getStringExtra("c_id"));

        VolleyApi volleyApi = new VolleyApi(context, "http://quizapp.example/crm/mobileapp11/getQuizList", params, new QuizListResultListener(this));

        volleyApi.getResponse();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart is not called on first launch, so this reload does not repeat the one in
        // onCreate. It runs only when the user comes back to this screen.
        loadQuizzes();
    }
}
