/*
 * Extends the base view listener contract with the callback that receives the checkout server
 * response.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.checkout;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface CheckoutView extends ViewContract.ViewListener {
    void onCheckoutResult(SuccessResponse result);
}
