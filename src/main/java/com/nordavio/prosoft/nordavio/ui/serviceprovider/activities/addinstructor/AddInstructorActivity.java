package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addinstructor;

import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editinstructor.EditInstructorActivity;

/**
 * The create sheet's "add instructor": EditInstructorActivity's form opened without
 * "instructor_id", which sends it as a new instructor.
 */
public class AddInstructorActivity extends EditInstructorActivity {
}
