/*
 * Binds the list_item_more_map layout, a MaterialCardView root holding one image view and one text
 * view, to typed fields. inflate builds the tree and passes the root to bind. bind requires both
 * children and throws a NullPointerException that names the first missing id.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

public final class ListItemMoreMapBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivMoreMap;

  @NonNull
  public final MaterialTextView tvMoreMap;

  /**
   * Private, so bind is the only way to create an instance; both children are already checked as
   * non-null when it runs.
   */
  private ListItemMoreMapBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivMoreMap, @NonNull MaterialTextView tvMoreMap) {
    this.rootView = rootView;
    this.ivMoreMap = ivMoreMap;
    this.tvMoreMap = tvMoreMap;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds fitting LayoutParams yet returns the inflated root;
    // attaching happens afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_more_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView; the cast at the end throws ClassCastException otherwise.
   * ivMoreMap is checked before tvMoreMap, so when both are missing the message names ivMoreMap.
   */
  @NonNull
  public static ListItemMoreMapBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivMoreMap;
      ShapeableImageView ivMoreMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMap == null) {
        break missingId;
      }

      id = R.id.tvMoreMap;
      MaterialTextView tvMoreMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMap == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ListItemMoreMapBinding((MaterialCardView) rootView, ivMoreMap, tvMoreMap);
    }
    // getResourceName turns the id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
