/*
 * Contract for the library screen's presenter, which fetches the book categories for a given
 * access token.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Detachable supplies detach(), which MyLibraryActivity calls from onDestroy.
 */
public interface MyLibraryPresenter extends Detachable {
    void loadCategories(String accessToken);
}
