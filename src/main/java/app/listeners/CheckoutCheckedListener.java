/*
 * Applies or removes a coin discount on one of four checkout screens when a checkbox toggles, then
 * shows the pay button if money is still owed or the order button if not. The action code picks
 * the screen: 0 audio category, 1 course, 2 ebook, any other value mock category. The BaseActivity
 * passed in must be exactly that type, or the first cast throws ClassCastException. Each screen
 * keeps its running total as a formatted string, so every toggle parses it, adds or subtracts the
 * coin amount, and reformats the result with that screen's own number format.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;

public final class CheckoutCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction; it decides which activity type every callback casts to.
     */
    public final int action;
    /**
     * Stored as the common base type and cast on each use, so one listener class serves all four
     * screens.
     */
    public final BaseActivity activity;

    public CheckoutCheckedListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Both strings must stay parseable by Double.parseDouble; a NumberFormatException here is not
     * caught.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (action) {
            case 0: {
                // Checking subtracts the coins and unchecking adds them back to the stored total
                // rather than recomputing from a base price. For example, a total of 500 with 50
                // coins becomes 450 when checked and returns to 500 when unchecked, each time
                // reformatted by decimalFormat. The total stays right only while checks and
                // unchecks alternate.
                if (isChecked) {
                    ((AudioCatCheckoutActivity) activity).totalPayAmount = ((AudioCatCheckoutActivity) activity).decimalFormat.format(Double.parseDouble(((AudioCatCheckoutActivity) activity).totalPayAmount) - Double.parseDouble(((AudioCatCheckoutActivity) activity).useCoinsAmount));
                    ((AudioCatCheckoutActivity) activity).totalPayAmountText.setText("\u20B9 " + ((AudioCatCheckoutActivity) activity).totalPayAmount);
                } else {
                    ((AudioCatCheckoutActivity) activity).totalPayAmount = ((AudioCatCheckoutActivity) activity).decimalFormat.format(Double.parseDouble(((AudioCatCheckoutActivity) activity).totalPayAmount) + Double.parseDouble(((AudioCatCheckoutActivity) activity).useCoinsAmount));
                    ((AudioCatCheckoutActivity) activity).totalPayAmountText.setText("\u20B9 " + ((AudioCatCheckoutActivity) activity).totalPayAmount);
                }
                // The test is strictly greater than zero, so a total of exactly 0, or a negative
                // one when the coins exceed the price, shows the order button instead of pay.
                if (Double.parseDouble(((AudioCatCheckoutActivity) activity).totalPayAmount) > 0.0) {
                    ((AudioCatCheckoutActivity) activity).orderNowButton.setVisibility(View.GONE);
                    ((AudioCatCheckoutActivity) activity).payNowButton.setVisibility(View.VISIBLE);
                } else {
                    ((AudioCatCheckoutActivity) activity).payNowButton.setVisibility(View.GONE);
                    ((AudioCatCheckoutActivity) activity).orderNowButton.setVisibility(View.VISIBLE);
                }
                // Without this break control would fall into the course case and cast the audio
                // activity to CourseCheckoutActivity.
                break;
            }
            case 1: {
                // Same arithmetic as the audio case, but on the course screen's payAmount,
                // useCoinsAmount and amountFormat.
                if (isChecked) {
                    ((CourseCheckoutActivity) activity).payAmount = ((CourseCheckoutActivity) activity).amountFormat.format(Double.parseDouble(((CourseCheckoutActivity) activity).payAmount) - Double.parseDouble(((CourseCheckoutActivity) activity).useCoinsAmount));
                    ((CourseCheckoutActivity) activity).totalPayAmountText.setText("\u20B9 " + ((CourseCheckoutActivity) activity).payAmount);
                } else {
                    ((CourseCheckoutActivity) activity).payAmount = ((CourseCheckoutActivity) activity).amountFormat.format(Double.parseDouble(((CourseCheckoutActivity) activity).payAmount) + Double.parseDouble(((CourseCheckoutActivity) activity).useCoinsAmount));
                    ((CourseCheckoutActivity) activity).totalPayAmountText.setText("\u20B9 " + ((CourseCheckoutActivity) activity).payAmount);
                }
                // The same zero threshold picks the button, using the just-updated payAmount.
                if (Double.parseDouble(((CourseCheckoutActivity) activity).payAmount) > 0.0) {
                    ((CourseCheckoutActivity) activity).orderNowButton.setVisibility(View.GONE);
                    ((CourseCheckoutActivity) activity).payNowButton.setVisibility(View.VISIBLE);
                } else {
                    ((CourseCheckoutActivity) activity).payNowButton.setVisibility(View.GONE);
                    ((CourseCheckoutActivity) activity).orderNowButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                // The ebook screen reads its coin value from coinsAmount rather than
                // useCoinsAmount and formats with priceFormat.
                if (isChecked) {
                    ((EbookCheckoutActivity) activity).payAmount = ((EbookCheckoutActivity) activity).priceFormat.format(Double.parseDouble(((EbookCheckoutActivity) activity).payAmount) - Double.parseDouble(((EbookCheckoutActivity) activity).coinsAmount));
                    ((EbookCheckoutActivity) activity).totalPayAmountText.setText("\u20B9 " + ((EbookCheckoutActivity) activity).payAmount);
                } else {
                    ((EbookCheckoutActivity) activity).payAmount = ((EbookCheckoutActivity) activity).priceFormat.format(Double.parseDouble(((EbookCheckoutActivity) activity).payAmount) + Double.parseDouble(((EbookCheckoutActivity) activity).coinsAmount));
                    ((EbookCheckoutActivity) activity).totalPayAmountText.setText("\u20B9 " + ((EbookCheckoutActivity) activity).payAmount);
                }
                // Reads payAmount after the update above, so the button always matches the total
                // just shown.
                if (Double.parseDouble(((EbookCheckoutActivity) activity).payAmount) > 0.0) {
                    ((EbookCheckoutActivity) activity).orderNowButton.setVisibility(View.GONE);
                    ((EbookCheckoutActivity) activity).payNowButton.setVisibility(View.VISIBLE);
                } else {
                    ((EbookCheckoutActivity) activity).payNowButton.setVisibility(View.GONE);
                    ((EbookCheckoutActivity) activity).orderNowButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Any action other than 0, 1 or 2 lands here and is treated as the mock category
            // checkout.
            default: {
                if (isChecked) {
                    ((MockCatCheckoutActivity) activity).payAmount = ((MockCatCheckoutActivity) activity).priceFormat.format(Double.parseDouble(((MockCatCheckoutActivity) activity).payAmount) - Double.parseDouble(((MockCatCheckoutActivity) activity).useCoinsAmount));
                    ((MockCatCheckoutActivity) activity).totalPayAmountText.setText("\u20B9 " + ((MockCatCheckoutActivity) activity).payAmount);
                } else {
                    ((MockCatCheckoutActivity) activity).payAmount = ((MockCatCheckoutActivity) activity).priceFormat.format(Double.parseDouble(((MockCatCheckoutActivity) activity).payAmount) + Double.parseDouble(((MockCatCheckoutActivity) activity).useCoinsAmount));
                    ((MockCatCheckoutActivity) activity).totalPayAmountText.setText("\u20B9 " + ((MockCatCheckoutActivity) activity).payAmount);
                }
                // The order button appears once the coins cover the whole mock price.
                if (Double.parseDouble(((MockCatCheckoutActivity) activity).payAmount) > 0.0) {
                    ((MockCatCheckoutActivity) activity).orderNowButton.setVisibility(View.GONE);
                    ((MockCatCheckoutActivity) activity).payNowButton.setVisibility(View.VISIBLE);
                } else {
                    ((MockCatCheckoutActivity) activity).payNowButton.setVisibility(View.GONE);
                    ((MockCatCheckoutActivity) activity).orderNowButton.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
