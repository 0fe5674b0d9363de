/*
 * Contract for the news detail presenter, which fetches one news item by its numeric id.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.news;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Detachable supplies detach(), which NewsDetailsActivity calls from onDestroy.
 */
public interface NewsDetailsPresenter extends Detachable {
    void loadNews(int id);
}
