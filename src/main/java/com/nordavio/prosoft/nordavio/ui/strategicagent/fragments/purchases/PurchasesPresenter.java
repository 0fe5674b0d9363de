package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface PurchasesPresenter extends Detachable {
    /**
     * The tabs pass "pending" or "history" as type.
     */
    void requestPurchases(String accessToken, String type);
}
