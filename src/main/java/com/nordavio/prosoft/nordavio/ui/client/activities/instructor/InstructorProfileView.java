/*
 * Adds to the shared view contract the one callback that receives a fetched instructor response.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.instructor;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.InstructorResponse;

public interface InstructorProfileView extends ViewContract.ViewListener {
    void showInstructor(InstructorResponse response);
}
