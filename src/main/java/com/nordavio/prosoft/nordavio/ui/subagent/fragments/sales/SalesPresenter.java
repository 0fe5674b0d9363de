package com.nordavio.prosoft.nordavio.ui.subagent.fragments.sales;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Loads the sub-agent's sales using the given access token.
 */
public interface SalesPresenter extends Refreshable {
    void loadSales(String accessToken);
}
