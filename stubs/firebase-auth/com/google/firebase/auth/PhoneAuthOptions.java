// Stand-in for Firebase Auth: what to verify (phone number) and whom to tell (callbacks).
package com.google.firebase.auth;

import android.app.Activity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Holds the phone number and callbacks that verifyPhoneNumber reads; the timeout and activity are
 * stored but nothing reads them, whereas Firebase Auth uses the timeout for SMS auto-retrieval.
 */
public class PhoneAuthOptions {

    private final FirebaseAuth auth;
    private final String phoneNumber;
    private final long timeoutMillis;
    private final Activity activity;
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder builder) {
        this.auth = builder.auth;
        this.phoneNumber = builder.phoneNumber;
        this.timeoutMillis = builder.timeoutMillis;
        this.activity = builder.activity;
        this.callbacks = builder.callbacks;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    String phoneNumber() {
        return phoneNumber;
    }

    PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks() {
        return callbacks;
    }

    public static final class Builder {

        private final FirebaseAuth auth;
        private String phoneNumber;
        private long timeoutMillis;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        private Builder(FirebaseAuth auth) {
            this.auth = Objects.requireNonNull(auth, "auth");
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(long timeout, TimeUnit unit) {
            this.timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build() {
            Objects.requireNonNull(callbacks, "callbacks");
            return new PhoneAuthOptions(this);
        }
    }
}
