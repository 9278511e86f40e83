/*
 * Wraps the dialog_fragment_more_map layout in a holder of three typed views plus the root.
 * inflate loads the layout and then calls bind. bind looks up each ID below the root in turn and
 * stops at the first that is missing. In that case it throws a NullPointerException that carries
 * the ID's resource name, rather than returning a partial holder.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import tw.selnevio.mazu.android.R;

public final class DialogFragmentMoreMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivClose;

  /**
   * Only a reference. Nothing here sets an adapter or layout manager, so the list shows no items
   * until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvMoreMap;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so a holder exists only after bind has found all three views.
   */
  private DialogFragmentMoreMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivClose, @NonNull RecyclerView rvMoreMap,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMoreMap = rvMoreMap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not attached here. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_more_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMoreMapBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is reassigned before each search, so a break leaves it on the failing ID. That value
    // feeds the error message after the block.
    missingId: {
      id = R.id.ivClose;
      ShapeableImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvMoreMap;
      RecyclerView rvMoreMap = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new DialogFragmentMoreMapBinding((ConstraintLayout) rootView, ivClose, rvMoreMap,
          toolbar);
    }
    // A missing rvMoreMap, for example, gives "Missing required view with ID:
    // tw.selnevio.mazu.android:id/rvMoreMap".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
