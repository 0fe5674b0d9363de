/*
 * Contract for loading card types and for transferring a number of cards of one type to a client,
 * each call authorised by an access token.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.transfer;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface TransferPresenter extends Detachable {
    void transferCards(String accessToken, int cardTypeIdCard, int cardCount, int idClient);

    void loadCards(String accessToken);
}
