package com.nordavio.prosoft.nordavio;

/**
 * readValue and readItem are unchecked: the caller's assignment chooses T.
 */
public interface ApiService {

    void load(ResultCallback apiCallback);
    <T> T readValue(int position);
    int getStatus();
    int getSize();
    void putInt(String data,int element);
    <T> T readItem(int position);

}
