/*
 * Adds no members; showStatus and showMessage come from ViewContract.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.development;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;

public interface DevelopmentView extends ViewContract {
}
