/*
 * Callback the presenter uses for a domain response; showStatus, used on errors, comes from
 * ViewContract.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.choosedomain;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.DomainsResponse;

public interface ChooseDomainView extends ViewContract {
    void showDomains(DomainsResponse response);
}
