package com.cydanix.mishrajitechnical.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import java.util.ArrayList;

public class MockCategoryAdapter extends RecyclerView.Adapter<MockCategoryAdapter.Holder> {

    public final Context context;
    public final String userId;
    public final String quizType;
    public final String coinsRate;
    /**
     * Holds the caller's list object unchanged, and every element is read as a QuizCategoryModel.
     */
    public final ArrayList categories;
    public final String token;
    public final String studentClass;
    public final SessionManager sessionManager;
    public final ProgressDialog progressDialog;
    public final Database database;
    public final String mobile, email, name, code;
    public AlertDialog alertDialog;

    public MockCategoryAdapter(Context context, ArrayList<QuizCategoryModel> quizList, String userId, String quizType, String token, String studentClass, String address, String mobile, String email, String name, String code, String coinsRate) {
        this.context = context;
        this.userId = userId;
        this.quizType = quizType;
        this.coinsRate = coinsRate;
        this.categories = quizList;
        this.token = token;
        this.studentClass = studentClass;
        this.mobile = mobile;
        this.email = email;
        this.name = name;
        this.code = code;
        this.sessionManager = new SessionManager(context);
        this.progressDialog = CustomProgressDialog.getProgressDialog(context);
        this.database = new Database(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_mock_category, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        QuizCategoryModel model = (QuizCategoryModel) categories.get(position);

        String impath = "http://learning-app.example/crm/" + model.getImage();
        holder.imageView.setImageURI(impath);

        holder.titleText.setText(model.getCategory());

        // Quiz types "1" and "3" never show lock or remove, whatever the price. The checks run in
        // order: type, free, bought, then local database.
        if (quizType.equals("1") || quizType.equals("3")) {
            holder.lockLayout.setVisibility(View.GONE);
            holder.removeText.setVisibility(View.GONE);
        } else if (model.getC_price().equals("0")) {
            holder.lockLayout.setVisibility(View.GONE);
            holder.removeText.setVisibility(View.GONE);
        } else if (!model.getIs_paid().equals("null")) {
            holder.lockLayout.setVisibility(View.GONE);
            holder.removeText.setVisibility(View.GONE);
        } else if (!database.existsQuizCat(model.getC_id())) {
            holder.removeText.setVisibility(View.GONE);
            holder.lockLayout.setVisibility(View.VISIBLE);

            String price = model.getC_price();
            // Both strings must parse as whole numbers. For example, price "20" with coinsRate "5"
            // shows "₹ 20(100 coins)".
            int coins = Integer.parseInt(model.getC_price()) * Integer.parseInt(coinsRate);

            String details = "₹ " + price + "(" + coins + " coins)";
            holder.priceText.setText(details);
        } else {
            holder.lockLayout.setVisibility(View.GONE);
            holder.removeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        public final SimpleDraweeView imageView;
        public final AppCompatTextView titleText;
        public final RelativeLayout lockLayout;
        public final AppCompatTextView priceText;
        public final AppCompatTextView removeText;

        public Holder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgCategory);
            titleText = itemView.findViewById(R.id.txtCategory);
            RelativeLayout categoryLayout = itemView.findViewById(R.id.rlCategory);
            lockLayout = itemView.findViewById(R.id.rlLock);
            priceText = itemView.findViewById(R.id.txtPrice);
            removeText = itemView.findViewById(R.id.txtRemove);

            // Listeners are attached once per holder, not on each bind.
            removeText.setOnClickListener(new MockCategoryDeleteClickListener(this));
            lockLayout.setOnClickListener(new MockCategoryAddClickListener(this));
            categoryLayout.setOnClickListener(new MockCategoryItemClickListener(this));
        }
    }
}
