package com.nordavio.prosoft.nordavio.ui.client.activities.changepassword;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface ChangePasswordView extends ViewContract.ViewListener {
    void onPasswordChanged(SuccessResponse response);
}
