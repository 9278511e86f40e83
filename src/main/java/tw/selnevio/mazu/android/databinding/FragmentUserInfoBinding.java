/*
 * Connects the fragment_user_info layout to code, holding eight views: the adView banner, the fcv
 * fragment container, the rvOtherInfo list, the skyeyesLogo image, the statement, tvPrivacyPolicy
 * and tvVersion texts, and the vpAd pager. inflate builds the tree and defers to bind, which
 * searches for the views under the root in declaration order. bind returns a binding only when all
 * eight are found, so callers may use any field without a null check; the first missing view makes
 * it throw instead.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the eight public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FragmentContainerView fcv;

  @NonNull
  public final RecyclerView rvOtherInfo;

  @NonNull
  public final ShapeableImageView skyeyesLogo;

  @NonNull
  public final MaterialTextView statement;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  @NonNull
  public final MaterialTextView tvVersion;

  @NonNull
  public final ViewPager2 vpAd;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private FragmentUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull FragmentContainerView fcv, @NonNull RecyclerView rvOtherInfo,
      @NonNull ShapeableImageView skyeyesLogo, @NonNull MaterialTextView statement,
      @NonNull MaterialTextView tvPrivacyPolicy, @NonNull MaterialTextView tvVersion,
      @NonNull ViewPager2 vpAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.fcv = fcv;
    this.rvOtherInfo = rvOtherInfo;
    this.skyeyesLogo = skyeyesLogo;
    this.statement = statement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvVersion = tvVersion;
    this.vpAd = vpAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root's layout_ attributes are
    // not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but the inflater never attaches; that keeps
    // the returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fcv;
      FragmentContainerView fcv = ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.rvOtherInfo;
      RecyclerView rvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherInfo == null) {
        break missingId;
      }

      id = R.id.skyeyesLogo;
      ShapeableImageView skyeyesLogo = ViewBindings.findChildViewById(rootView, id);
      if (skyeyesLogo == null) {
        break missingId;
      }

      id = R.id.statement;
      MaterialTextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      MaterialTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      MaterialTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vpAd;
      ViewPager2 vpAd = ViewBindings.findChildViewById(rootView, id);
      if (vpAd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for a layout with a
      // different root type.
      return new FragmentUserInfoBinding((ConstraintLayout) rootView, adView, fcv, rvOtherInfo,
          skyeyesLogo, statement, tvPrivacyPolicy, tvVersion, vpAd);
    }
    // For example, when the first six lookups succeed and tvVersion is absent, id is
    // R.id.tvVersion and vpAd is never searched. The exception message then ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
