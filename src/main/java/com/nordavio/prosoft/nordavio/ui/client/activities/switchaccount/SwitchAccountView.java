/*
 * Besides the shared loading and message callbacks, receives the account-type answer, successful
 * or not.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.switchaccount;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.TypeUserResponse;

public interface SwitchAccountView extends ViewContract.ViewListener {

    void showUserType(TypeUserResponse typeUserResponse);
}
