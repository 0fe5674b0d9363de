package com.nordavio.prosoft.nordavio.core.mvp;

/**
 * One no-argument hook that callers invoke to make an implementer reload.
 */
public interface Refreshable {
    void refresh();
}
