/*
 * Loads a provider's events or courses for an access token and can be detached.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.events;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface TrainingListPresenter extends Detachable {

    void loadEvents(String token);

    void loadCourses(String token);
}
