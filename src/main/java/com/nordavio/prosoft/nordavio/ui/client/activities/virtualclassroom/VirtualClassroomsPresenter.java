package com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

/**
 * Refreshable supplies refresh(), which VirtualClassroomsActivity calls from onDestroy.
 */
public interface VirtualClassroomsPresenter extends Refreshable {
    void loadClassrooms(String accessToken, int id);
}
