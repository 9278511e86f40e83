/*
 * Binds the list_item_other_info layout, a ConstraintLayout root holding a divider and a text
 * view. Both inflate overloads build the tree and pass its root to bind. bind finds each required
 * child by id and either returns the binding or throws, naming the first id it could not find.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

public final class ListItemOtherInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialTextView tvOtherInfo;

  private ListItemOtherInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull MaterialTextView tvOtherInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvOtherInfo = tvOtherInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attaching
    // separately keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOtherInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A failed lookup breaks to the throw below with id left at that view; e.g. if only
    // tvOtherInfo is absent, the message names R.id.tvOtherInfo.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      MaterialTextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemOtherInfoBinding((ConstraintLayout) rootView, divider, tvOtherInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
