/*
 * Callbacks of the news detail screen: the shared request callbacks plus the fetched news answer.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.news;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.NewsResponse;

public interface NewsDetailsView extends ViewContract.ViewListener {
    void showNews(NewsResponse response);
}
