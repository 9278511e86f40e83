/*
 * Binds the include_data_empty layout: inflate builds the view tree and hands it to bind, which
 * finds the message text view under the ConstraintLayout root and keeps both in final fields.
 */
package com.evvitec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.baselib.R;
import com.google.android.material.textview.MaterialTextView;

public final class IncludeDataEmptyBinding implements ViewBinding {
    public final MaterialTextView message;
    private final ConstraintLayout rootView;

    private IncludeDataEmptyBinding(ConstraintLayout rootView2, MaterialTextView message2) {
        this.rootView = rootView2;
        this.message = message2;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IncludeDataEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeDataEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_data_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeDataEmptyBinding bind(View rootView2) {
        // The lookup searches the children of rootView2 for R.id.message, and a missing view is
        // not tolerated, so the layout and this class must change together.
        MaterialTextView message2 = (MaterialTextView) ViewBindings.findChildViewById(rootView2, R.id.message);
        if (message2 != null) {
            return new IncludeDataEmptyBinding((ConstraintLayout) rootView2, message2);
        }
        // The resource name is looked up only on this failure path, so the exception shows the
        // readable ID name instead of the numeric value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.message)));
    }
}
