/*
 * Contract for requesting an agent's domains with an access token; teardown comes from Detachable.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.choosedomain;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface ChooseDomainPresenter extends Detachable {
    void loadDomains(String accessToken, int idAgent);
}
