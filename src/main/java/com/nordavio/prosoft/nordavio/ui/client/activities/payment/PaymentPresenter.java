/*
 * Implementations send the training's id, payment type, places and service type with the token,
 * and detach() drops the pending request.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.payment;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;
import com.nordavio.prosoft.nordavio.model.Training;

/**
 * Saves the reservation of a training; PaymentActivity and InvoiceActivity share it.
 */
public interface PaymentPresenter extends Detachable {
    void saveReservation(String accessToken, Training training);
}
