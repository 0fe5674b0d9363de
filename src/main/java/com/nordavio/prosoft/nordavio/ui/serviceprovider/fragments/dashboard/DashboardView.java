/*
 * Adds to the shared view callbacks the one that receives loaded dashboard statistics.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.dashboard;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.StatsResponse;

public interface DashboardView extends ViewContract.ViewListener {
    void showStats(StatsResponse response);
}
