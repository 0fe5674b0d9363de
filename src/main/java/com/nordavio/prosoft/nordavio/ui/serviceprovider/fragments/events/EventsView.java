/*
 * Callbacks the presenter drives, with one completion method per list kind added to the shared
 * listener methods the fragments also override.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.events;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;

public interface EventsView extends ViewContract.ViewListener {

    void onEventsLoaded(TrainingsResponse trainingsResponse);

    void onCoursesLoaded(TrainingsResponse trainingsResponse);
}
