package com.nordavio.prosoft.nordavio.ui.client.activities.contactus;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface ContactUsPresenter extends Detachable {
    void sendMessage(String name, String email, String message);
}
