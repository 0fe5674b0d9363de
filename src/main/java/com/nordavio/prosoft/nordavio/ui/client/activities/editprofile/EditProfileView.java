package com.nordavio.prosoft.nordavio.ui.client.activities.editprofile;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

public interface EditProfileView extends ViewContract.ViewListener {
    void onProfileUpdated(int request, SuccessResponse response);
}
