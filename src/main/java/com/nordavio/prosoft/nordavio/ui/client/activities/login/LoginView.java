/*
 * Callbacks the sign-in screen receives: the shared request callbacks, plus the raw login answer,
 * whether it succeeded or not.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.login;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.LoginResponse;

public interface LoginView extends ViewContract.ViewListener {

    void onLoginResponse(LoginResponse response);

}
