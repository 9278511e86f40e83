/*
 * Binds the list_item_history_record layout, whose root is a MaterialCardView, to twelve typed
 * child fields. inflate builds the tree and passes it to bind. bind looks up each child by id in
 * field order and builds the binding only when all twelve exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.baselib.extension.view.ConcatTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

public final class ListItemHistoryRecordBinding implements ViewBinding {
  /**
   * The card root of the item, reachable only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Three fields are ConcatTextView and the rest are MaterialTextView or other types. bind assigns
   * each lookup to the type declared here, so a view of a different class in the layout fails with
   * a ClassCastException.
   */
  @NonNull
  public final ConcatTextView certificateNumber;

  @NonNull
  public final MaterialDivider divider01;

  /**
   * As a ConstraintLayout Group, setting this view's visibility also applies to every view it
   * references.
   */
  @NonNull
  public final Group groupUserInfo;

  @NonNull
  public final ConcatTextView name;

  @NonNull
  public final ConcatTextView pickTime;

  @NonNull
  public final MaterialTextView tvCertificateNumber;

  @NonNull
  public final MaterialTextView tvCheckInAmount;

  @NonNull
  public final MaterialTextView tvCompleteProgress;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvNote;

  @NonNull
  public final MaterialTextView tvPickTime;

  @NonNull
  public final MaterialTextView tvYear;

  /**
   * Private, so bind is the only way to create an instance; its arguments must follow this order
   * because several neighbours share a type.
   */
  private ListItemHistoryRecordBinding(@NonNull MaterialCardView rootView,
      @NonNull ConcatTextView certificateNumber, @NonNull MaterialDivider divider01,
      @NonNull Group groupUserInfo, @NonNull ConcatTextView name, @NonNull ConcatTextView pickTime,
      @NonNull MaterialTextView tvCertificateNumber, @NonNull MaterialTextView tvCheckInAmount,
      @NonNull MaterialTextView tvCompleteProgress, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvNote, @NonNull MaterialTextView tvPickTime,
      @NonNull MaterialTextView tvYear) {
    this.rootView = rootView;
    this.certificateNumber = certificateNumber;
    this.divider01 = divider01;
    this.groupUserInfo = groupUserInfo;
    this.name = name;
    this.pickTime = pickTime;
    this.tvCertificateNumber = tvCertificateNumber;
    this.tvCheckInAmount = tvCheckInAmount;
    this.tvCompleteProgress = tvCompleteProgress;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPickTime = tvPickTime;
    this.tvYear = tvYear;
  }

  /**
   * Returns the root as a MaterialCardView, so card methods need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from its layout_ attributes and stays
   * unattached.
   */
  @NonNull
  public static ListItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ListItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds LayoutParams that suit parent while keeping the inflated
    // root as the return value; true would return parent instead.
    View root = inflater.inflate(R.layout.list_item_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView: the cast at the end throws ClassCastException for any
   * other root, even after all lookups succeed.
   */
  @NonNull
  public static ListItemHistoryRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every failed lookup jumps to the one error path after this block, so construction never runs
    // with a null child.
    missingId: {
      id = R.id.certificateNumber;
      ConcatTextView certificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (certificateNumber == null) {
        break missingId;
      }

      id = R.id.divider01;
      MaterialDivider divider01 = ViewBindings.findChildViewById(rootView, id);
      if (divider01 == null) {
        break missingId;
      }

      id = R.id.groupUserInfo;
      Group groupUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupUserInfo == null) {
        break missingId;
      }

      id = R.id.name;
      ConcatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pickTime;
      ConcatTextView pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.tvCertificateNumber;
      MaterialTextView tvCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNumber == null) {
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

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      MaterialTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPickTime;
      MaterialTextView tvPickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTime == null) {
        break missingId;
      }

      id = R.id.tvYear;
      MaterialTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so every field of the new binding is
      // non-null.
      return new ListItemHistoryRecordBinding((MaterialCardView) rootView, certificateNumber,
          divider01, groupUserInfo, name, pickTime, tvCertificateNumber, tvCheckInAmount,
          tvCompleteProgress, tvName, tvNote, tvPickTime, tvYear);
    }
    // Names the first id that failed. If both name and tvNote are missing, the message names name,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
