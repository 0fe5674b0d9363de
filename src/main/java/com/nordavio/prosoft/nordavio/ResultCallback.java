package com.nordavio.prosoft.nordavio;

import androidx.recyclerview.widget.h_2;

/**
 * The callback type that ApiService.load receives.
 */
public interface ResultCallback{
    void onFinished();
    void setAdapterListener(h_2.c_2 holder);
    void setLoading(boolean aBoolean);
}
