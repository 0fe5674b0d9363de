package com.nordavio.prosoft.nordavio.ui.client.fragments.development;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * detach() comes from Detachable; the fragment calls it on view teardown.
 */
public interface DevelopmentPresenter extends Detachable {
}
