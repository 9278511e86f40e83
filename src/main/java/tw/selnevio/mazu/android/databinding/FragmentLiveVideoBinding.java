/*
 * Connects the fragment_live_video layout to code, holding its adView banner, loading view, vpAd
 * pager and wv web view. Both inflate overloads build the tree and go through bind. bind looks the
 * four views up in a fixed order and either returns a binding with all of them set or throws,
 * naming the first one that is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evvitec.baselib.extension.view.LoadingView;
import com.evvitec.baselib.extension.view.NestedWebView;
import com.google.android.gms.ads.AdView;

import tw.selnevio.mazu.android.R;

public final class FragmentLiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ViewPager2 vpAd;

  @NonNull
  public final NestedWebView wv;

  private FragmentLiveVideoBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LoadingView loading, @NonNull ViewPager2 vpAd, @NonNull NestedWebView wv) {
    this.rootView = rootView;
    this.adView = adView;
    this.loading = loading;
    this.vpAd = vpAd;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root, not the parent, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_live_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.vpAd;
      ViewPager2 vpAd = ViewBindings.findChildViewById(rootView, id);
      if (vpAd == null) {
        break missingId;
      }

      id = R.id.wv;
      NestedWebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentLiveVideoBinding((ConstraintLayout) rootView, adView, loading, vpAd, wv);
    }
    // For example, when adView is missing the first check breaks out at once, so only R.id.adView
    // is reported and the other three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
