/*
 * Extends the shared view listener contract with a callback that receives news responses.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.news;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.NewsResponse;

public interface NewsView extends ViewContract.ViewListener {

    void showNews(NewsResponse response);

}
