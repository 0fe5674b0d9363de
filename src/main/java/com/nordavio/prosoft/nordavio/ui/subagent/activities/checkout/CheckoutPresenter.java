package com.nordavio.prosoft.nordavio.ui.subagent.activities.checkout;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * idCard and cardCount carry list text like "[3, 7]"; refresh comes from Detachable.
 */
public interface CheckoutPresenter extends Detachable {
    void submitCheckout(String authorization, int paymentMethodId, String idCard, String cardCount);
}
