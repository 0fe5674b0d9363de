/*
 * Sales screen callbacks: the presenter passes the full SaleHistoryResponse to showSales, and the
 * other callbacks come from ViewContract.ViewListener.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.sales;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.SaleHistoryResponse;

public interface SalesView extends ViewContract.ViewListener {
    void showSales(SaleHistoryResponse response);
}
