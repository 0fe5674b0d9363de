/*
 * View contract of the classrooms screen: the presenter hands the classrooms reply to
 * showClassrooms.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.ClassroomsResponse;

public interface VirtualClassroomsView extends ViewContract.ViewListener {
    void showClassrooms(ClassroomsResponse response);
}
