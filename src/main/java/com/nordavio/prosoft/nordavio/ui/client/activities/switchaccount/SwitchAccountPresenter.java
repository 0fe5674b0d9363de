/*
 * Contract for the account-type request; detach(), from Detachable, ends it and releases the view.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.switchaccount;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface SwitchAccountPresenter extends Detachable {

    /**
     * Loads the account types of the user whose access token is given; the result arrives through
     * showUserType.
     */
    void loadUserType(String token);
}
