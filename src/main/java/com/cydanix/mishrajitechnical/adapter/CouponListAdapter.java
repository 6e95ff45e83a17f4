/*
 * Binds coupon cards showing an image, title, description, expiry text, code and a category label.
 * The image, title and description are each hidden when empty. The label is built from
 * coupon_category, with category_title appended when it is non-empty. Each row's view type equals
 * its position.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.CouponListModel;

import app.content.ui.CouponViewHolder;

import java.util.ArrayList;

public class CouponListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<CouponListModel> couponList = new ArrayList<>();

    public CouponListAdapter(Context context, String categoryString) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_coupon_list,parent,false);
        return new CouponViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder viewHolder =   (CouponViewHolder) holder;
        CouponListModel model = couponList.get(position);

        // An empty image hides the view. A path starting with "http", including https, is used as
        // is, and any other path is prefixed with the server base.
        if (!model.getImage().equals("")) {
            if (model.getImage().startsWith("http")) {
                viewHolder.imageView.setImageURI(model.getImage());
            } else {
                viewHolder.imageView.setImageURI("http://learning-portal.example/crm/"+model.getImage());
            }
            viewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageView.setVisibility(View.GONE);
        }

        // Empty title and description views are set to GONE rather than left blank, so they take
        // no space.
        if (!model.getTitle().equals("")) {
            viewHolder.titleView.setText(model.getTitle());
            viewHolder.titleView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titleView.setVisibility(View.GONE);
        }

        if (!model.getShort_description().equals("")) {
            viewHolder.descriptionView.setText(model.getShort_description());
            viewHolder.descriptionView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.descriptionView.setVisibility(View.GONE);
        }

        // The expiry date is shown exactly as received, after a fixed prefix.
        viewHolder.validityView.setText("Valid till: " + model.getCoupon_expiry_date());
        viewHolder.codeView.setText(model.getCoupon_code());

        // Category "0" means all purchases, "1" a mock test, "2" an eBook, and any other value a
        // video course. For example, "2" with title "Algebra" reads "eBook- Algebra", and "2" with
        // an empty title reads "eBook".
        if (model.getCoupon_category().equals("0")) {
            viewHolder.categoryView.setText("All Purchase");
        } else {
            if (!model.getCategory_title().equals("")) {
                if (model.getCoupon_category().equals("1")) {
                    viewHolder.categoryView.setText("Mock Test- "+model.getCategory_title());
                } else if (model.getCoupon_category().equals("2")) {
                    viewHolder.categoryView.setText("eBook- "+model.getCategory_title());
                } else {
                    viewHolder.categoryView.setText("Video Course- "+model.getCategory_title());
                }
            } else {
                if (model.getCoupon_category().equals("1")) {
                    viewHolder.categoryView.setText("Mock Test");
                } else if (model.getCoupon_category().equals("2")) {
                    viewHolder.categoryView.setText("eBook");
                } else {
                    viewHolder.categoryView.setText("Video Course");
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type keeps a holder from being reused for another row.
        return position;
    }
}
