/*
 * Binds the list_item_temple layout: a ConstraintLayout root containing a nested container layout,
 * a divider and three text views for check-in, name and time. inflate builds the tree and defers
 * to bind. bind resolves the five children in a fixed order and throws on the first one not found,
 * so a returned binding has every field non-null.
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

public final class ListItemTempleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout looked up by id beneath the root; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialTextView tvCheckIn;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvTime;

  private ListItemTempleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialDivider divider,
      @NonNull MaterialTextView tvCheckIn, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.tvCheckIn = tvCheckIn;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTempleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTempleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to addView so root is
    // the inflated layout itself.
    View root = inflater.inflate(R.layout.list_item_temple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTempleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in the order container, divider, tvCheckIn, tvName, tvTime, and the first null
    // breaks here to the throw, so if both tvName and tvTime are absent only tvName is reported.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      MaterialTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ListItemTempleBinding((ConstraintLayout) rootView, container, divider, tvCheckIn,
          tvName, tvTime);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
