/*
 * Sign-up presenter contract: look up an email or phone contact, verify its code for a token,
 * submit the form, and end pending work on detach.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.signupform;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;
import com.nordavio.prosoft.nordavio.model.SignUpRequest;

public interface SignUpFormPresenter extends Detachable {
    void sendCode(String contactType,String contact);
    void verifyEmailCode(String code,String email,String token);
    void verifyPhoneCode(String countryCode,String phoneNumber,String token);
    void signUp(SignUpRequest signUpRequest);
}
