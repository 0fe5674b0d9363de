/*
 * Contract the sale-details screen uses to request one sale's card list by access token and sale
 * ID.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.salesdetails;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface SalesDetailsPresenter extends Detachable {
    void loadSaleDetails(String accessToken, int saleId);
}
