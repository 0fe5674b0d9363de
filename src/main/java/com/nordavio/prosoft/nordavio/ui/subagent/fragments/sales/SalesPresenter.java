/*
 * Contract for starting a sales load and, through Detachable, for releasing the view.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.sales;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface SalesPresenter extends Detachable {
    void loadSales(String accessToken);
}
