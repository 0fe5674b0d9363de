package com.nordavio.prosoft.nordavio;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The callback type that ApiService.load receives.
 */
public interface ResultCallback{
    void onFinished();
    void setAdapterListener(DiffUtil.DiffResult holder);
    void setLoading(boolean aBoolean);
}
