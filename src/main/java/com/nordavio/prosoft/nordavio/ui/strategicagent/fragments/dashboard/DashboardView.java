/*
 * Defines the callbacks through which DashboardPresenterImpl delivers sales, stats and card
 * responses, on top of the status and failure callbacks inherited from ViewContract.ViewListener.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.dashboard;

import com.nordavio.prosoft.nordavio.model.CardsResponse;
import com.nordavio.prosoft.nordavio.model.DomainSalesResponse;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;

public interface DashboardView extends ViewContract.ViewListener {
    void showSales(DomainSalesResponse response);

    void showStats(PartnersStatsResponse response);

    void showCards(CardsResponse response);
}
