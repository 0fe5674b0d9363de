package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.checkout;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * refresh from Detachable ends the presenter's work; the activity calls it in onDestroy.
 */
public interface CheckoutPresenter extends Detachable {

    /**
     * idType and number carry the card ids and counts as list text, index-aligned.
     */
    void placeOrder(String token, int idAgent, String idType, String number);
}
