/*
 * Adds the tracking-result callback to the shared view contract that TrackingPresenterImpl calls.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.tracking;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.TrackingResponse;

public interface TrackingView extends ViewContract.ViewListener {
    void showTracking(TrackingResponse response);
}
