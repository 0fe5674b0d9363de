/*
 * Callbacks that SubAgentPresenterImpl invokes on the main thread. For a delete, the order is
 * onDeleteStarted, then either onSubAgentDeleted, or showError followed by onDeleteFailed.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent;

import com.nordavio.prosoft.nordavio.model.SubAgentsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;

/**
 * Results of SubAgentPresenter. The responses are passed as they come; the view checks success.
 */
public interface SubAgentView {

    void showError(int message);

    void onSubAgentsLoaded(SubAgentsResponse response);

    void onDeleteStarted();

    void onSubAgentDeleted(SuccessResponse response);

    void onDeleteFailed();
}
