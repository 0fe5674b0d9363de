package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.dashboard;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Dashboard contract; refresh from Refreshable is the teardown hook.
 */
public interface DashboardPresenter extends Refreshable {
    void loadStats(String token);
}
