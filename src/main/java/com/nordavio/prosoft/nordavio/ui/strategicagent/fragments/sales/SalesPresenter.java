/*
 * Contract for starting a sales load with an access token; detachable from its view.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.sales;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface SalesPresenter extends Detachable {

    void loadSales(final String accessToken);
}
