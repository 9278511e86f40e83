/*
 * Binds the list_item_more_map_title layout, a ConstraintLayout root with one text view, to a
 * typed field. inflate builds the tree and passes the root to bind. bind throws a
 * NullPointerException that names the id if the text view is missing.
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

import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

public final class ListItemMoreMapTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  private ListItemMoreMapTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoreMapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoreMapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the inflated root as the return value; attaching it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_more_map_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoreMapTitleBinding bind(@NonNull View rootView) {
    // With a single required child, one if is enough to reach the error path, so no labelled block
    // is needed.
    int id = R.id.tvTitle;
    MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though the
    // child was found.
    return new ListItemMoreMapTitleBinding((ConstraintLayout) rootView, tvTitle);
  }
}
