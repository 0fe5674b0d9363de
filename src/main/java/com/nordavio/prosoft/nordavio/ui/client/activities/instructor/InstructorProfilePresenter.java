/*
 * Contract the profile screen uses to load an instructor by id and later detach.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.instructor;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface InstructorProfilePresenter extends Detachable {
    void loadInstructor(int id);
}
