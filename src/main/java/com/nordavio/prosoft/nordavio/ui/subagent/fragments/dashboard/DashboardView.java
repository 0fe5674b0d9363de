/*
 * Declares the three result callbacks through which the presenter hands over each response. The
 * progress, failure and message callbacks come from ViewContract.ViewListener, as the fragment's
 * overrides show.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.dashboard;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CardsResponse;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.model.SalesResponse;

/**
 * View contract of the sub-agent dashboard {@link DashboardFragment}
 *
 * @see ViewContract.ViewListener
 */
public interface DashboardView extends ViewContract.ViewListener {
    void showStats(PartnersStatsResponse response);
    void showCards(CardsResponse response);
    void showSales(SalesResponse response);
}
