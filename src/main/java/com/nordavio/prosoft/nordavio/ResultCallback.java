package com.nordavio.prosoft.nordavio;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The callback type that FilteredListModel.attach receives.
 */
public interface ResultCallback{
    void onFinished();
    void onDiffResult(DiffUtil.DiffResult diff);
    void setLoading(boolean loading);
}
