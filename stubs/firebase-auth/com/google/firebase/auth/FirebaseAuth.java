// Stand-in for Firebase Auth: keeps the codes "sent" by phone verification and signs in the
// user whose code matches; lastCodeSentTo() stands for reading the SMS.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final String TAG = "FirebaseAuthStandIn";
    private static final SecureRandom random = new SecureRandom();
    private static final FirebaseAuth instance = new FirebaseAuth();

    // Guarded by FirebaseAuth.class.
    private static final Map<String, String> lastCodeByPhone = new HashMap<>();
    private static final Map<String, String[]> phoneAndCodeByVerificationId = new HashMap<>();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The last code sent to this phone number, or null if none was sent. */
    public static synchronized String lastCodeSentTo(String phone) {
        return lastCodeByPhone.get(normalize(phone));
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String[] sent;
        synchronized (FirebaseAuth.class) {
            sent = phoneAndCodeByVerificationId.get(credential.verificationId());
        }
        if (sent == null) {
            source.setException(new FirebaseAuthInvalidCredentialsException(
                    "Unknown verification id: " + credential.verificationId()));
        } else if (!sent[1].equals(credential.smsCode())) {
            source.setException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code is not valid for " + sent[0]));
        } else {
            FirebaseUser user = new FirebaseUser(sent[0]);
            synchronized (this) {
                currentUser = user;
            }
            source.setResult(new AuthResult(user));
        }
        return source.getTask();
    }

    // Makes a 6-digit code for the phone number, records and logs it; returns the verification id.
    static String sendCode(String phone) {
        String number = normalize(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (FirebaseAuth.class) {
            lastCodeByPhone.put(number, code);
            phoneAndCodeByVerificationId.put(verificationId, new String[] {number, code});
        }
        String line = "code for " + number + ": " + code;
        System.out.println(TAG + ": " + line);
        Log.i(TAG, line);
        return verificationId;
    }

    // A phone number in E.164 form: "+" then 8 to 15 digits.
    static boolean isValidPhoneNumber(String phone) {
        return phone != null && normalize(phone).matches("\\+[0-9]{8,15}");
    }

    private static String normalize(String phone) {
        return phone == null ? null : phone.replaceAll("[\\s-]", "");
    }
}
