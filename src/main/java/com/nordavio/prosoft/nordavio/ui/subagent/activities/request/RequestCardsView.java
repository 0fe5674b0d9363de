/*
 * Adds delivery of the loaded card type list to the shared view listener callbacks.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.request;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CardListResponse;

interface RequestCardsView extends ViewContract.ViewListener {
    void showCards(CardListResponse cardListResponse);
}
