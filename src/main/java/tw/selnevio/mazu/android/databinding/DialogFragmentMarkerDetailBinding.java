/*
 * Collects typed references to the twenty-five views of the dialog_fragment_marker_detail layout,
 * together with its root, in one holder. inflate loads the layout and hands the root to bind. bind
 * checks each ID in the order the fields are declared and stops at the first lookup that returns
 * null. It then builds the holder through a private constructor that takes every view by position.
 * Adding a view therefore means touching the field list, the constructor, the assignments, the
 * lookups in bind and the argument list, all in matching order.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.baselib.extension.view.ConcatTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

/**
 * Every field is final and set once in the constructor. After bind succeeds, none of them is null,
 * so callers need no null checks.
 */
public final class DialogFragmentMarkerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group come from ConstraintLayout. They are views with IDs, so bind finds them the
   * same way as the visible widgets, and a missing one fails bind just as a missing button would.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final MaterialButton btnBackList;

  @NonNull
  public final MaterialButton btnCheckIn;

  @NonNull
  public final MaterialButton btnNavigation;

  @NonNull
  public final ConcatTextView checkInEndDate;

  @NonNull
  public final ConcatTextView checkInStartDate;

  /**
   * clTempleInfo is a nested ConstraintLayout, not the root. Lookups search below the root, so
   * views inside it are found from rootView as well.
   */
  @NonNull
  public final ConstraintLayout clTempleInfo;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the group
   * references. This field lets callers show or hide that set in one call.
   */
  @NonNull
  public final Group groupYouBike;

  @NonNull
  public final ConcatTextView info;

  @NonNull
  public final ShapeableImageView ivMarker;

  /**
   * Typed as ShapeableImageView, so the element with this ID must be an image view in the layout.
   */
  @NonNull
  public final ShapeableImageView line;

  @NonNull
  public final ConcatTextView master;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvCheckInEndDate;

  @NonNull
  public final MaterialTextView tvCheckInStartDate;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvMarker;

  @NonNull
  public final MaterialTextView tvMaster;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvTel;

  @NonNull
  public final MaterialTextView tvYouBikeRent;

  @NonNull
  public final MaterialTextView tvYouBikeReturn;

  @NonNull
  public final ConcatTextView youBikeRent;

  @NonNull
  public final ConcatTextView youBikeReturn;

  /**
   * Many parameters share a type: MaterialTextView appears ten times and ConcatTextView six.
   * Passing arguments out of order compiles, but it attaches the wrong views to fields, so the
   * call in bind must match this order exactly.
   */
  private DialogFragmentMarkerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull Barrier barrierTitle,
      @NonNull MaterialButton btnBackList, @NonNull MaterialButton btnCheckIn,
      @NonNull MaterialButton btnNavigation, @NonNull ConcatTextView checkInEndDate,
      @NonNull ConcatTextView checkInStartDate, @NonNull ConstraintLayout clTempleInfo,
      @NonNull Group groupYouBike, @NonNull ConcatTextView info,
      @NonNull ShapeableImageView ivMarker, @NonNull ShapeableImageView line,
      @NonNull ConcatTextView master, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvCheckInEndDate, @NonNull MaterialTextView tvCheckInStartDate,
      @NonNull MaterialTextView tvInfo, @NonNull MaterialTextView tvMarker,
      @NonNull MaterialTextView tvMaster, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvTel, @NonNull MaterialTextView tvYouBikeRent,
      @NonNull MaterialTextView tvYouBikeReturn, @NonNull ConcatTextView youBikeRent,
      @NonNull ConcatTextView youBikeReturn) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.barrierTitle = barrierTitle;
    this.btnBackList = btnBackList;
    this.btnCheckIn = btnCheckIn;
    this.btnNavigation = btnNavigation;
    this.checkInEndDate = checkInEndDate;
    this.checkInStartDate = checkInStartDate;
    this.clTempleInfo = clTempleInfo;
    this.groupYouBike = groupYouBike;
    this.info = info;
    this.ivMarker = ivMarker;
    this.line = line;
    this.master = master;
    this.tvAddress = tvAddress;
    this.tvCheckInEndDate = tvCheckInEndDate;
    this.tvCheckInStartDate = tvCheckInStartDate;
    this.tvInfo = tvInfo;
    this.tvMarker = tvMarker;
    this.tvMaster = tvMaster;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvYouBikeRent = tvYouBikeRent;
    this.tvYouBikeReturn = tvYouBikeReturn;
    this.youBikeRent = youBikeRent;
    this.youBikeReturn = youBikeReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMarkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMarkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching layout params. The actual attach
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_fragment_marker_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry these IDs, for example a view inflated elsewhere
   * from the same layout. It throws if any one of them is absent.
   */
  @NonNull
  public static DialogFragmentMarkerDetailBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The labeled block turns twenty-five null checks into one exit point. A break skips the
    // constructor and falls through to the error code with id still set.
    missingId: {
      // The order matters only for the error. If barrierTitle and tvTel were both missing,
      // barrierTitle is reported, since it is checked second and tvTel twenty-first.
      id = R.id.barrierContent;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.btnBackList;
      MaterialButton btnBackList = ViewBindings.findChildViewById(rootView, id);
      if (btnBackList == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      MaterialButton btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btnNavigation;
      MaterialButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.checkInEndDate;
      ConcatTextView checkInEndDate = ViewBindings.findChildViewById(rootView, id);
      if (checkInEndDate == null) {
        break missingId;
      }

      id = R.id.checkInStartDate;
      ConcatTextView checkInStartDate = ViewBindings.findChildViewById(rootView, id);
      if (checkInStartDate == null) {
        break missingId;
      }

      // Found from the root, not from inside clTempleInfo. Any ID below can be located directly
      // even if it sits inside this nested layout.
      id = R.id.clTempleInfo;
      ConstraintLayout clTempleInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTempleInfo == null) {
        break missingId;
      }

      // Found by ID like any view. The library does not check here whether the group references
      // any views.
      id = R.id.groupYouBike;
      Group groupYouBike = ViewBindings.findChildViewById(rootView, id);
      if (groupYouBike == null) {
        break missingId;
      }

      id = R.id.info;
      ConcatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivMarker;
      ShapeableImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.line;
      ShapeableImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.master;
      ConcatTextView master = ViewBindings.findChildViewById(rootView, id);
      if (master == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCheckInEndDate;
      MaterialTextView tvCheckInEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInEndDate == null) {
        break missingId;
      }

      id = R.id.tvCheckInStartDate;
      MaterialTextView tvCheckInStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStartDate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMarker;
      MaterialTextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      id = R.id.tvMaster;
      MaterialTextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTel;
      MaterialTextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvYouBikeRent;
      MaterialTextView tvYouBikeRent = ViewBindings.findChildViewById(rootView, id);
      if (tvYouBikeRent == null) {
        break missingId;
      }

      id = R.id.tvYouBikeReturn;
      MaterialTextView tvYouBikeReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvYouBikeReturn == null) {
        break missingId;
      }

      id = R.id.youBikeRent;
      ConcatTextView youBikeRent = ViewBindings.findChildViewById(rootView, id);
      if (youBikeRent == null) {
        break missingId;
      }

      id = R.id.youBikeReturn;
      ConcatTextView youBikeReturn = ViewBindings.findChildViewById(rootView, id);
      if (youBikeReturn == null) {
        break missingId;
      }

      // All twenty-five lookups succeeded. The cast of rootView throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new DialogFragmentMarkerDetailBinding((ConstraintLayout) rootView, barrierContent,
          barrierTitle, btnBackList, btnCheckIn, btnNavigation, checkInEndDate, checkInStartDate,
          clTempleInfo, groupYouBike, info, ivMarker, line, master, tvAddress, tvCheckInEndDate,
          tvCheckInStartDate, tvInfo, tvMarker, tvMaster, tvName, tvTel, tvYouBikeRent,
          tvYouBikeReturn, youBikeRent, youBikeReturn);
    }
    // For example, if tvTel is missing, the message is "Missing required view with ID:
    // tw.selnevio.mazu.android:id/tvTel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
