/*
 * Connects the fragment_login layout to code, exposing its two buttons, btnFbLogin and
 * btnGoogleLogin, as final fields. inflate builds the tree and defers to bind, which finds both
 * buttons beneath the given root and returns a binding only if each is present.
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

import tw.selnevio.mazu.android.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFbLogin;

  @NonNull
  public final MaterialButton btnGoogleLogin;

  /**
   * Private, so bind is the one path that creates a binding, and every field it sets is non-null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFbLogin,
      @NonNull MaterialButton btnGoogleLogin) {
    this.rootView = rootView;
    this.btnFbLogin = btnFbLogin;
    this.btnGoogleLogin = btnGoogleLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done below so that bind gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btnFbLogin;
      MaterialButton btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.btnGoogleLogin;
      MaterialButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, btnFbLogin, btnGoogleLogin);
    }
    // If btnFbLogin exists but btnGoogleLogin does not, id is R.id.btnGoogleLogin and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
