// Stand-in for Firebase Auth: "sends" a verification code (makes and logs it) and builds
// credentials from a verification id and the code the user typed.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

/**
 * Checks the number, makes and logs a code instead of sending an SMS, and posts onCodeSent or
 * onVerificationFailed; unlike Firebase Auth, it never calls onVerificationCompleted.
 */
public class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks();
        Handler main = new Handler(Looper.getMainLooper());
        String phone = options.phoneNumber();
        if (!FirebaseAuth.isValidPhoneNumber(phone)) {
            FirebaseException error = new FirebaseAuthInvalidCredentialsException(
                    "The phone number is not valid: " + phone);
            main.post(() -> callbacks.onVerificationFailed(error));
            return;
        }
        String verificationId = FirebaseAuth.sendCode(phone);
        ForceResendingToken token = new ForceResendingToken();
        main.post(() -> callbacks.onCodeSent(verificationId, token));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public OnVerificationStateChangedCallbacks() {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
