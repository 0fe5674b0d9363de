package com.nordavio.prosoft.nordavio.ui.client.activities.tracking;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Detachable supplies detach(), which TrackingActivity calls from onDestroy.
 */
public interface TrackingPresenter extends Detachable {
    void loadTracking(String accessToken, int id);
}
