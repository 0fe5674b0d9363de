/*
 * Screen callbacks for the card fetch; onCardsLoaded receives every response delivered without
 * error.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CardListResponse;

interface PerUnitsView extends ViewContract.ViewListener {

    void onCardsLoaded(CardListResponse response);
}
