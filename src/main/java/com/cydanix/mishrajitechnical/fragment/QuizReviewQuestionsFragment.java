package com.cydanix.mishrajitechnical.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.QuizReviewQuestionsAdapter;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;

import course.listeners.QuizReviewCloseClickListener;

import java.util.ArrayList;

/**
 * The question palette laid over the quiz: one numbered cell per question, filled when it has an
 * answer. A tap on a cell opens that question; the close button only removes the palette.
 */
public class QuizReviewQuestionsFragment extends Fragment {
    public int totalQuestions;
    public ArrayList<QuizQuestionModel> questionList;

    public View rootView;
    public RecyclerView questionRecyclerView;
    public QuizReviewQuestionsAdapter adapter;

    /**
     * The framework needs this empty constructor to re-create the fragment. Create it through
     * newInstance so the values travel in the arguments.
     */
    public QuizReviewQuestionsFragment() {
    }

    /**
     * The list goes into the arguments as it is, so the cells show the answers given so far.
     */
    public static QuizReviewQuestionsFragment newInstance(int totalQuestions, ArrayList<QuizQuestionModel> questionList) {
        QuizReviewQuestionsFragment fragment = new QuizReviewQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("total_questions", totalQuestions);
        bundle.putSerializable("questionList", questionList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            totalQuestions = getArguments().getInt("total_questions");
            questionList = (ArrayList<QuizQuestionModel>) getArguments().getSerializable("questionList");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quiz_review_questions, container, false);
        AppCompatTextView totalText = rootView.findViewById(R.id.txtTotalQuestions);
        totalText.setText("Total Questions - " + totalQuestions);
        AppCompatImageView closeButton = rootView.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new QuizReviewCloseClickListener(this));

        // The adapter's context is the quiz activity, which its cell clicks cast to.
        adapter = new QuizReviewQuestionsAdapter(getActivity());
        adapter.questionList = questionList;
        questionRecyclerView = rootView.findViewById(R.id.recycler_view);
        questionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        questionRecyclerView.setAdapter(adapter);
        return rootView;
    }
}
