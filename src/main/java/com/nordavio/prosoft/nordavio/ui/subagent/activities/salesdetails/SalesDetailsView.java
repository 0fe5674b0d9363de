/*
 * Callback through which the presenter hands a loaded sale-details response to the screen on the
 * main thread.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.salesdetails;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.DetailsResponse;

public interface SalesDetailsView extends ViewContract {
    void onSaleDetailsLoaded(DetailsResponse response);
}
