package app.content.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CouponListActivity;
import com.cydanix.mishrajitechnical.adapter.CouponListAdapter;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

/**
 * Holds a coupon card. A tap hands the coupon code back to the checkout that opened the list.
 */
public final class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final WrapContentDraweeView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView validityView;
    public final AppCompatTextView codeView;
    public final AppCompatTextView categoryView;

    public final CouponListAdapter adapter;

    public CouponViewHolder(CouponListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        imageView = view.findViewById(R.id.imgCoupon);
        titleView = view.findViewById(R.id.txtTitleCoupon);
        descriptionView = view.findViewById(R.id.txtShortDesc);
        validityView = view.findViewById(R.id.txtValidityCoupon);
        codeView = view.findViewById(R.id.txtCouponCode);
        categoryView = view.findViewById(R.id.txtCategory);

        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The list is opened only by the checkouts (from=checkout), so its context is always
        // CouponListActivity.
        ((CouponListActivity) adapter.context).sendCoupon(adapter.couponList.get(getAdapterPosition()).getCoupon_code());
    }
}
