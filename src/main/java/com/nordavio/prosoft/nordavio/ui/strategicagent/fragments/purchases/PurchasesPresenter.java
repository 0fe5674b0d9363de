package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

public interface PurchasesPresenter extends Refreshable {
    /**
     * The tabs pass "pending" or "history" as type.
     */
    void requestPurchases(String accessToken, String type);
}
