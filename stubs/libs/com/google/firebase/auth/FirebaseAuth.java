// Stand-in for the Firebase Authentication library (com.google.firebase:firebase-auth), which is not
// served here. Only the members the app calls, written from its callers (phone sign-up). It sends no
// SMS: PhoneAuthProvider records the code it "sends" (see PhoneAuthProvider.codeSentTo) and
// FirebaseAuth accepts a credential carrying that code.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Signs in with a phone credential: it succeeds when the code is the one sent for its id. */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent = credential.verificationId == null ? null
                : PhoneAuthProvider.codesById.get(credential.verificationId);
        // The code is checked against the one recorded locally by verifyPhoneNumber, with no
        // server call, unlike the real library.
        if (sent != null && sent.equals(credential.smsCode))
            return Tasks.forResult(new AuthResult() { });
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_VERIFICATION_CODE", "The verification code is invalid."));
    }
}
