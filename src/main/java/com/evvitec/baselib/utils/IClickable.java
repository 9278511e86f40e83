package com.evvitec.baselib.utils;

import android.view.View;

import com.evvitec.baselib.extension.ViewExtensionKt;

/**
 * A click listener whose default click only hides the keyboard.
 * Written in Java so that overrides may declare the view as either View or View?.
 */
public interface IClickable extends View.OnClickListener {

    /**
     * The default click only hides the keyboard, so overrides should call super to keep that.
     */
    @Override
    default void onClick(View v) {
        ViewExtensionKt.hideKeyboard(v);
    }
}
