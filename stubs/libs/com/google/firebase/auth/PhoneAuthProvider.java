// Stand-in for the Firebase Authentication library (com.google.firebase:firebase-auth), which is not
// served here. Only the members the app calls, written from its callers (phone sign-up). It sends no
// SMS: PhoneAuthProvider records the code it "sends" (see PhoneAuthProvider.codeSentTo) and
// FirebaseAuth accepts a credential carrying that code.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * "Sends" a 6-digit code to a phone number: the code is logged and recorded (codeSentTo), and
 * onCodeSent is called on the main thread with a new verification id. A number that is not
 * "+" and 8 to 15 digits fails with FirebaseAuthInvalidCredentialsException.
 */
public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, String> codesById = new ConcurrentHashMap<>();
    private static final Map<String, String> codesByPhone = new ConcurrentHashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /** The last code sent to this number (what the user reads in the SMS), or null. */
    public static String codeSentTo(String phoneNumber) {
        return codesByPhone.get(phoneNumber);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        // Timeout, unit and activity are ignored, and onVerificationCompleted is never called,
        // where the real provider may verify the number itself.
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{8,15}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number is incorrect.")));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        codesById.put(verificationId, code);
        codesByPhone.put(phoneNumber, code);
        // The code goes to the log instead of an SMS.
        Log.i("PhoneAuthProvider", "code for " + phoneNumber + ": " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** Passed to onCodeSent; a resend would carry it. */
    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
