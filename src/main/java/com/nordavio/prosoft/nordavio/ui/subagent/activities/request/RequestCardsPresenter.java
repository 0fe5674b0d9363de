package com.nordavio.prosoft.nordavio.ui.subagent.activities.request;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Loads card types; RequestCards calls refresh from onDestroy.
 */
interface RequestCardsPresenter extends Refreshable {
    void loadCards(String accessToken);
}
