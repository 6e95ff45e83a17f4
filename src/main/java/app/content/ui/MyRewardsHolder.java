/*
 * Binds a reward row's image, title, description and expiry views and makes the whole row
 * tappable. A tap reads the holder's current adapter position, takes that model from the adapter's
 * myRewardsList and passes it to the detail screen.
 */
package app.content.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.MyRewardsDetailActivity;
import com.cydanix.mishrajitechnical.adapter.MyRewardsAdapter;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

/**
 * Holds a reward row. A tap opens MyRewardsDetailActivity with the row's model.
 */
public final class MyRewardsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final WrapContentDraweeView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView expiryText;

    public final MyRewardsAdapter adapter;

    public MyRewardsHolder(MyRewardsAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        // The row reuses the coupon card's view ids. txtCouponCode and txtCategory are not looked
        // up here.
        imageView = view.findViewById(R.id.imgCoupon);
        titleText = view.findViewById(R.id.txtTitleCoupon);
        descriptionText = view.findViewById(R.id.txtShortDesc);
        expiryText = view.findViewById(R.id.txtValidityCoupon);

        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, MyRewardsDetailActivity.class);
        // The position is read at tap time, so a detached holder (-1) would make get throw.
        // putExtra needs the model to be Serializable or Parcelable.
        intent.putExtra("myRewardsModel", adapter.myRewardsList.get(getAdapterPosition()));
        adapter.context.startActivity(intent);
    }
}
