/*
 * Connects the fragment_map layout to code: the cvMap card, the googleMap fragment container, the
 * ivLocation image and the tlMap tabs. inflate builds the view tree and hands its root to bind.
 * bind searches for the four views in order and builds the binding only when all are found;
 * otherwise it throws, naming the first one missing.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import tw.selnevio.mazu.android.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvMap;

  /**
   * Holds the container view only; whatever fragment it hosts is not part of this binding.
   */
  @NonNull
  public final FragmentContainerView googleMap;

  @NonNull
  public final ShapeableImageView ivLocation;

  @NonNull
  public final TabLayout tlMap;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvMap,
      @NonNull FragmentContainerView googleMap, @NonNull ShapeableImageView ivLocation,
      @NonNull TabLayout tlMap) {
    this.rootView = rootView;
    this.cvMap = cvMap;
    this.googleMap = googleMap;
    this.ivLocation = ivLocation;
    this.tlMap = tlMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params to the root, but the inflater does not attach to it, so the
    // root view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.cvMap;
      MaterialCardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.googleMap;
      FragmentContainerView googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ShapeableImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tlMap;
      TabLayout tlMap = ViewBindings.findChildViewById(rootView, id);
      if (tlMap == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentMapBinding((ConstraintLayout) rootView, cvMap, googleMap, ivLocation,
          tlMap);
    }
    // Example: with cvMap and googleMap present but ivLocation absent, id is R.id.ivLocation and
    // tlMap is never searched. The message then ends with a name of the form
    // package:id/ivLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
