// Stand-in for the Firebase Authentication library (com.google.firebase:firebase-auth), which is not
// served here. Only the members the app calls, written from its callers (phone sign-up). It sends no
// SMS: PhoneAuthProvider records the code it "sends" (see PhoneAuthProvider.codeSentTo) and
// FirebaseAuth accepts a credential carrying that code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A malformed phone number or a wrong verification code. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String code, String message) {
        // The code is joined to the message here, not kept apart for getErrorCode as in Firebase.
        super(code + ": " + message);
    }
}
