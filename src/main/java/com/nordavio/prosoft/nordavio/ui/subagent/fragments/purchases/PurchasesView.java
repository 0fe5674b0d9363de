/*
 * Adds showPurchases, which delivers a loaded purchases response to the screen, to
 * ViewContract.ViewListener.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.PurchasesResponse;

public interface PurchasesView extends ViewContract.ViewListener {
    void showPurchases(PurchasesResponse purchasesResponse);
}
