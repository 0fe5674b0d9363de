package com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Refreshable supplies refresh(), which StimulationCardsActivity calls from onDestroy.
 */
public interface StimulationCardsPresenter extends Refreshable {
    void loadCards(String accessToken);
}
