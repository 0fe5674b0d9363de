/*
 * Besides the shared loading and message callbacks, receives the quote-card answer, whether it
 * reports success or not.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.QuoteCardsResponse;

public interface StimulationCardsView extends ViewContract.ViewListener {
    void showCards(QuoteCardsResponse response);
}
