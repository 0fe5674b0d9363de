package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addsubagent;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

/**
 * The second argument carries the email or phone number, and the third carries the domain ID.
 */
public interface AddSubAgentPresenter extends Detachable {
    /**
     * @param token  A String indicating the user's token.
     * @param domain An int indicating the domain ID.
     * @param extension A String indicating the email or phone number of the invited sub agent.
     */
    void sendInvitation(String token, String extension, int domain);
}
