/*
 * Requests privileges or logout with an access token, and can detach from its view.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.profile;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface ProfilePresenter extends Detachable {
    void loadPrivileges(final String accessToken);
    void logout(String accessToken);
}
