package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.d2_2;

import bounds.Bound;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.cloudmessaging.zza;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.v6_2;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.gms.internal.consent_sdk.zzdq;
import com.google.android.gms.internal.firebase_auth_api.i1_2;
import com.google.android.gms.internal.firebase_auth_api.zzpt;
import com.google.android.gms.internal.firebase_auth_api.zztl;
import com.google.android.gms.internal.firebase_auth_api.zzuz;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.internal.firebase_auth_api.zzxs;
import com.google.android.gms.internal.firebase_auth_api.zzxz;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.i_2;
import com.google.common.reflect.w_2;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.zxing.pdf417.decoder.ec.ModulusGF;
import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.LoginActivity;
import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.QuizResultActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.adapter.CourseMockListAdapter;
import com.cydanix.mishrajitechnical.adapter.MockListAdapter;
import com.cydanix.mishrajitechnical.adapter.QuizListAdapter;
import com.cydanix.mishrajitechnical.adapter.QuizListOldAdapter;
import com.cydanix.mishrajitechnical.model.CourseMockListModel;
import com.cydanix.mishrajitechnical.model.MockListModel;
import com.cydanix.mishrajitechnical.model.QuizListModel;
import com.cydanix.mishrajitechnical.model.QuizListOldModel;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Multi-purpose holder: "kind" selects which role an instance plays and how "data" and "owner" are interpreted.
public class ResultHandler implements Continuation, zzay, zzuz, i_2, FidListenerHandle, ObjectConstructor, VolleyResultListner {
    public final int kind;
    public Object data;
    public Object owner;

    public ResultHandler(int kind) {
        this.kind = kind;
        // Kind 10 leaves both data and owner null.
        if (kind != 10) {
            if (kind != 17) {
                if (kind != 18) {
                    // Initial capacity 16 and load factor 0.75 are the usual defaults. The
                    // concurrency level is set to 10.
                    data = new ConcurrentHashMap(16, 0.75f, 10);
                    owner = new ReferenceQueue();
                    return;
                }
                // Kind 18 starts with a four-entry int array and an empty StringBuilder.
                data = new int[4];
                owner = new StringBuilder();
                return;
            }
            // Kind 17 keeps two lists that addEntry fills in step, so index i in data and index i
            // in owner belong together.
            data = new ArrayList();
            owner = new ArrayList();
            return;
        }
    }

