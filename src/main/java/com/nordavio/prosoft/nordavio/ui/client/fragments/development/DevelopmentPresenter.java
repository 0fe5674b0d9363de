package com.nordavio.prosoft.nordavio.ui.client.fragments.development;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * refresh() comes from Refreshable; the fragment calls it on view teardown.
 */
public interface DevelopmentPresenter extends Refreshable {
}
