/*
 * Binds the dialog_fragment_pre_login layout to typed fields. inflate loads the layout and passes
 * its root to bind. bind finds five views below the root in a fixed order and gives up at the
 * first missing ID. It either returns a holder with every field non-null or throws a
 * NullPointerException naming that ID.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

public final class DialogFragmentPreLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the inflated root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSure;

  /**
   * A MaterialCheckBox, so its checked state is read from this field. The binding itself never
   * reads or stores that state.
   */
  @NonNull
  public final MaterialCheckBox cbTodayDisable;

  @NonNull
  public final MaterialTextView content;

  /**
   * A MaterialToolbar placed inside the layout. Nothing here sets it as an activity's action bar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so callers must go through bind, which passes only views it has found.
   */
  private DialogFragmentPreLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSure,
      @NonNull MaterialCheckBox cbTodayDisable, @NonNull MaterialTextView content,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.cbTodayDisable = cbTodayDisable;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root, but attachToRoot is false, so the inflater never
    // attaches it.
    View root = inflater.inflate(R.layout.dialog_fragment_pre_login, parent, false);
    // Attaching is done here, and only on request. A null parent with attachToParent true throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPreLoginBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Checks follow the order of the fields. If btnSure and toolbar were both missing, btnSure
    // would be reported, because the search stops at the first failure.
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new DialogFragmentPreLoginBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          cbTodayDisable, content, toolbar);
    }
    // getResourceName gives "package:type/entry", for example
    // "tw.selnevio.mazu.android:id/cbTodayDisable" when the checkbox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