    public ResultHandler(ModulusGF field, int[] coefficients) {
        kind = 20;
        // An empty array throws. A polynomial needs at least one coefficient, and the zero
        // polynomial is stored as {0}.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        data = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            // The loop stops at the first non-zero entry or at the end of the array. For example,
            // {0, 0, 4, 1} stops at index 2.
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                // An input that is all zeros, such as {0, 0, 0}, collapses to the single-entry
                // zero polynomial.
                owner = new int[]{0};
            } else {
                // For {0, 0, 4, 1}, the result keeps 2 entries, {4, 1}, a degree 1 polynomial.
                owner = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        owner,
                        0,
                        coefficientsLength - firstNonZero);
            }
        } else {
            // The caller's array is kept as it is, not copied, when its first entry is non-zero or
            // it has one entry. Later writes to that array change this polynomial, and results
            // from scale, add2 and subtract can share it.
            owner = coefficients;
        }
    }

    /**
     * Parameter order here is owner, data, kind. The next constructor takes kind, data, owner, so
     * swapping a call between them silently swaps the two fields.
     */
    public ResultHandler(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    public ResultHandler(int kind, Object data, Object owner) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    public ResultHandler(com.google.android.gms.internal.consent_sdk.e_2 data) {
        // owner stays null until zza(zzbs) sets it, so zzb must not run before that.
        kind = 3;
        this.data = data;
    }

    public ResultHandler(IBinder target) throws RemoteException {
        this.kind = 0;
        // Exactly one of data and owner is set below, and which one depends on the remote
        // interface. The other stays null.
        String interfaceDescriptor = target.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            data = new Messenger(target);
            owner = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            owner = new zza(target);
            data = null;
        } else {
            String valueOf = String.valueOf(interfaceDescriptor);
            // A null descriptor is logged as "null" by String.valueOf, so the message always
            // carries a value.
            Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
            // Any interface other than the two accepted ones is rejected here rather than
            // producing a half-built client.
            throw new RemoteException();
        }
    }

    public ResultHandler(com.google.zxing.pdf417.decoder.b_2 boundingBox) {
        this.kind = 19;
        // Stores a new b_2 built from the argument rather than the argument itself.
        this.data = new com.google.zxing.pdf417.decoder.b_2(boundingBox);
        // One slot per value from h through i, inclusive. With h = 10 and i = 14 there are 5
        // slots.
        this.owner = new d2_2[(boundingBox.i - boundingBox.h) + 1];
    }

    public ResultHandler(Bound start, Bound end) {
        kind = 8;
        // start.value must not exceed end.value. Otherwise IllegalArgumentException is thrown and
        // no instance is created.
        androidx.core.util.Preconditions.checkArgument(start.value <= end.value);
        this.data = start;
        this.owner = end;
    }

    public static ResultHandler acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;

        try {
            // The lock file lives in the app's private files directory, so only processes of this
            // app share it.
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // FileChannel.lock blocks until the whole file can be locked.
            lock = channel.lock();
            // The channel goes into data and the lock into owner. releaseFileLock casts them back
            // in that order.
            return new ResultHandler(13, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);

            // The lock is released before the channel is closed, because FileLock.release throws
            // once its channel is closed.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }

            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Callers get null when the lock could not be taken. In that case nothing is left open
        // from this attempt.
        return null;
    }

    @Override
    public void Error(String message) {
        // Kinds 21 to 28 each name their owner type. Every other kind reaches the default branch,
        // so owner must then be a QuizListOldAdapter.
        switch (kind) {
            case 21:
                ((AudioCatCheckoutActivity) owner).progressDialog.dismiss();
                ((AudioCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, message);
                break;
            case 22:
                ((CourseCheckoutActivity) owner).progressDialog.dismiss();
                ((CourseCheckoutActivity) owner).messageHelper.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, message);
                break;
            case 23:
                ((EbookCheckoutActivity) owner).progressDialog.dismiss();
                ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, message);
                break;
            case 24:
                ((LoginActivity) owner).progressDialog.dismiss();
                ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, message);
                break;
            case 25:
                ((MockCatCheckoutActivity) owner).progressDialog.dismiss();
                ((MockCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, message);
                break;
            case 26:
                ((CourseMockListAdapter) owner).progressDialog.dismiss();
                ((CourseMockListAdapter) owner).messageHelper.displayToastLong(((CourseMockListAdapter) owner).context, message);
                break;
            case 27:
                ((MockListAdapter) owner).progressDialog.dismiss();
                ((MockListAdapter) owner).messageHelper.displayToastLong(((MockListAdapter) owner).context, message);
                break;
            case 28:
                ((QuizListAdapter) owner).progressDialog.dismiss();
                ((QuizListAdapter) owner).messageHelper.displayToastLong(((QuizListAdapter) owner).context, message);
                break;
            // Any kind not listed above ends here, including kinds whose owner is of another type.
            default:
                ((QuizListOldAdapter) owner).progressDialog.dismiss();
                ((QuizListOldAdapter) owner).messageHelper.displayToastLong(((QuizListOldAdapter) owner).context, message);
                break;
        }
    }

    @Override
    public void Success(String result) {
        // The cases mirror Error: each kind expects a specific owner type, and all unlisted kinds
        // are treated as QuizListOldAdapter.
        switch (kind) {
            case 21:
                // The progress dialog is dismissed after this try block, so a malformed response
                // that throws JSONException still closes it.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    // Result codes handled are "0", "-1", "-2" and "1". Any other value shows no
                    // message and only closes the dialog.
                    if (res.equals("0")) {
                        ((AudioCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, "Coupon code is not available.");
                    } else if (res.equals("-1")) {
                        ((AudioCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, "This coupon code is already applied by you.");
                    } else if (res.equals("-2")) {
                        ((AudioCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, "This coupon code is apply only on amount \u20B9 " + jsonObject.getString("cart_amount") + " or above.");
                    } else if (res.equals("1")) {
                        String coupon_amount = jsonObject.getString("coupon_amount");
                        // The coupon is accepted only when totalAmount is at least coupon_amount,
                        // so the coupon alone never makes the payable amount negative.
                        if (Double.parseDouble(((AudioCatCheckoutActivity) owner).totalAmount) >= Double.parseDouble(coupon_amount)) {
                            ((AudioCatCheckoutActivity) owner).couponCode = (String) data;
                            ((AudioCatCheckoutActivity) owner).couponAmount = coupon_amount;
                            AudioCatCheckoutActivity.showAppliedCouponDialog((AudioCatCheckoutActivity) owner);
                            ((AudioCatCheckoutActivity) owner).couponCodeText.setText(((AudioCatCheckoutActivity) owner).couponCode);
                            ((AudioCatCheckoutActivity) owner).applyCouponLayout.setVisibility(View.GONE);
                            ((AudioCatCheckoutActivity) owner).appliedCouponLayout.setVisibility(View.VISIBLE);
                            ((AudioCatCheckoutActivity) owner).couponDiscountLayout.setVisibility(View.VISIBLE);
                            ((AudioCatCheckoutActivity) owner).couponDiscountText.setText("- \u20B9 " + ((AudioCatCheckoutActivity) owner).couponAmount);
                            ((AudioCatCheckoutActivity) owner).payableAmount = ((AudioCatCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((AudioCatCheckoutActivity) owner).totalAmount) - Double.parseDouble(((AudioCatCheckoutActivity) owner).couponAmount));
                            ((AudioCatCheckoutActivity) owner).payableAmountText.setText("\u20B9 " + ((AudioCatCheckoutActivity) owner).payableAmount);
                            // A payable amount of 0, when the coupon equals the total, skips the
                            // coin logic and goes straight to free checkout with the coins row
                            // hidden.
                            if (Double.parseDouble(((AudioCatCheckoutActivity) owner).payableAmount) > 0.0d) {
                                double max_coins_amt;
                                // Coins are left untouched when they are worth no more than the
                                // payable amount.
                                if (Double.parseDouble(((AudioCatCheckoutActivity) owner).payableAmount) >= Double.parseDouble(((AudioCatCheckoutActivity) owner).coinsAmount)) {
                                    ((AudioCatCheckoutActivity) owner).coinsText.setText(((AudioCatCheckoutActivity) owner).coins + "coins");
                                } else {
                                    // Coins are capped at the payable amount. With payable 400 and
                                    // coinsAmount "450", the excess is 50, so coins drops by 10 ×
                                    // 50 = 500 (for example, "4500" becomes "4000") and
                                    // coinsAmount becomes "400.0".
                                    max_coins_amt = Double.parseDouble(((AudioCatCheckoutActivity) owner).coinsAmount) - Double.parseDouble(((AudioCatCheckoutActivity) owner).payableAmount);
                                    ((AudioCatCheckoutActivity) owner).coins = String.valueOf(Integer.parseInt(((AudioCatCheckoutActivity) owner).coins) - ((int) (10 * max_coins_amt)));
                                    ((AudioCatCheckoutActivity) owner).coinsAmount = String.valueOf(Double.parseDouble(((AudioCatCheckoutActivity) owner).coinsAmount) - max_coins_amt);
                                    ((AudioCatCheckoutActivity) owner).coinsText.setText(((AudioCatCheckoutActivity) owner).coins + "coins");
                                }

                                // Coins are subtracted only while the checkbox is ticked.
                                // Continuing the example, 400 - 400 gives a payable amount of 0.
                                if (((AudioCatCheckoutActivity) owner).useCoinsCheckBox.isChecked()) {
                                    ((AudioCatCheckoutActivity) owner).payableAmount = ((AudioCatCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((AudioCatCheckoutActivity) owner).payableAmount) - Double.parseDouble(((AudioCatCheckoutActivity) owner).coinsAmount));
                                    ((AudioCatCheckoutActivity) owner).payableAmountText.setText("\u20B9 " + ((AudioCatCheckoutActivity) owner).payableAmount);
                                    // With the payable amount at or below the coin value, the free
                                    // checkout path is shown. Otherwise the payment path is shown.
                                    // The coins row stays visible in both cases.
                                    if (Double.parseDouble(((AudioCatCheckoutActivity) owner).payableAmount) <= Double.parseDouble(((AudioCatCheckoutActivity) owner).coinsAmount)) {
                                        ((AudioCatCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.VISIBLE);
                                        ((AudioCatCheckoutActivity) owner).paymentLayout.setVisibility(View.GONE);
                                        ((AudioCatCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        ((AudioCatCheckoutActivity) owner).paymentLayout.setVisibility(View.VISIBLE);
                                        ((AudioCatCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.GONE);
                                        ((AudioCatCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ((AudioCatCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.VISIBLE);
                                ((AudioCatCheckoutActivity) owner).paymentLayout.setVisibility(View.GONE);
                                ((AudioCatCheckoutActivity) owner).coinsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ((AudioCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, "Total amount must be greater than or equals to \u20B9 " + coupon_amount + " for apply coupon code.");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((AudioCatCheckoutActivity) owner).progressDialog.dismiss();
                break;
            // Same coupon flow and result codes as kind 21, applied to CourseCheckoutActivity.
            case 22:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    if (res.equals("0")) {
                        ((CourseCheckoutActivity) owner).messageHelper.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, "Coupon code is not available.");
                    } else if (res.equals("-1")) {
                        ((CourseCheckoutActivity) owner).messageHelper.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, "This coupon code is already applied by you.");
                    } else if (res.equals("-2")) {
                        ((CourseCheckoutActivity) owner).messageHelper.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, "This coupon code is apply only on amount \u20B9 " + jsonObject.getString("cart_amount") + " or above.");
                    } else if (res.equals("1")) {
                        String coupon_amount = jsonObject.getString("coupon_amount");
                        if (Double.parseDouble(((CourseCheckoutActivity) owner).totalAmount) >= Double.parseDouble(coupon_amount)) {
                            ((CourseCheckoutActivity) owner).couponCode = (String) data;
                            ((CourseCheckoutActivity) owner).couponAmount = coupon_amount;
                            CourseCheckoutActivity.showCouponDialog((CourseCheckoutActivity) owner);
                            ((CourseCheckoutActivity) owner).couponCodeText.setText(((CourseCheckoutActivity) owner).couponCode);
                            ((CourseCheckoutActivity) owner).applyCouponLayout.setVisibility(View.GONE);
                            ((CourseCheckoutActivity) owner).appliedCouponLayout.setVisibility(View.VISIBLE);
                            ((CourseCheckoutActivity) owner).couponDiscountLayout.setVisibility(View.VISIBLE);
                            ((CourseCheckoutActivity) owner).couponDiscountText.setText("- \u20B9 " + ((CourseCheckoutActivity) owner).couponAmount);
                            ((CourseCheckoutActivity) owner).payableAmount = ((CourseCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((CourseCheckoutActivity) owner).totalAmount) - Double.parseDouble(((CourseCheckoutActivity) owner).couponAmount));
                            ((CourseCheckoutActivity) owner).payableAmountText.setText("\u20b9 " + ((CourseCheckoutActivity) owner).payableAmount);
                            if (Double.parseDouble(((CourseCheckoutActivity) owner).payableAmount) > 0.0d) {
                                double max_coins_amt;
                                if (Double.parseDouble(((CourseCheckoutActivity) owner).payableAmount) >= Double.parseDouble(((CourseCheckoutActivity) owner).coinsAmount)) {
                                    ((CourseCheckoutActivity) owner).coinsText.setText(((CourseCheckoutActivity) owner).coins + "coins");
                                } else {
                                    max_coins_amt = Double.parseDouble(((CourseCheckoutActivity) owner).coinsAmount) - Double.parseDouble(((CourseCheckoutActivity) owner).payableAmount);
                                    ((CourseCheckoutActivity) owner).coins = String.valueOf(Integer.parseInt(((CourseCheckoutActivity) owner).coins) - ((int) (10 * max_coins_amt)));
                                    ((CourseCheckoutActivity) owner).coinsAmount = String.valueOf(Double.parseDouble(((CourseCheckoutActivity) owner).coinsAmount) - max_coins_amt);
                                    ((CourseCheckoutActivity) owner).coinsText.setText(((CourseCheckoutActivity) owner).coins + "coins");
                                }

                                if (((CourseCheckoutActivity) owner).useCoinsCheckBox.isChecked()) {
                                    ((CourseCheckoutActivity) owner).payableAmount = ((CourseCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((CourseCheckoutActivity) owner).payableAmount) - Double.parseDouble(((CourseCheckoutActivity) owner).coinsAmount));
                                    ((CourseCheckoutActivity) owner).payableAmountText.setText("\u20B9 " + ((CourseCheckoutActivity) owner).payableAmount);
                                    if (Double.parseDouble(((CourseCheckoutActivity) owner).payableAmount) <= Double.parseDouble(((CourseCheckoutActivity) owner).coinsAmount)) {
                                        ((CourseCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.VISIBLE);
                                        ((CourseCheckoutActivity) owner).paymentLayout.setVisibility(View.GONE);
                                        ((CourseCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        ((CourseCheckoutActivity) owner).paymentLayout.setVisibility(View.VISIBLE);
                                        ((CourseCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.GONE);
                                        ((CourseCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ((CourseCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.VISIBLE);
                                ((CourseCheckoutActivity) owner).paymentLayout.setVisibility(View.GONE);
                                ((CourseCheckoutActivity) owner).coinsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ((CourseCheckoutActivity) owner).messageHelper.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, "Total amount must be greater than or equals to \u20B9 " + coupon_amount + " for apply coupon code.");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((CourseCheckoutActivity) owner).progressDialog.dismiss();
                break;
            // Same coupon flow and result codes as kind 21, applied to EbookCheckoutActivity.
            case 23:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    if (res.equals("0")) {
                        ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, "Coupon code is not available.");
                    } else if (res.equals("-1")) {
                        ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, "This coupon code is already applied by you.");
                    } else if (res.equals("-2")) {
                        ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, "This coupon code is apply only on amount \u20B9 " + jsonObject.getString("cart_amount") + " or above.");
                    } else if (res.equals("1")) {
                        String coupon_amount = jsonObject.getString("coupon_amount");
                        if (Double.parseDouble(((EbookCheckoutActivity) owner).totalAmount) >= Double.parseDouble(coupon_amount)) {
                            ((EbookCheckoutActivity) owner).couponCode = (String) data;
                            ((EbookCheckoutActivity) owner).couponAmount = coupon_amount;
                            EbookCheckoutActivity.showAppliedCoupon((EbookCheckoutActivity) owner);
                            ((EbookCheckoutActivity) owner).couponCodeText.setText(((EbookCheckoutActivity) owner).couponCode);
                            ((EbookCheckoutActivity) owner).applyCouponLayout.setVisibility(View.GONE);
                            ((EbookCheckoutActivity) owner).appliedCouponLayout.setVisibility(View.VISIBLE);
                            ((EbookCheckoutActivity) owner).couponDiscountLayout.setVisibility(View.VISIBLE);
                            ((EbookCheckoutActivity) owner).couponDiscountText.setText("- \u20B9 " + ((EbookCheckoutActivity) owner).couponAmount);
                            ((EbookCheckoutActivity) owner).payableAmount = ((EbookCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((EbookCheckoutActivity) owner).totalAmount) - Double.parseDouble(((EbookCheckoutActivity) owner).couponAmount));
                            ((EbookCheckoutActivity) owner).payableAmountText.setText("\u20B9 " + ((EbookCheckoutActivity) owner).payableAmount);
                            if (Double.parseDouble(((EbookCheckoutActivity) owner).payableAmount) > 0.0d) {
                                double max_coins_amt;
                                if (Double.parseDouble(((EbookCheckoutActivity) owner).payableAmount) >= Double.parseDouble(((EbookCheckoutActivity) owner).coinsAmount)) {
                                    ((EbookCheckoutActivity) owner).coinsText.setText(((EbookCheckoutActivity) owner).coins + "coins");
                                } else {
                                    max_coins_amt = Double.parseDouble(((EbookCheckoutActivity) owner).coinsAmount) - Double.parseDouble(((EbookCheckoutActivity) owner).payableAmount);
                                    ((EbookCheckoutActivity) owner).coins = String.valueOf(Integer.parseInt(((EbookCheckoutActivity) owner).coins) - ((int) (10 * max_coins_amt)));
                                    ((EbookCheckoutActivity) owner).coinsAmount = String.valueOf(Double.parseDouble(((EbookCheckoutActivity) owner).coinsAmount) - max_coins_amt);
                                    ((EbookCheckoutActivity) owner).coinsText.setText(((EbookCheckoutActivity) owner).coins + "coins");
                                }

                                if (((EbookCheckoutActivity) owner).useCoinsCheckBox.isChecked()) {
                                    ((EbookCheckoutActivity) owner).payableAmount = ((EbookCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((EbookCheckoutActivity) owner).payableAmount) - Double.parseDouble(((EbookCheckoutActivity) owner).coinsAmount));
                                    ((EbookCheckoutActivity) owner).payableAmountText.setText("\u20B9 " + ((EbookCheckoutActivity) owner).payableAmount);
                                    if (Double.parseDouble(((EbookCheckoutActivity) owner).payableAmount) <= Double.parseDouble(((EbookCheckoutActivity) owner).coinsAmount)) {
                                        ((EbookCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.VISIBLE);
                                        ((EbookCheckoutActivity) owner).paymentLayout.setVisibility(View.GONE);
                                        ((EbookCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        ((EbookCheckoutActivity) owner).paymentLayout.setVisibility(View.VISIBLE);
                                        ((EbookCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.GONE);
                                        ((EbookCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ((EbookCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.VISIBLE);
                                ((EbookCheckoutActivity) owner).paymentLayout.setVisibility(View.GONE);
                                ((EbookCheckoutActivity) owner).coinsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, "Total amount must be greater than or equals to \u20B9 " + coupon_amount + " for apply coupon code.");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((EbookCheckoutActivity) owner).progressDialog.dismiss();
                break;
            case 24:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    // Login result codes: "-1" for wrong credentials, "-2" for a blocked account,
                    // "1" for success. Any other value shows a generic message.
                    if (res.equals("-1")) {
                        // data holds the login mode. Only "mobile" selects the mobile wording, and
                        // every other value gets the email wording.
                        if (((String) data).equals("mobile")) {
                            ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, "Wrong Mobile No. Or Password.");
                        } else {
                            ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, "Wrong Email Id Or Password.");
                        }
                    } else if (res.equals("-2")) {
                        ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, "Your account is blocked. Contact to our team.");
                    } else if (res.equals("1")) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        String user_id = dataObj.getString("id");
                        String user_name = dataObj.getString("name");
                        String user_photo = dataObj.getString("user_photo");
                        String mobile_no = dataObj.getString("mobile_no");
                        String email = dataObj.getString("email");
                        String own_referal_id = dataObj.getString("own_referal");
                        String goal_id = dataObj.getString("goal_id");
                        String goal_name = dataObj.getString("goal_name");
                        String state_id = dataObj.getString("state_id");
                        String state_name = dataObj.getString("state_name");

                        ((LoginActivity) owner).sessionManager.setUserDetails("1", user_id, user_name, user_photo, mobile_no, email, own_referal_id, ((LoginActivity) owner).deviceToken, goal_id, goal_name, state_id, state_name);

                        // A goal_id of "0" sends the user to profile completion first. The menu,
                        // c_id and category extras are forwarded so the original destination can
                        // be reached afterwards.
                        if (goal_id.equals("0")) {
                            Intent intent = new Intent(((LoginActivity) owner).context, CompleteProfileActivity.class);
                            intent.putExtra("menu", ((LoginActivity) owner).getIntent().getStringExtra("menu"));
                            intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                            intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                            // amount, coins_1inr and description are forwarded only for menu "1",
                            // the same extras the ebook route below sends.
                            if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("1")) {
                                intent.putExtra("amount", ((LoginActivity) owner).getIntent().getStringExtra("amount"));
                                intent.putExtra("coins_1inr", ((LoginActivity) owner).getIntent().getStringExtra("coins_1inr"));
                                intent.putExtra("description", ((LoginActivity) owner).getIntent().getStringExtra("description"));
                            }
                            ((LoginActivity) owner).finish();
                            ((LoginActivity) owner).startActivity(intent);
                        } else {
                            // The menu extra picks the destination: "0" for videos, "1" for the
                            // ebook description, "2" for posts, "4" for PDFs.
                            if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("0")) {
                                Intent intent = new Intent(((LoginActivity) owner).context, VideoListActivity.class);
                                intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                                intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).startActivity(intent);
                            } else if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("1")) {
                                Intent intent = new Intent(((LoginActivity) owner).context, EbookCategoryDescriptionActivity.class);
                                intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                                intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                                intent.putExtra("description", ((LoginActivity) owner).getIntent().getStringExtra("description"));
                                intent.putExtra("coins_1inr", ((LoginActivity) owner).getIntent().getStringExtra("coins_1inr"));
                                intent.putExtra("amount", ((LoginActivity) owner).getIntent().getStringExtra("amount"));
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).context.startActivity(intent);
                            } else if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("2")) {
                                Intent intent = new Intent(((LoginActivity) owner).context, PostListActivity.class);
                                intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                                intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).context.startActivity(intent);
                            } else if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("4")) {
                                Intent intent = new Intent(((LoginActivity) owner).context, PdfListActivity.class);
                                intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                                intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).context.startActivity(intent);
                            } else {
                                // Every other menu value, including "3", goes to the home screen
                                // without extras.
                                Intent intent = new Intent(((LoginActivity) owner).context, HomeActivity.class);
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).startActivity(intent);
                            }
                        }
                    } else {
                        ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, "Something went wrong.");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((LoginActivity) owner).progressDialog.dismiss();
                break;
            // Same coupon flow and result codes as kind 21, applied to MockCatCheckoutActivity.
            case 25:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    if (res.equals("0")) {
                        ((MockCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, "Coupon code is not available.");
                    } else if (res.equals("-1")) {
                        ((MockCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, "This coupon code is already applied by you.");
                    } else if (res.equals("-2")) {
                        ((MockCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, "This coupon code is apply only on amount \u20B9 " + jsonObject.getString("cart_amount") + " or above.");
                    } else if (res.equals("1")) {
                        String coupon_amount = jsonObject.getString("coupon_amount");
                        if (Double.parseDouble(((MockCatCheckoutActivity) owner).totalAmount) >= Double.parseDouble(coupon_amount)) {
                            ((MockCatCheckoutActivity) owner).couponCode = (String) data;
                            ((MockCatCheckoutActivity) owner).couponAmount = coupon_amount;
                            MockCatCheckoutActivity.showAppliedCouponDialog((MockCatCheckoutActivity) owner);
                            ((MockCatCheckoutActivity) owner).couponCodeText.setText(((MockCatCheckoutActivity) owner).couponCode);
                            ((MockCatCheckoutActivity) owner).applyCouponLayout.setVisibility(View.GONE);
                            ((MockCatCheckoutActivity) owner).appliedCouponLayout.setVisibility(View.VISIBLE);
                            ((MockCatCheckoutActivity) owner).couponDiscountLayout.setVisibility(View.VISIBLE);
                            ((MockCatCheckoutActivity) owner).couponDiscountText.setText("- \u20B9 " + ((MockCatCheckoutActivity) owner).couponAmount);
                            ((MockCatCheckoutActivity) owner).payableAmount = ((MockCatCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((MockCatCheckoutActivity) owner).totalAmount) - Double.parseDouble(((MockCatCheckoutActivity) owner).couponAmount));
                            ((MockCatCheckoutActivity) owner).payableAmountText.setText("\u20B9 " + ((MockCatCheckoutActivity) owner).payableAmount);

                            if (Double.parseDouble(((MockCatCheckoutActivity) owner).payableAmount) > 0.0d) {
                                double max_coins_amt;
                                if (Double.parseDouble(((MockCatCheckoutActivity) owner).payableAmount) >= Double.parseDouble(((MockCatCheckoutActivity) owner).coinsAmount)) {
                                    ((MockCatCheckoutActivity) owner).coinsText.setText(((MockCatCheckoutActivity) owner).coins + "coins");

                                } else {
                                    max_coins_amt = Double.parseDouble(((MockCatCheckoutActivity) owner).coinsAmount) - Double.parseDouble(((MockCatCheckoutActivity) owner).payableAmount);
                                    ((MockCatCheckoutActivity) owner).coins = String.valueOf(Integer.parseInt(((MockCatCheckoutActivity) owner).coins) - ((int) (10 * max_coins_amt)));
                                    ((MockCatCheckoutActivity) owner).coinsAmount = String.valueOf(Double.parseDouble(((MockCatCheckoutActivity) owner).coinsAmount) - max_coins_amt);
                                    ((MockCatCheckoutActivity) owner).coinsText.setText(((MockCatCheckoutActivity) owner).coins + "coins");
                                }

                                if (((MockCatCheckoutActivity) owner).useCoinsCheckBox.isChecked()) {
                                    ((MockCatCheckoutActivity) owner).payableAmount = ((MockCatCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((MockCatCheckoutActivity) owner).payableAmount) - Double.parseDouble(((MockCatCheckoutActivity) owner).coinsAmount));
                                    ((MockCatCheckoutActivity) owner).payableAmountText.setText("\u20B9 " + ((MockCatCheckoutActivity) owner).payableAmount);

                                    if (Double.parseDouble(((MockCatCheckoutActivity) owner).payableAmount) <= Double.parseDouble(((MockCatCheckoutActivity) owner).coinsAmount)) {
                                        ((MockCatCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.VISIBLE);
                                        ((MockCatCheckoutActivity) owner).paymentLayout.setVisibility(View.GONE);
                                        ((MockCatCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);

                                    } else {
                                        ((MockCatCheckoutActivity) owner).paymentLayout.setVisibility(View.VISIBLE);
                                        ((MockCatCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.GONE);
                                        ((MockCatCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ((MockCatCheckoutActivity) owner).freeCheckoutLayout.setVisibility(View.VISIBLE);
                                ((MockCatCheckoutActivity) owner).paymentLayout.setVisibility(View.GONE);
                                ((MockCatCheckoutActivity) owner).coinsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ((MockCatCheckoutActivity) owner).messageHelper.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, "Total amount must be greater than or equals to \u20B9 " + coupon_amount + " for apply coupon code.");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((MockCatCheckoutActivity) owner).progressDialog.dismiss();
                break;
            // Kinds 26, 27, 28 and the default branch build the same result screen and differ only
            // in their owner and data types.
            case 26:
                try {
                    ArrayList<QuizQuestionModel> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject quizObj = jsonObject.getJSONObject("detail");
                    JSONArray quesArray = jsonObject.getJSONArray("questions");

                    // An empty questions array still opens the result screen, with an empty list.
                    for (int i = 0; i < quesArray.length(); i++) {
                        JSONObject dataObj = quesArray.getJSONObject(i);
                        // answer_status and user_answer must be integer strings. The -1 argument
                        // is the same for every question.
                        QuizQuestionModel model = new QuizQuestionModel(
                                dataObj.getString("id"),
                                dataObj.getString("question"),
                                dataObj.getString("image"),
                                dataObj.getString("option1"),
                                dataObj.getString("option2"),
                                dataObj.getString("option3"),
                                dataObj.getString("option4"),
                                dataObj.getString("answer"),
                                dataObj.getString("instruction"),
                                dataObj.getString("explanation"),
                                dataObj.getString("is_equation_inst"),
                                dataObj.getString("is_equation_ques"),
                                dataObj.getString("is_equation_expl"),
                                Integer.parseInt(dataObj.getString("answer_status")),
                                Integer.parseInt(dataObj.getString("user_answer")),
                                -1,
                                ((CourseMockListAdapter) owner).bookmarkDatabase.existsItemBookmark(dataObj.getString("id"), "1"));
                        list.add(model);
                    }

                    Intent intent = new Intent(((CourseMockListAdapter) owner).context, QuizResultActivity.class);
                    intent.putExtra("from", "result");
                    // The list goes through the Serializable overload of putExtra, so each model
                    // must serialize when the intent is sent.
                    intent.putExtra("questionList", list);
                    // Kind 26 always uses type "1", both here and in the bookmark lookup. The
                    // other kinds take type from their adapter.
                    intent.putExtra("type", "1");
                    intent.putExtra("quiz_id", ((CourseMockListModel) data).getId());
                    intent.putExtra("quiz_name", ((CourseMockListModel) data).getTitle());
                    intent.putExtra("negative_mark", quizObj.getString("negative_mark"));
                    intent.putExtra("positive_mark", quizObj.getString("positive_mark"));
                    // ques_time and quiz_time are sent as ints and all the other counts as
                    // strings. The receiver must read each one with the matching type.
                    intent.putExtra("ques_time", Integer.parseInt(quizObj.getString("ques_time")));
                    intent.putExtra("quiz_time", Integer.parseInt(quizObj.getString("quiz_time")));
                    intent.putExtra("total", quizObj.getString("total_ques"));
                    intent.putExtra("skipped", quizObj.getString("skip_ques"));
                    intent.putExtra("correct", quizObj.getString("correct_ques"));
                    intent.putExtra("wrong", quizObj.getString("wrong_ques"));
                    intent.putExtra("unseen", quizObj.getString("unseen_ques"));
                    intent.putExtra("total_time", quizObj.getString("total_time"));
                    intent.putExtra("remain_time", quizObj.getString("remain_time"));
                    intent.putExtra("total_marks", quizObj.getString("total_marks"));
                    intent.putExtra("gain_marks", quizObj.getString("gain_marks"));
                    intent.putExtra("total_user", quizObj.getString("total_user"));
                    intent.putExtra("rank", quizObj.getString("rank"));

                    // The date must match "yyyy-MM-dd hh:mm:ss" and is shown as "dd-MM-yyyy". If
                    // parsing fails, quiz_date is left out but the screen still opens.
                    try {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date date = sdf1.parse(quizObj.getString("date"));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        String strDate = sdf2.format(date);
                        intent.putExtra("quiz_date", strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    ((CourseMockListAdapter) owner).context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((CourseMockListAdapter) owner).progressDialog.dismiss();
                break;
            case 27:
                try {
                    ArrayList<QuizQuestionModel> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject quizObj = jsonObject.getJSONObject("detail");
                    JSONArray quesArray = jsonObject.getJSONArray("questions");

                    for (int i = 0; i < quesArray.length(); i++) {
                        JSONObject dataObj = quesArray.getJSONObject(i);
                        QuizQuestionModel model = new QuizQuestionModel(
                                dataObj.getString("id"),
                                dataObj.getString("question"),
                                dataObj.getString("image"),
                                dataObj.getString("option1"),
                                dataObj.getString("option2"),
                                dataObj.getString("option3"),
                                dataObj.getString("option4"),
                                dataObj.getString("answer"),
                                dataObj.getString("instruction"),
                                dataObj.getString("explanation"),
                                dataObj.getString("is_equation_inst"),
                                dataObj.getString("is_equation_ques"),
                                dataObj.getString("is_equation_expl"),
                                Integer.parseInt(dataObj.getString("answer_status")),
                                Integer.parseInt(dataObj.getString("user_answer")),
                                -1,
                                ((MockListAdapter) owner).bookmarkDatabase.existsItemBookmark(dataObj.getString("id"), ((MockListAdapter) owner).type));
                        list.add(model);
                    }

                    Intent intent = new Intent(((MockListAdapter) owner).context, QuizResultActivity.class);
                    intent.putExtra("from", "result");
                    intent.putExtra("questionList", list);
                    intent.putExtra("type", ((MockListAdapter) owner).type);
                    intent.putExtra("quiz_id", ((MockListModel) data).getId());
                    intent.putExtra("quiz_name", ((MockListModel) data).getTitle());
                    intent.putExtra("negative_mark", quizObj.getString("negative_mark"));
                    intent.putExtra("positive_mark", quizObj.getString("positive_mark"));
                    intent.putExtra("ques_time", Integer.parseInt(quizObj.getString("ques_time")));
                    intent.putExtra("quiz_time", Integer.parseInt(quizObj.getString("quiz_time")));
                    intent.putExtra("total", quizObj.getString("total_ques"));
                    intent.putExtra("skipped", quizObj.getString("skip_ques"));
                    intent.putExtra("correct", quizObj.getString("correct_ques"));
                    intent.putExtra("wrong", quizObj.getString("wrong_ques"));
                    intent.putExtra("unseen", quizObj.getString("unseen_ques"));
                    intent.putExtra("total_time", quizObj.getString("total_time"));
                    intent.putExtra("remain_time", quizObj.getString("remain_time"));
                    intent.putExtra("total_marks", quizObj.getString("total_marks"));
                    intent.putExtra("gain_marks", quizObj.getString("gain_marks"));
                    intent.putExtra("total_user", quizObj.getString("total_user"));
                    intent.putExtra("rank", quizObj.getString("rank"));

                    try {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date date = sdf1.parse(quizObj.getString("date"));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        String strDate = sdf2.format(date);
                        intent.putExtra("quiz_date", strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((MockListAdapter) owner).context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((MockListAdapter) owner).progressDialog.dismiss();
                break;
            case 28:
                try {
                    ArrayList<QuizQuestionModel> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject quizObj = jsonObject.getJSONObject("detail");
                    JSONArray quesArray = jsonObject.getJSONArray("questions");

                    for (int i = 0; i < quesArray.length(); i++) {
                        JSONObject dataObj = quesArray.getJSONObject(i);
                        QuizQuestionModel model = new QuizQuestionModel(
                                dataObj.getString("id"),
                                dataObj.getString("question"),
                                dataObj.getString("image"),
                                dataObj.getString("option1"),
                                dataObj.getString("option2"),
                                dataObj.getString("option3"),
                                dataObj.getString("option4"),
                                dataObj.getString("answer"),
                                dataObj.getString("instruction"),
                                dataObj.getString("explanation"),
                                dataObj.getString("is_equation_inst"),
                                dataObj.getString("is_equation_ques"),
                                dataObj.getString("is_equation_expl"),
                                Integer.parseInt(dataObj.getString("answer_status")),
                                Integer.parseInt(dataObj.getString("user_answer")),
                                -1,
                                ((QuizListAdapter) owner).bookmarkDatabase.existsItemBookmark(dataObj.getString("id"), ((QuizListAdapter) owner).type));
                        list.add(model);
                    }

                    Intent intent = new Intent(((QuizListAdapter) owner).context, QuizResultActivity.class);
                    intent.putExtra("from", "result");
                    intent.putExtra("questionList", list);
                    intent.putExtra("type", ((QuizListAdapter) owner).type);
                    intent.putExtra("quiz_id", ((QuizListModel) data).getId());
                    intent.putExtra("quiz_name", ((QuizListModel) data).getTitle());
                    intent.putExtra("negative_mark", quizObj.getString("negative_mark"));
                    intent.putExtra("positive_mark", quizObj.getString("positive_mark"));
                    intent.putExtra("ques_time", Integer.parseInt(quizObj.getString("ques_time")));
                    intent.putExtra("quiz_time", Integer.parseInt(quizObj.getString("quiz_time")));
                    intent.putExtra("total", quizObj.getString("total_ques"));
                    intent.putExtra("skipped", quizObj.getString("skip_ques"));
                    intent.putExtra("correct", quizObj.getString("correct_ques"));
                    intent.putExtra("wrong", quizObj.getString("wrong_ques"));
                    intent.putExtra("unseen", quizObj.getString("unseen_ques"));
                    intent.putExtra("total_time", quizObj.getString("total_time"));
                    intent.putExtra("remain_time", quizObj.getString("remain_time"));
                    intent.putExtra("total_marks", quizObj.getString("total_marks"));
                    intent.putExtra("gain_marks", quizObj.getString("gain_marks"));
                    intent.putExtra("total_user", quizObj.getString("total_user"));
                    intent.putExtra("rank", quizObj.getString("rank"));

                    try {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date date = sdf1.parse(quizObj.getString("date"));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        String strDate = sdf2.format(date);
                        intent.putExtra("quiz_date", strDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((QuizListAdapter) owner).context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((QuizListAdapter) owner).progressDialog.dismiss();
                break;
            // Every kind other than 21 to 28 lands here, so owner must be a QuizListOldAdapter and
            // data a QuizListOldModel.
            default:
                try {
                    ArrayList<QuizQuestionModel> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject quizObj = jsonObject.getJSONObject("detail");
                    JSONArray quesArray = jsonObject.getJSONArray("questions");

                    for (int i = 0; i < quesArray.length(); i++) {
                        JSONObject dataObj = quesArray.getJSONObject(i);
                        QuizQuestionModel model = new QuizQuestionModel(
                                dataObj.getString("id"),
                                dataObj.getString("question"),
                                dataObj.getString("image"),
                                dataObj.getString("option1"),
                                dataObj.getString("option2"),
                                dataObj.getString("option3"),
                                dataObj.getString("option4"),
                                dataObj.getString("answer"),
                                dataObj.getString("instruction"),
                                dataObj.getString("explanation"),
                                dataObj.getString("is_equation_inst"),
                                dataObj.getString("is_equation_ques"),
                                dataObj.getString("is_equation_expl"),
                                Integer.parseInt(dataObj.getString("answer_status")),
                                Integer.parseInt(dataObj.getString("user_answer")),
                                -1,
                                ((QuizListOldAdapter) owner).bookmarkDatabase.existsItemBookmark(dataObj.getString("id"), ((QuizListOldAdapter) owner).type));
                        list.add(model);
                    }

                    Intent intent = new Intent(((QuizListOldAdapter) owner).context, QuizResultActivity.class);
                    intent.putExtra("from", "result");
                    intent.putExtra("questionList", list);
                    intent.putExtra("type", ((QuizListOldAdapter) owner).type);
                    intent.putExtra("quiz_id", ((QuizListOldModel) data).getId());
                    intent.putExtra("quiz_name", ((QuizListOldModel) data).getTitle());
                    intent.putExtra("negative_mark", quizObj.getString("negative_mark"));
                    intent.putExtra("positive_mark", quizObj.getString("positive_mark"));
                    intent.putExtra("ques_time", Integer.parseInt(quizObj.getString("ques_time")));
                    intent.putExtra("quiz_time", Integer.parseInt(quizObj.getString("quiz_time")));
                    intent.putExtra("total", quizObj.getString("total_ques"));
                    intent.putExtra("skipped", quizObj.getString("skip_ques"));
                    intent.putExtra("correct", quizObj.getString("correct_ques"));
                    intent.putExtra("wrong", quizObj.getString("wrong_ques"));
                    intent.putExtra("unseen", quizObj.getString("unseen_ques"));
                    intent.putExtra("total_time", quizObj.getString("total_time"));
                    intent.putExtra("remain_time", quizObj.getString("remain_time"));
                    intent.putExtra("total_marks", quizObj.getString("total_marks"));
                    intent.putExtra("gain_marks", quizObj.getString("gain_marks"));
                    intent.putExtra("total_user", quizObj.getString("total_user"));
                    intent.putExtra("rank", quizObj.getString("rank"));

                    try {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date date = sdf1.parse(quizObj.getString("date"));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        String strDate = sdf2.format(date);
                        intent.putExtra("quiz_date", strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((QuizListOldAdapter) owner).context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((QuizListOldAdapter) owner).progressDialog.dismiss();
                break;
        }
    }

    @Override
    public int b() {
        return ((ExtendedFloatingActionButton) owner).B;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 15:
                try {
                    // A null argument array means no constructor arguments.
                    return ((Constructor) data).newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + ((Constructor) data) + " with no args", e);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception is reported as the cause, not the reflective
                    // wrapper.
                    throw new RuntimeException("Failed to invoke " + ((Constructor) data) + " with no args", e.getTargetException());
                } catch (IllegalAccessException e) {
                    // Reaching IllegalAccessException is treated as an impossible state, not a
                    // recoverable error.
                    throw new AssertionError(e);
                }
            default:
                Type type = (Type) data;
                // Only a parameterized EnumSet type can be built. A raw EnumSet throws
                // JsonIOException.
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + ((Type) data).toString());
                }
                // The type argument must be a concrete Class. For example, EnumSet<Color> works,
                // but EnumSet<T> with a type variable falls through to the exception.
                type = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type instanceof Class) {
                    return EnumSet.noneOf((Class) type);
                }
                throw new JsonIOException("Invalid EnumSet type: " + ((Type) data).toString());
        }
    }

    @Override
    public int getHeight() {
        // An H of -1, the value of MATCH_PARENT, sizes from the parent rather than from data.
        if (((ExtendedFloatingActionButton) owner).H == -1) {
            if (!(((ExtendedFloatingActionButton) owner).getParent() instanceof View)) {
                return ((i_2) data).getHeight();
            }
            View view = (View) ((ExtendedFloatingActionButton) owner).getParent();
            int i = 0;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // A parent that wraps its content (-2) cannot size this view, so the height from data
            // is used to avoid a circular measurement.
            if (layoutParams != null && layoutParams.height == -2) {
                return ((i_2) data).getHeight();
            }
            ViewGroup.MarginLayoutParams marginLayoutParams;
            int paddingVertical = view.getPaddingTop() + view.getPaddingBottom();
            if (((ExtendedFloatingActionButton) owner).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) owner).getLayoutParams();
                if (marginLayoutParams != null) {
                    i = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                }
            }
            // Parent height minus this view's vertical margins and the parent's vertical padding.
            // For example, 200 - (16+16) - (8+8) = 152.
            return (view.getHeight() - i) - paddingVertical;
        } else if (((ExtendedFloatingActionButton) owner).H != 0 && ((ExtendedFloatingActionButton) owner).H != -2) {
            return ((ExtendedFloatingActionButton) owner).H;
        } else {
            return ((i_2) data).getHeight();
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        int i;
        // An H of 0 becomes -2, the value of WRAP_CONTENT. Width is always -1, the value of
        // MATCH_PARENT.
        if (((ExtendedFloatingActionButton) owner).H == 0) {
            i = -2;
        } else {
            i = ((ExtendedFloatingActionButton) owner).H;
        }
        return new ViewGroup.LayoutParams(-1, i);
    }

    @Override
    public int getWidth() {
        if (!(((ExtendedFloatingActionButton) owner).getParent() instanceof View)) {
            return ((i_2) data).getWidth();
        }
        View view = (View) ((ExtendedFloatingActionButton) owner).getParent();
        int i = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A parent that wraps its content (-2) in width falls back to the width from data.
        if (layoutParams != null && layoutParams.width == -2) {
            return ((i_2) data).getWidth();
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        int paddingHorizontal = view.getPaddingLeft() + view.getPaddingRight();
        if (((ExtendedFloatingActionButton) owner).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) owner).getLayoutParams();
            if (marginLayoutParams != null) {
                i = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            }
        }
        // Parent width minus this view's horizontal margins and the parent's horizontal padding.
        // For example, 360 - (16+16) - (0+0) = 328.
        return (view.getWidth() - i) - paddingHorizontal;
    }

    @Override
    public int h() {
        return ((ExtendedFloatingActionButton) owner).A;
    }

    public ResultHandler add2(ResultHandler other) {
        if (data.equals(other.data)) {
            // The shortcuts return an existing instance rather than a copy, so the result may
            // share its coefficient array with an operand.
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] smallerCoefficients = (int[]) owner;
            int[] largerCoefficients = (int[]) other.owner;
            // After this swap, smallerCoefficients always holds the array at least as long as
            // largerCoefficients, whatever the names say. The loop below depends on that.
            if (smallerCoefficients.length <= largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }
            // Arrays are aligned at their lowest-degree end. The first lengthDiff entries exist
            // only in the longer array and are copied as they are.
            int lengthDiff = smallerCoefficients.length - largerCoefficients.length;
            int[] sumDiff = new int[smallerCoefficients.length];
            System.arraycopy(smallerCoefficients, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < smallerCoefficients.length; i++) {
                // Worked example with e = 7: {1, 2, 3} + {4, 5} gives {1, 6, 1}, because 2+4 = 6
                // and 3+5 = 8, which becomes 1.
                sumDiff[i] = (largerCoefficients[i - lengthDiff] + smallerCoefficients[i]) % ((ModulusGF) data).e;
            }
            // Goes back through the normalizing constructor, so high terms that cancel to zero are
            // stripped. For example, {3, 1} + {4, 2} with e = 7 gives {0, 3}, stored as {3}.
            return new ResultHandler((ModulusGF) data, sumDiff);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    /**
     * Appends to both lists so their sizes stay equal. Duplicate keys are kept as separate
     * entries.
     */
    public void addEntry(String key, int[] quizData) {
        ((List) data).add(quizData);
        ((List) owner).add(key);
    }

    public int evaluate(int a) {
        int result;
        int i = 0;
        // At 0 only the constant term remains, so the walk is skipped.
        if (a == 0) {
            return coefficientAt(0);
        }
        int size = ((int[]) owner).length;
        // At 1 every power is 1, so the value is just the sum of all coefficients, reduced with %
        // e at each step.
        if (a == 1) {
            int result2 = 0;
            int length = ((int[]) owner).length;

            while (i < length) {
                result2 = (result2 + ((int[]) owner)[i]) % ((ModulusGF) data).e;
                i++;
            }
            return result2;
        } else {
            // Starts with the highest-degree coefficient. Each step combines the running result
            // with a through b and then adds the next lower coefficient.
            result = ((int[]) owner)[0];
            for (int i2 = 1; i2 < size; i2++) {
                result = (((int[]) owner)[i2] + ((ModulusGF) data).b(a, result)) % ((ModulusGF) data).e;
            }
            return result;
        }
    }

    public d2_2 findNearbyCodeword(int imageRow) {
        // imageRow must lie between data.h and the last covered row. Anything outside that range
        // makes the index invalid and throws before any search starts.
        d2_2 codeword = ((d2_2[]) owner)[relativePosition(imageRow)];
        if (codeword != null) {
            return codeword;
        }
        for (int i = 1; i < 5; i++) {
            // Looks outward from the exact slot in steps 1 to 4. At each distance the lower index
            // is tried before the higher one, so the nearer slot always wins.
            int nearImageRow = relativePosition(imageRow) - i;
            if (nearImageRow >= 0 && (codeword = ((d2_2[]) owner)[nearImageRow]) != null) {
                return codeword;
            }
            nearImageRow = relativePosition(imageRow) + i;
            if (nearImageRow < ((d2_2[]) owner).length && (codeword = ((d2_2[]) owner)[nearImageRow]) != null) {
                return codeword;
            }
        }
        return null;
    }

    /**
     * Coefficients are stored highest degree first. For owner {3, 0, 5}, coefficientAt(0) is 5 and
     * coefficientAt(2) is 3. A degree above getDegree() gives a negative index and throws.
     */
    public int coefficientAt(int degree) {
        return ((int[]) owner)[((int[]) owner).length - 1 - degree];
    }

    /**
     * {0} and any other single-entry array report degree 0.
     */
    public int getDegree() {
        return ((int[]) owner).length - 1;
    }

    public int relativePosition(int imageRow) {
        // Slot 0 of owner corresponds to data.h. With h = 10, image row 13 maps to slot 3.
        return imageRow - ((com.google.zxing.pdf417.decoder.b_2) data).h;
    }

    /**
     * Only checks the first entry. This works because the kind-20 constructor strips leading
     * zeros, so the only stored array starting with 0 is the single-entry {0}.
     */
    public boolean isZero() {
        return ((int[]) owner)[0] == 0;
    }

    public ResultHandler scale(int scalar) {
        // 0 returns the field's c instance and 1 returns this instance unchanged. Neither builds a
        // new array.
        if (scalar == 0) {
            return ((ModulusGF) data).c;
        }
        if (scalar == 1) {
            return this;
        }
        int size = ((int[]) owner).length;
        int[] product = new int[size];

        for (int i = 0; i < size; i++) {
            product[i] = ((ModulusGF) data).b(((int[]) owner)[i], scalar);
        }
        return new ResultHandler((ModulusGF) data, product);
    }

    public ResultHandler multiply(ResultHandler other) {
        if (data.equals(other.data)) {
            // Either zero operand returns the field's shared c instance without any
            // multiplication.
            if (isZero() || other.isZero()) {
                return ((ModulusGF) data).c;
            }
            int[] aCoefficients = (int[]) owner;
            int aLength = aCoefficients.length;
            int[] bCoefficients = (int[]) other.owner;
            int bLength = bCoefficients.length;
            // A product of n- and m-entry arrays has n+m-1 entries. For example, a degree 2
            // polynomial times a degree 1 polynomial gives 4 coefficients, which is degree 3.
            int[] product = new int[(aLength + bLength) - 1];
            for (int i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    // Each cell collects several products, so the running value is reduced with %
                    // e after every addition rather than once at the end.
                    product[i + j] = (((ModulusGF) data).b(aCoeff, bCoefficients[j]) + product[i + j]) % ((ModulusGF) data).e;
                }
            }
            return new ResultHandler((ModulusGF) data, product);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    public ResultHandler negate() {
        int size = ((int[]) owner).length;
        int[] negativeCoefficients = new int[size];
        for (int i = 0; i < size; i++) {
            // Taking the remainder maps a zero coefficient to 0 instead of e. With e = 7, 3
            // becomes 4 and 0 stays 0.
            negativeCoefficients[i] = (((ModulusGF) data).e - ((int[]) owner)[i]) % ((ModulusGF) data).e;
        }
        return new ResultHandler((ModulusGF) data, negativeCoefficients);
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 1:
                Rpc rpc = (Rpc) data;
                Bundle request = (Bundle) owner;
                // Calling getClass throws NullPointerException at once when data is null, before
                // the task is inspected.
                rpc.getClass();
                // A failed task is passed through unchanged, so its exception reaches the caller
                // as it is.
                if (!task.isSuccessful()) {
                    return task;
                }
                BaseBundle result = (Bundle) task.getResult();
                // A follow-up request is made only when the successful result is a non-null bundle
                // containing the key "google.messenger". Any other result returns the original
                // task.
                return (result == null || !result.containsKey("google.messenger")) ? task : rpc.d(request).onSuccessTask(EbookDownloadListener.EXECUTOR, EbookCategoryClickListener.CONTINUATION);
            default:
                GetTokenResult result2 = (GetTokenResult) task.getResult();
                // checkNotNull throws NullPointerException when the token result has no token, so
                // the request below never runs without one.
                return FirebaseAuth.getInstance(((FirebaseUser) owner).zza()).zzi((ActionCodeSettings) data, Preconditions.checkNotNull(result2.getToken()));
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 19:
                // Prints one line per slot, numbered from 0. Empty slots print the row number with
                // blank columns.
                try (Formatter formatter = new Formatter()) {
                    int row = 0;
                    for (d2_2 codeword : ((d2_2[]) owner)) {
                        if (codeword == null) {
                            formatter.format("%3d:    |   %n", new Object[]{Integer.valueOf(row)});
                        } else {
                            formatter.format("%3d: %3d|%3d%n", new Object[]{Integer.valueOf(row), Integer.valueOf(codeword.f), Integer.valueOf(codeword.e)});
                        }
                        row++;
                    }
                    return formatter.toString();
                }
            case 20:
                // Walks from the highest degree down. {3, 0, 1, 5} prints "3x^3 + x + 5". The zero
                // polynomial {0} prints an empty string.
                StringBuilder sb = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = coefficientAt(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            sb.append(" - ");
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        // A coefficient of 1 is left out before x but kept for the constant term.
                        // That is why "x" appears above and not "1x".
                        if (degree == 0 || coefficient != 1) {
                            sb.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            } else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Uses the same order as the failure path in acquireFileLock: release first, then close. An
     * IOException is logged and not rethrown.
     */
    public void releaseFileLock() {
        try {
            ((FileLock) owner).release();
            ((FileChannel) data).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public void unregister() {
        // Holds the installations object's monitor during the removal, so it is serialized with
        // other code that synchronizes on the same instance.
        synchronized (((FirebaseInstallations) owner)) {
            ((FirebaseInstallations) owner).k.remove((FidListener) data);
        }
    }

    public ResultHandler subtract(ResultHandler other) {
        if (data.equals(other.data)) {
            if (other.isZero()) {
                return this;
            }
            // Subtraction is addition of the negated operand. The field check above runs before
            // negate, so a mismatched field is reported here and not by add2.
            return add2(other.negate());
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    public installerrors.InstallErrorInfo buildErrorCodes() {
        // owner must hold the map before this is called. Otherwise IllegalStateException is
        // thrown.
        if (owner == null) {
            throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
        }
        // The map is replaced in owner by an unmodifiable view. Later changes through the original
        // map reference still show through that view.
        owner = Collections.unmodifiableMap((Map) owner);
        if (owner == null) {
            throw new NullPointerException("Null splitInstallErrorCodeByModule");
        }
        return new installerrors.InstallErrorInfo((Integer) data, (Map) owner);
    }

    @Override
    public zzay zza(zzbs state) {
        // Stores the state and returns this same instance, so the calls can be chained.
        owner = state;
        return this;
    }

    @Override
    public zzaz zzb() {
        zzdq.zzb((zzbs) owner, zzbs.class);
        return new v6_2((com.google.android.gms.internal.consent_sdk.e_2) data, (zzbs) owner);
    }

    @Override
    public void zza(String str) {
        // All kinds forward the same way to data. The switch does not change behaviour.
        switch (kind) {
            case 4:
                ((zzuz) data).zza(str);
                return;
            case 5:
                ((zzuz) data).zza(str);
                return;
            default:
                ((zzuz) data).zza(str);
                return;
        }
    }

    @Override
    public void zzb(Object obj) {
        switch (kind) {
            case 4:
                zzxz phoneResponse = (zzxz) obj;
                // Kind 4 ends at this check when zzf is non-empty. The token path below runs only
                // when it is empty.
                if (!TextUtils.isEmpty(phoneResponse.zzf())) {
                    ((zztl) ((w_2) owner).c).zzg(new Status(17025), PhoneAuthCredential.zzd(phoneResponse.zzd(), phoneResponse.zzf()));
                    return;
                }
                zzpt.b((zzpt) ((w_2) owner).d, (zztl) ((w_2) owner).c, (zzuz) data, new zzwq(phoneResponse.zze(), phoneResponse.zzc(), Long.valueOf(phoneResponse.zzb()), "Bearer"), phoneResponse.zzg(), "phone");
                return;
            case 5:
                zzxs response = (zzxs) obj;
                w_2 holder = (w_2) owner;
                // This instance is passed along as the callback, so later zza and zzb calls come
                // back into this same kind.
                zzpt.c((zzpt) holder.d, response, (zztl) holder.c, this);
                return;
            default:
                ((i1_2) owner).b.zzd();
                return;
        }
    }
}
