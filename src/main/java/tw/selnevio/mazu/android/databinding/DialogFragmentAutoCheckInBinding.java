/*
 * Turns the dialog_fragment_auto_check_in layout into one holder of typed view references. inflate
 * loads the layout, optionally attaches it, and passes the root to bind. bind looks up five views
 * below that root in a fixed order and stops at the first one it cannot find. The result is either
 * a holder whose fields are all non-null, or a NullPointerException that names the missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

public final class DialogFragmentAutoCheckInBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, the one method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  @NonNull
  public final MaterialCheckBox cbTodayDisable;

  @NonNull
  public final MaterialTextView content;

  /**
   * Typed as ShapeableImageView, so the element with this ID in the layout must be an image view,
   * not a text view.
   */
  @NonNull
  public final ShapeableImageView title;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogFragmentAutoCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSure,
      @NonNull MaterialCheckBox cbTodayDisable, @NonNull MaterialTextView content,
      @NonNull ShapeableImageView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.cbTodayDisable = cbTodayDisable;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes, and nothing is attached.
   */
  @NonNull
  public static DialogFragmentAutoCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAutoCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_fragment_auto_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAutoCheckInBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that failed. The
    // lines after the block run only after such a break.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      MaterialButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cbTodayDisable;
      MaterialCheckBox cbTodayDisable = ViewBindings.findChildViewById(rootView, id);
      if (cbTodayDisable == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      ShapeableImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every view was found. The cast throws ClassCastException if the layout's root element is
      // not a ConstraintLayout.
      return new DialogFragmentAutoCheckInBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          cbTodayDisable, content, title);
    }
    // getResourceName returns "package:type/entry", so a missing btnSure gives "Missing required
    // view with ID: tw.selnevio.mazu.android:id/btnSure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
