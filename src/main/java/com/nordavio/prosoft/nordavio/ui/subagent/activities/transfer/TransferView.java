package com.nordavio.prosoft.nordavio.ui.subagent.activities.transfer;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CardListResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * ViewContract.ViewListener supplies the onRequestStarted and onFailure that the presenter calls around a
 * transfer.
 */
public interface TransferView extends ViewContract.ViewListener {
    void onCardsLoaded(CardListResponse response);

    void onTransferResult(SuccessResponse response);
}
