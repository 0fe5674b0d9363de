// Stand-in for the Firebase Authentication library (com.google.firebase:firebase-auth), which is not
// served here. Only the members the app calls, written from its callers (phone sign-up). It sends no
// SMS: PhoneAuthProvider records the code it "sends" (see PhoneAuthProvider.codeSentTo) and
// FirebaseAuth accepts a credential carrying that code.
package com.google.firebase.auth;

/** A verification id with the code the user entered. */
public class PhoneAuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    public String toString() {
        return "PhoneAuthCredential{" + verificationId + "}";
    }
}
