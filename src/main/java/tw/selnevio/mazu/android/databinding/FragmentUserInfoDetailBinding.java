/*
 * Binds the views of the fragment_user_info_detail layout to typed, non-null fields so callers
 * reach each child without looking it up themselves. There are two ways to get an instance:
 * inflate builds the view tree from the layout and passes its root to bind, or a caller passes an
 * existing root straight to bind. bind finds every required child by id before it calls the
 * private constructor, so an instance never holds a null field. If a child is missing, bind throws
 * a NullPointerException that names the first absent id.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evvitec.baselib.extension.view.LoadingView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

/**
 * Holds only view references and does no work after construction, so every field stays tied to the
 * one tree that was passed to bind.
 */
public final class FragmentUserInfoDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the only way to reach the tree's root from
   * outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child of the root found under the id of the same name; none is
   * reassigned after the constructor runs.
   */
  @NonNull
  public final ConstraintLayout clCheckInInfo;

  @NonNull
  public final MaterialTextView congratulations;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialCardView cvSyncCheckIn;

  @NonNull
  public final MaterialDivider divider01;

  @NonNull
  public final MaterialDivider divider02;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so changing
   * this one view shows or hides all its members at once.
   */
  @NonNull
  public final Group groupCongratulations;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final MaterialSwitch switchAutoCheckIn;

  @NonNull
  public final LottieAnimationView syncCheckInProgress;

  @NonNull
  public final MaterialTextView tvApplyCertificate;

  @NonNull
  public final MaterialTextView tvAutoCheckIn;

  @NonNull
  public final MaterialTextView tvAward;

  @NonNull
  public final MaterialTextView tvCheckInAmount;

  @NonNull
  public final MaterialTextView tvCompleteProgress;

  @NonNull
  public final MaterialTextView tvDay;

  @NonNull
  public final MaterialTextView tvLogout;

  @NonNull
  public final MaterialTextView tvRecord;

  @NonNull
  public final MaterialTextView tvSyncCheckIn;

  @NonNull
  public final MaterialTextView tvUnUploadNote;

  @NonNull
  public final MaterialTextView tvUserID;

  @NonNull
  public final MaterialTextView tvUserName;

  @NonNull
  public final MaterialTextView tvYear;

  /**
   * Private, so bind is the only way to create an instance. bind passes the views in this
   * parameter order, and many share a type, so swapping two arguments there would still compile
   * but wire the wrong views.
   */
  private FragmentUserInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckInInfo, @NonNull MaterialTextView congratulations,
      @NonNull ConstraintLayout content, @NonNull MaterialCardView cvSyncCheckIn,
      @NonNull MaterialDivider divider01, @NonNull MaterialDivider divider02,
      @NonNull Group groupCongratulations, @NonNull LoadingView loading,
      @NonNull MaterialSwitch switchAutoCheckIn,
      @NonNull LottieAnimationView syncCheckInProgress, @NonNull MaterialTextView tvApplyCertificate,
      @NonNull MaterialTextView tvAutoCheckIn, @NonNull MaterialTextView tvAward,
      @NonNull MaterialTextView tvCheckInAmount, @NonNull MaterialTextView tvCompleteProgress,
      @NonNull MaterialTextView tvDay, @NonNull MaterialTextView tvLogout,
      @NonNull MaterialTextView tvRecord, @NonNull MaterialTextView tvSyncCheckIn,
      @NonNull MaterialTextView tvUnUploadNote, @NonNull MaterialTextView tvUserID,
      @NonNull MaterialTextView tvUserName, @NonNull MaterialTextView tvYear) {
    this.rootView = rootView;
    this.clCheckInInfo = clCheckInInfo;
    this.congratulations = congratulations;
    this.content = content;
    this.cvSyncCheckIn = cvSyncCheckIn;
    this.divider01 = divider01;
    this.divider02 = divider02;
    this.groupCongratulations = groupCongratulations;
    this.loading = loading;
    this.switchAutoCheckIn = switchAutoCheckIn;
    this.syncCheckInProgress = syncCheckInProgress;
    this.tvApplyCertificate = tvApplyCertificate;
    this.tvAutoCheckIn = tvAutoCheckIn;
    this.tvAward = tvAward;
    this.tvCheckInAmount = tvCheckInAmount;
    this.tvCompleteProgress = tvCompleteProgress;
    this.tvDay = tvDay;
    this.tvLogout = tvLogout;
    this.tvRecord = tvRecord;
    this.tvSyncCheckIn = tvSyncCheckIn;
    this.tvUnUploadNote = tvUnUploadNote;
    this.tvUserID = tvUserID;
    this.tvUserName = tvUserName;
    this.tvYear = tvYear;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the root is left unattached.
   */
  @NonNull
  public static FragmentUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit parent while still
    // returning the inflated root; passing true would make inflate return parent, which bind
    // cannot use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_user_info_detail, parent, false);
    // The root is attached here, after inflation, so the value handed to bind stays the layout's
    // own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookups and null checks with callers that already hold an inflated root.
    return bind(root);
  }

  /**
   * rootView must be this layout's root. The children are checked in a fixed order, and the final
   * cast to ConstraintLayout throws ClassCastException for any other root type, even when every
   * child was found.
   */
  @NonNull
  public static FragmentUserInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labelled block sends every failed lookup to the single error path after it, skipping
    // construction, so the error code is not repeated for each child.
    missingId: {
      id = R.id.clCheckInInfo;
      // findChildViewById returns null when nothing below rootView carries the id. The result type
      // is inferred from the variable, so a view of another class under this id fails with a
      // ClassCastException on assignment.
      ConstraintLayout clCheckInInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCheckInInfo == null) {
        break missingId;
      }

      id = R.id.congratulations;
      MaterialTextView congratulations = ViewBindings.findChildViewById(rootView, id);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cvSyncCheckIn;
      MaterialCardView cvSyncCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (cvSyncCheckIn == null) {
        break missingId;
      }

      id = R.id.divider01;
      MaterialDivider divider01 = ViewBindings.findChildViewById(rootView, id);
      if (divider01 == null) {
        break missingId;
      }

      id = R.id.divider02;
      MaterialDivider divider02 = ViewBindings.findChildViewById(rootView, id);
      if (divider02 == null) {
        break missingId;
      }

      id = R.id.groupCongratulations;
      Group groupCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (groupCongratulations == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.switchAutoCheckIn;
      MaterialSwitch switchAutoCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoCheckIn == null) {
        break missingId;
      }

      id = R.id.syncCheckInProgress;
      LottieAnimationView syncCheckInProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncCheckInProgress == null) {
        break missingId;
      }

      id = R.id.tvApplyCertificate;
      MaterialTextView tvApplyCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCertificate == null) {
        break missingId;
      }

      id = R.id.tvAutoCheckIn;
      MaterialTextView tvAutoCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCheckIn == null) {
        break missingId;
      }

      id = R.id.tvAward;
      MaterialTextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tvCheckInAmount;
      MaterialTextView tvCheckInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInAmount == null) {
        break missingId;
      }

      id = R.id.tvCompleteProgress;
      MaterialTextView tvCompleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteProgress == null) {
        break missingId;
      }

      id = R.id.tvDay;
      MaterialTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      MaterialTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      MaterialTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSyncCheckIn;
      MaterialTextView tvSyncCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncCheckIn == null) {
        break missingId;
      }

      id = R.id.tvUnUploadNote;
      MaterialTextView tvUnUploadNote = ViewBindings.findChildViewById(rootView, id);
      if (tvUnUploadNote == null) {
        break missingId;
      }

      id = R.id.tvUserID;
      MaterialTextView tvUserID = ViewBindings.findChildViewById(rootView, id);
      if (tvUserID == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvYear;
      MaterialTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view, so every argument is non-null; the cast of
      // rootView is the last check.
      return new FragmentUserInfoDetailBinding((ConstraintLayout) rootView, clCheckInInfo,
          congratulations, content, cvSyncCheckIn, divider01, divider02, groupCongratulations,
          loading, switchAutoCheckIn, syncCheckInProgress, tvApplyCertificate, tvAutoCheckIn,
          tvAward, tvCheckInAmount, tvCompleteProgress, tvDay, tvLogout, tvRecord, tvSyncCheckIn,
          tvUnUploadNote, tvUserID, tvUserName, tvYear);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if both tvAward and tvYear are absent, the message names tvAward, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever receives a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
