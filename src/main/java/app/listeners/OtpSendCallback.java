/*
 * Receives Firebase phone-auth events while an OTP is sent. When the code is sent, it stores the
 * verification id in the activity's otpCode field and enables the verify button. On any failure,
 * it shows a short toast. Automatic verification completion is ignored.
 */
package app.listeners;

import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.cydanix.mishrajitechnical.activity.OtpVerificationActivity;

public final class OtpSendCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    @Override
    public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken token) {
        // s is the verification id that Firebase needs, together with the typed code, to build a
        // credential. The resend token is not kept.
        watch.otpCode = s;
        watch.verifyButton.setEnabled(true);
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
        } else if (e instanceof FirebaseTooManyRequestsException) {
        }
        Toast.makeText(watch.activity, "Some error found in send OTP", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
    }

    public OtpSendCallback(OtpVerificationActivity watch) {
        super();
        this.watch = watch;
    }

    public final OtpVerificationActivity watch;


}
