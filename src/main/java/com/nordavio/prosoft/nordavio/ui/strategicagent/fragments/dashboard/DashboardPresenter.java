package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.dashboard;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * refresh() from Refreshable serves as teardown: the fragment calls it when its view is destroyed.
 */
public interface DashboardPresenter extends Refreshable {
    void loadSales(String accessToken);

    void loadStats(String accessToken);

    void loadCards(String accessToken);
}
