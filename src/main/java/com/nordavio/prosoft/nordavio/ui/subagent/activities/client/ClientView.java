/*
 * Adds delivery of client search results to the shared view listener callbacks.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.client;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.UsersResponse;

public interface ClientView extends ViewContract.ViewListener {
    void showResult(UsersResponse response);
}
