/*
 * Contract for the sign-in screen's presenter: login sends the credentials, and the inherited
 * detach() ends its work when the screen goes away.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.login;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;
import com.nordavio.prosoft.nordavio.model.LoginRequest;

public interface LoginPresenter extends Detachable {

    void login(LoginRequest loginRequest);

    /**
     * Sends the device's messaging token for the signed-in user (type 0, as the messaging
     * service sends it).
     */
    void sendFirebaseToken(String accessToken, String firebaseToken);

}
