/*
 * Contract the two purchase list fragments implement, adding a response callback to the shared
 * view listener.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.purchases;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.PurchasesResponse;

public interface PurchasesView extends ViewContract.ViewListener {
    void onPurchasesLoaded(PurchasesResponse response);
}
