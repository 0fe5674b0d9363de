/*
 * Loads purchases of a given type with an access token, and can be detached from its view.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.fragments.purchases;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface PurchasesPresenter extends Detachable {
    void loadPurchases(String token, String type);
}
