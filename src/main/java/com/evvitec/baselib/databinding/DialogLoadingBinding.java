/*
 * Wraps the inflated dialog_loading layout, whose root must be a ConstraintLayout, and exposes
 * only that root; both inflate overloads end in bind, which checks for null and casts.
 */
package com.evvitec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvitec.baselib.R;

public final class DialogLoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private DialogLoadingBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from it
        // without adding the view, which is added below only on request, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoadingBinding bind(View rootView2) {
        if (rootView2 != null) {
            return new DialogLoadingBinding((ConstraintLayout) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}
