package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.InstructorsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * onInstructorDeleted receives the result of a delete, showInstructors the instructor list.
 */
public interface InstructorView extends ViewContract.ViewListener {
    void onInstructorDeleted(SuccessResponse response);

    void showInstructors(InstructorsResponse response);
}
