package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.dashboard;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Dashboard contract; refresh from Detachable is the teardown hook.
 */
public interface DashboardPresenter extends Detachable {
    void loadStats(String token);
}
