/*
 * Contract between a filtering list source and its view: attach a ResultCallback, run filter with
 * a query and mode, then compare the shown rows and the new rows position by position.
 */
package com.nordavio.prosoft.nordavio;

/**
 * getItem and getItemCount read the rows on screen; getNewItem and getNewItemCount read the filtered
 * list being diffed against them. getNewItem and getItem are unchecked: the caller's assignment
 * chooses T.
 */
public interface FilteredListModel {

    void attach(ResultCallback view);
    <T> T getNewItem(int position);
    int getItemCount();
    int getNewItemCount();
    void filter(String query, int mode);
    <T> T getItem(int position);

}
