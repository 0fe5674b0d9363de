package com.nordavio.prosoft.nordavio.ui.client.activities.bookscategory;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Refreshable supplies refresh(), which BooksCategoryActivity calls from onDestroy.
 */
public interface BooksCategoryPresenter extends Refreshable {
    void loadBooks(String accessToken, int idCategory);
}
