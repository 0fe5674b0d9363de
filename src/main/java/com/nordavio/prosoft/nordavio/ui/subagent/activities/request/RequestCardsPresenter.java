/*
 * Presenter contract for the card request screen: load card types with an access token, then
 * detach.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.activities.request;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

interface RequestCardsPresenter extends Detachable {
    void loadCards(String accessToken);
}
