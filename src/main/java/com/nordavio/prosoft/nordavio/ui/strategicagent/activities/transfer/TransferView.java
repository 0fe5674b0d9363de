/*
 * Callbacks the transfer presenter calls on its screen: the loaded card type list and the result
 * of a transfer request.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.transfer;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface TransferView extends ViewContract.ViewListener {
    void onCardsLoaded(CardListResponse response);

    void onTransferResult(SuccessResponse response);
}
