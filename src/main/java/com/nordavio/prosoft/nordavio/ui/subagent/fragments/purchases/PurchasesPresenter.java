package com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

public interface PurchasesPresenter extends Refreshable {
    /**
     * The fragments pass "pending" or "history" as type.
     */
    void loadPurchases(String token, String type);
}
