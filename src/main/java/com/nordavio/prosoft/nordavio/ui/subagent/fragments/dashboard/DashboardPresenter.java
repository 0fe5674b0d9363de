package com.nordavio.prosoft.nordavio.ui.subagent.fragments.dashboard;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Presenter contract of the sub-agent dashboard {@link DashboardFragment}
 *
 * @see com.nordavio.prosoft.nordavio.core.mvp.Refreshable
 */
public interface DashboardPresenter extends Refreshable {
    /**
     * Each load takes the stored access token and reports through DashboardView. refresh, from
     * Refreshable, ends the presenter.
     */
    void loadSales(String authorization);
    void loadStats(String authorization);
    void loadCards(String authorization);
}
