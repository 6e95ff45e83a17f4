/*
 * Routes taps on the My Orders screen. Code 0 goes back, and the other codes each open the order
 * list for one kind of purchase.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioCatOrdersActivity;
import com.cydanix.mishrajitechnical.activity.CourseOrdersActivity;
import com.cydanix.mishrajitechnical.activity.EbookOrdersActivity;
import com.cydanix.mishrajitechnical.activity.MockCatOrdersActivity;
import com.cydanix.mishrajitechnical.activity.MyOrdersActivity;

public final class MyOrdersClickListener implements View.OnClickListener {

    public final int index;
    public final MyOrdersActivity activity;

    public MyOrdersClickListener(MyOrdersActivity activity,int index) {
        this.index=index;
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        // Code 1 opens AudioCatOrdersActivity, 2 opens MockCatOrdersActivity and 3 opens
        // EbookOrdersActivity. Any other non-zero value opens CourseOrdersActivity.
        switch (index)
        {
            case 0:
                activity.onBackPressed();
                break;

            case 3:

                // Each intent is built with activity.activity as its context but started through
                // the screen itself, and none carries extras.
                Intent intent=new Intent(activity.activity,EbookOrdersActivity.class);
                activity.startActivity(intent);

                break;

            case 2:

                Intent intent1=new Intent(activity.activity,MockCatOrdersActivity.class);
                activity.startActivity(intent1);

                break;

            case 1:

                Intent intent2=new Intent(activity.activity,AudioCatOrdersActivity.class);
                activity.startActivity(intent2);

                break;

            default:

                Intent intent3=new Intent(activity.activity,CourseOrdersActivity.class);
                activity.startActivity(intent3);

                break;
        }
    }
}
