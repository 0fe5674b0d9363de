/*
 * Receives taps and long presses on a list item, with its position and item.
 */
package com.nordavio.prosoft.nordavio;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, int position, T item);
    void onItemLongClick(View view, int position, T item);
}
