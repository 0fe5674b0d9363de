package com.nordavio.prosoft.nordavio.ui.client.fragments.news;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Each instance serves one view until detach() ends it.
 */
public interface NewsPresenter extends Detachable {

    void loadNews(String lang);

}
