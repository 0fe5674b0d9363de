/*
 * Contract for the virtual classrooms presenter: loadClassrooms fetches the classrooms of one
 * category, id, with an access token.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Detachable supplies detach(), which VirtualClassroomsActivity calls from onDestroy.
 */
public interface VirtualClassroomsPresenter extends Detachable {
    void loadClassrooms(String accessToken, int id);
}
