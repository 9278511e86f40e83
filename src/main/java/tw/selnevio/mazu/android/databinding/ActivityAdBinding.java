/*
 * Looks up the three required children of activity_ad by id, once, and keeps them as fields.
 * inflate creates the layout and hands its root to bind. If a view is missing, bind throws
 * NullPointerException naming the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it to one for getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import tw.selnevio.mazu.android.R;

/**
 * Binds activity_ad: the full-screen ad pager, its tab dots and the close button.
 */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivClose;

  @NonNull
  public final TabLayout tlAd;

  @NonNull
  public final ViewPager2 vpAd;

  private ActivityAdBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivClose,
      @NonNull TabLayout tlAd, @NonNull ViewPager2 vpAd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tlAd = tlAd;
    this.vpAd = vpAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the root view is returned and not the parent.
    // It is added to parent by hand below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each missing view breaks out of this labelled block to the shared error path. At that point
    // id still holds the id that failed.
    missingId: {
      id = R.id.ivClose;
      ShapeableImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tlAd;
      TabLayout tlAd = ViewBindings.findChildViewById(rootView, id);
      if (tlAd == null) {
        break missingId;
      }

      id = R.id.vpAd;
      ViewPager2 vpAd = ViewBindings.findChildViewById(rootView, id);
      if (vpAd == null) {
        break missingId;
      }

      // The cast assumes the root of activity_ad is a ConstraintLayout. Any other root throws
      // ClassCastException here.
      return new ActivityAdBinding((ConstraintLayout) rootView, ivClose, tlAd, vpAd);
    }
    // getResourceName turns the numeric id into its resource name so the message can name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
