package com.nordavio.prosoft.nordavio.ui.subagent.fragments.dashboard;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Presenter contract of the sub-agent dashboard {@link DashboardFragment}
 *
 * @see com.nordavio.prosoft.nordavio.core.mvp.Detachable
 */
public interface DashboardPresenter extends Detachable {
    /**
     * Each load takes the stored access token and reports through DashboardView. refresh, from
     * Detachable, ends the presenter.
     */
    void loadSales(String authorization);
    void loadStats(String authorization);
    void loadCards(String authorization);
}
