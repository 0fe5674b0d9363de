/*
 * Callbacks of the library screen: the shared request callbacks plus the categories answer, passed
 * on unchecked.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.BookCategoriesResponse;

public interface MyLibraryView extends ViewContract.ViewListener {
    void showCategories(BookCategoriesResponse response);
}
