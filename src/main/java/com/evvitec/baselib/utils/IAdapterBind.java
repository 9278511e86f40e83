package com.evvitec.baselib.utils;

import java.util.List;

/**
 * Declares bindView in Java so that overrides may take the payloads as either List or MutableList.
 */
public interface IAdapterBind<T, V> {

    /**
     * Binds one item; payloads is empty for a full bind.
     */
    void bindView(V binding, int position, T data, List<Object> payloads);
}
