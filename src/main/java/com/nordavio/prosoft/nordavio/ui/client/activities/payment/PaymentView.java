/*
 * Besides the shared loading and message callbacks, receives the server's answer once a
 * reservation request succeeds.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.payment;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.ApiResponse;

public interface PaymentView extends ViewContract.ViewListener {
    void onReservationSaved(ApiResponse response);
}
