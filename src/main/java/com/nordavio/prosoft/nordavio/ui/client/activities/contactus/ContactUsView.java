package com.nordavio.prosoft.nordavio.ui.client.activities.contactus;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface ContactUsView extends ViewContract.ViewListener {
    void onMessageSent(SuccessResponse response);
}
