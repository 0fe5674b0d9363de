package com.nordavio.prosoft.nordavio.ui.subagent.activities.checkout;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * idCard and cardCount carry list text like "[3, 7]"; refresh comes from Refreshable.
 */
public interface CheckoutPresenter extends Refreshable {
    void submitCheckout(String authorization, int paymentMethodId, String idCard, String cardCount);
}
