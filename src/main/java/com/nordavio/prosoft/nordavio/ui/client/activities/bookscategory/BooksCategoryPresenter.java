/*
 * Presenter contract for the category screen: one request method, plus detach inherited from
 * Detachable.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.bookscategory;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Detachable supplies detach(), which BooksCategoryActivity calls from onDestroy.
 */
public interface BooksCategoryPresenter extends Detachable {
    void loadBooks(String accessToken, int idCategory);
}
