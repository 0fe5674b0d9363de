/*
 * Adds the order-result callback to the view contract that CheckoutActivity implements for the
 * presenter.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.checkout;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface CheckoutView extends ViewContract.ViewListener {

    void onOrderResponse(SuccessResponse response);
}
