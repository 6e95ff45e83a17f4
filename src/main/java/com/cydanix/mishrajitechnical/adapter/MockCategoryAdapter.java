/*
 * Binds quiz categories to tiles showing an image and a name, and decides for each tile whether to
 * show a price lock or a remove action. The menu value, the price, the is_paid value and the local
 * database are checked in a fixed order. Only a priced, unbought category missing from the
 * database gets the lock with its price in coins. Listeners for the tile, the lock and the remove
 * text are created once per holder, and a progress dialog, session manager and database are built
 * in the constructor and kept for the adapter's lifetime.
 */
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
    public final String type;
    public final String menu;
    /**
     * Whole-number string giving coins per unit of price, multiplied by each category's price
     * during binding.
     */
    public final String coins;
    public final ArrayList<QuizCategoryModel> categoryList;
    public final String mainCatId;
    public final String mainCatName;
    public final SessionManager sessionManager;
    public final ProgressDialog progressDialog;
    public final Database database;
    public final String subcatIsPaid, subcatId, subcatName, subcatPrice;
    public AlertDialog dialog;

    /**
     * The list is kept by reference, so later changes to the caller's list reach getItemCount, but
     * rows refresh only after the adapter is notified.
     */
    public MockCategoryAdapter(Context context, ArrayList<QuizCategoryModel> quizList, String type, String menu, String mainCatId, String mainCatName, String mainCatPrice, String subcatIsPaid, String subcatId, String subcatName, String subcatPrice, String coins) {
        this.context = context;
        this.type = type;
        this.menu = menu;
        this.coins = coins;
        this.categoryList = quizList;
        this.mainCatId = mainCatId;
        this.mainCatName = mainCatName;
        this.subcatIsPaid = subcatIsPaid;
        this.subcatId = subcatId;
        this.subcatName = subcatName;
        this.subcatPrice = subcatPrice;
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

    /**
     * getItemViewType is not overridden, so holders are recycled across positions; that is why
     * each branch below sets both lockLayout and removeText, leaving no visibility from an earlier
     * row.
     */
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        QuizCategoryModel model = (QuizCategoryModel) categoryList.get(position);

        // The image value is always prefixed with the server base path.
        String impath = "http://learning-app.example/crm/" + model.getImage();
        holder.imageView.setImageURI(impath);

        holder.titleText.setText(model.getCategory());

        // Menus "1" and "3" never show lock or remove, whatever the price. The checks run in
        // order: type, free, bought, then local database.
        if (menu.equals("1") || menu.equals("3")) {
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
            // Both strings must parse as whole numbers. For example, price "20" with coins "5"
            // shows "₹ 20(100 coins)".
            int coins = Integer.parseInt(model.getC_price()) * Integer.parseInt(this.coins);

            String details = "₹ " + price + "(" + coins + " coins)";
            holder.priceText.setText(details);
        } else {
            holder.lockLayout.setVisibility(View.GONE);
            holder.removeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Listeners get the holder once at creation, and the adapter field gives them the enclosing
     * adapter; the tile layout is not kept as a field because only its listener needs it.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public final MockCategoryAdapter adapter = MockCategoryAdapter.this;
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

            removeText.setOnClickListener(new MockCategoryDeleteClickListener(this));
            lockLayout.setOnClickListener(new MockCategoryAddClickListener(this));
            categoryLayout.setOnClickListener(new MockCategoryItemClickListener(this));
        }
    }
}
