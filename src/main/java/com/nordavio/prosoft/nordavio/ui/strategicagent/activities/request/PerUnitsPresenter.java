/*
 * Presenter contract: fetch card types for a token, and detach.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

interface PerUnitsPresenter extends Detachable {

    void loadCards(String accessToken);
}
