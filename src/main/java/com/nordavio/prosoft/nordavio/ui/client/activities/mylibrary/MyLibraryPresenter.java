package com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Refreshable supplies refresh(), which MyLibraryActivity calls from onDestroy.
 */
public interface MyLibraryPresenter extends Refreshable {
    void loadCategories(String accessToken);
}
