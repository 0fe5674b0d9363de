/*
 * Contract for loading the partner file list; teardown comes from Detachable.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files;

import com.nordavio.prosoft.nordavio.core.mvp.Detachable;

public interface PartnerFilesPresenter extends Detachable {
    void loadFiles();
}
