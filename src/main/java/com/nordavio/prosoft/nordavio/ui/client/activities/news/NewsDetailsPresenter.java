package com.nordavio.prosoft.nordavio.ui.client.activities.news;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Refreshable supplies refresh(), which NewsDetailsActivity calls from onDestroy.
 */
public interface NewsDetailsPresenter extends Refreshable {
    void loadNews(int id);
}
