/*
 * Callbacks through which the presenter delivers privileges and logout responses, on top of the
 * shared view listener contract.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.profile;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.PrivilegesResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface ProfileView extends ViewContract.ViewListener {
    void onPrivilegesLoaded(PrivilegesResponse res);
    void onLogoutResponse(SuccessResponse res);
}
