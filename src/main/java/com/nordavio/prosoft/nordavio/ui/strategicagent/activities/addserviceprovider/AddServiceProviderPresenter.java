/*
 * Contract for sending a contact with the user's access token for verification, plus detach from
 * Detachable.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface AddServiceProviderPresenter extends Detachable {
    void submit(String accessToken, String contact);
}
