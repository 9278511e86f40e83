/*
 * Binds the vp_item_team layout, whose root is itself a ShapeableImageView, so bind casts that
 * root and exposes it as both rootView and ivTeam with no child lookup.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tw.selnevio.mazu.android.R;

public final class VpItemTeamBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivTeam;

  private VpItemTeamBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivTeam) {
    this.rootView = rootView;
    this.ivTeam = ivTeam;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; attachment is done by addView so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.vp_item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemTeamBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, so a null root is rejected
    // here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView ivTeam = (ShapeableImageView) rootView;

    return new VpItemTeamBinding((ShapeableImageView) rootView, ivTeam);
  }
}
