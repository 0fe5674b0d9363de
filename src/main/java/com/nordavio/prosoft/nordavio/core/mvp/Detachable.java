/*
 * One-method contract that presenters extend, so that every screen can end its presenter the same
 * way.
 */
package com.nordavio.prosoft.nordavio.core.mvp;

/**
 * Ends a presenter's use: its requests are disposed and its view is dropped. Screens call it when
 * they or their views are destroyed.
 */
public interface Detachable {
    void detach();
}
