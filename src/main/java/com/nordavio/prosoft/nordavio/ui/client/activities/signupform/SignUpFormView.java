/*
 * Callbacks the presenter invokes on the main thread with each server response: the send-code
 * result tagged by contact type, the email or phone verification token, and the sign-up outcome.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.signupform;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.LoginStepResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.TokenResponse;

public interface SignUpFormView extends ViewContract {
    void onPhoneVerified(TokenResponse tokenResponse);
    void onEmailVerified(TokenResponse tokenResponse);
    void onSendCodeResponse(LoginStepResponse stepResponse, String type);
    void onSignUpResponse(SuccessResponse successResponse);
}
