/*
 * Contract for loading the quote cards with an access token; the answer goes to
 * StimulationCardsView.showCards.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Detachable supplies detach(), which StimulationCardsActivity calls from onDestroy.
 */
public interface StimulationCardsPresenter extends Detachable {
    void loadCards(String accessToken);
}
