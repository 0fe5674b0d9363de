/*
 * Transfer screen presenter: sends a card transfer and loads card types; detachable.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.transfer;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface TransferPresenter extends Detachable {
    void transfer(String accessToken, int cardTypeId, int count, int receiverId);

    void loadCards(String accessToken);
}
