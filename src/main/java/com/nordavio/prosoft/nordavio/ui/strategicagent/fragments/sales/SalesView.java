/*
 * Sales screen view: the shared view callbacks plus receiving a full sales response.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.sales;

import com.nordavio.prosoft.nordavio.model.StrategicAgentSalesResponse;
import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;

public interface SalesView extends ViewContract.ViewListener {

    void showSales(final StrategicAgentSalesResponse response);
}
