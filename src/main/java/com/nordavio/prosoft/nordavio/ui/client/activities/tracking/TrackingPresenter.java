package com.nordavio.prosoft.nordavio.ui.client.activities.tracking;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Refreshable supplies refresh(), which TrackingActivity calls from onDestroy.
 */
public interface TrackingPresenter extends Refreshable {
    void loadTracking(String accessToken, int id);
}
