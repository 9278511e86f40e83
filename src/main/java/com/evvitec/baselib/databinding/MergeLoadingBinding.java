/*
 * Binds the merge_loading layout, which has no root of its own: its children are inflated straight
 * into a parent the caller supplies, and that parent becomes the binding root. bind then finds
 * four required children (the action button, the error group, the message text and the Lottie
 * progress view) and exposes them as public final fields.
 */
package com.evvitec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evvitec.baselib.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class MergeLoadingBinding implements ViewBinding {
    public final MaterialButton action;
    public final Group error;
    /**
     * Typed as a plain View because the root is whatever container received the merged children,
     * not a view from the layout itself.
     */
    private final View rootView;
    public final MaterialTextView message;
    public final LottieAnimationView progress;

    private MergeLoadingBinding(View rootView2, MaterialButton action2, Group error2, MaterialTextView message2, LottieAnimationView progress2) {
        this.rootView = rootView2;
        this.action = action2;
        this.error = error2;
        this.message = message2;
        this.progress = progress2;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static MergeLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // This two-argument inflate attaches the children to parent because parent is
            // non-null, which a merge layout needs; the parent itself is then passed to bind, so
            // the lookups search its children.
            inflater.inflate(R.layout.merge_loading, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static MergeLoadingBinding bind(View rootView2) {
        // Lookups run in the order action, error, message, progress, and the first one that is
        // missing throws a NullPointerException naming that ID, so the views after it are not
        // checked.
        MaterialButton action2 = (MaterialButton) ViewBindings.findChildViewById(rootView2, R.id.action);
        if (action2 != null) {
            Group error2 = (Group) ViewBindings.findChildViewById(rootView2, R.id.error);
            if (error2 != null) {
                MaterialTextView message2 = (MaterialTextView) ViewBindings.findChildViewById(rootView2, R.id.message);
                if (message2 != null) {
                    LottieAnimationView progress2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView2, R.id.progress);
                    if (progress2 != null) {
                        return new MergeLoadingBinding(rootView2, action2, error2, message2, progress2);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.progress)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.message)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.error)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.action)));
    }
}
