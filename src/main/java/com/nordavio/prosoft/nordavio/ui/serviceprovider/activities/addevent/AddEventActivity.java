package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addevent;

import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editevent.EditEventActivity;

/**
 * The create sheet's "create event": EditEventActivity's form opened without a training, which
 * sends it as a new event.
 */
public class AddEventActivity extends EditEventActivity {
}
