/*
 * Binds the vp_item_ad_banner layout, whose root view is itself a ShapeableImageView with no
 * children to look up. bind therefore does no id search: it casts the root and uses it for both
 * rootView and ivAd.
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

public final class VpItemAdBannerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivAd;

  private VpItemAdBannerBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivAd) {
    this.rootView = rootView;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vp_item_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemAdBannerBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivAd is the same object as the root; a root of any other type throws ClassCastException
    // here.
    ShapeableImageView ivAd = (ShapeableImageView) rootView;

    return new VpItemAdBannerBinding((ShapeableImageView) rootView, ivAd);
  }
}
