/*
 * Declares the two sub-agent requests, each sent with the caller's access token; detach comes from
 * Detachable.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * Requests behind the sub-agent screens. After refresh the presenter is not to be used again.
 */
public interface SubAgentPresenter extends Detachable {

    void loadSubAgents(String accessToken, boolean recent);

    void deleteSubAgent(String accessToken, int subAgentId);
}
