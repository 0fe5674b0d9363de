/*
 * View contract for the category screen: the request and message callbacks of ViewListener, plus
 * showBooks for the response.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.bookscategory;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.BookListResponse;

public interface BooksCategoryView extends ViewContract.ViewListener {
    void showBooks(BookListResponse response);
}
