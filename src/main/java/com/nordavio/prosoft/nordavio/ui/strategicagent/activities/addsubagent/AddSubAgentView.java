package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addsubagent;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * The presenter delivers the server's invitation reply to the screen through showInvitationResult.
 */
public interface AddSubAgentView extends ViewContract.ViewListener {
    /**
     * @param response A SuccessResponse object containing the response of the invitation request.
     */
    void showInvitationResult(SuccessResponse response);
}
