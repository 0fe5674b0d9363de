/*
 * Declares the single client search request, sent with the caller's access token, plus detach from
 * Detachable.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.client;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Searches the sub-agent's clients by e-mail or phone; the result goes to ClientView.showResult.
 */
public interface ClientSearchPresenter extends Detachable {

    void searchClients(String accessToken, String emailOrPhone);
}
