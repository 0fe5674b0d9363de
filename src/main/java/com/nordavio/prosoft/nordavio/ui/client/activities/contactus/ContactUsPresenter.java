package com.nordavio.prosoft.nordavio.ui.client.activities.contactus;

import com.nordavio.prosoft.nordavio.core.mvp.Refreshable;

public interface ContactUsPresenter extends Refreshable {
    void sendMessage(String name, String email, String message);
}
