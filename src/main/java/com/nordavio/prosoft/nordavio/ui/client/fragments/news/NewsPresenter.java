package com.nordavio.prosoft.nordavio.ui.client.fragments.news;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Each instance serves one view until refresh() ends it.
 */
public interface NewsPresenter extends Refreshable {

    void loadNews(String lang);

}
