package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.dashboard;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * detach() from Detachable serves as teardown: the fragment calls it when its view is destroyed.
 */
public interface DashboardPresenter extends Detachable {
    void loadSales(String accessToken);

    void loadStats(String accessToken);

    void loadCards(String accessToken);
}
