/*
 * Connects the fragment_mazu_day layout to code, holding seven views: the btnSearchDate button,
 * the clContainer and title layouts, the tlMazuDay tabs, the tvDate and tvName texts and the
 * vpMazuDay pager. inflate builds the tree from the layout and hands the root to bind, which looks
 * up each view beneath it in a fixed order. A binding is created only when all seven are found;
 * otherwise bind throws, naming the first one missing, and no partial binding is returned.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

public final class FragmentMazuDayBinding implements ViewBinding {
  /**
   * The layout's root; clContainer and title are separate ConstraintLayouts found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSearchDate;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TabLayout tlMazuDay;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final ViewPager2 vpMazuDay;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentMazuDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSearchDate, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout title, @NonNull TabLayout tlMazuDay,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvName,
      @NonNull ViewPager2 vpMazuDay) {
    this.rootView = rootView;
    this.btnSearchDate = btnSearchDate;
    this.clContainer = clContainer;
    this.title = title;
    this.tlMazuDay = tlMazuDay;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.vpMazuDay = vpMazuDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMazuDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMazuDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind always gets the layout root; with
    // attach set, the inflater would return the parent.
    View root = inflater.inflate(R.layout.fragment_mazu_day, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMazuDayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btnSearchDate;
      MaterialButton btnSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchDate == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tlMazuDay;
      TabLayout tlMazuDay = ViewBindings.findChildViewById(rootView, id);
      if (tlMazuDay == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vpMazuDay;
      ViewPager2 vpMazuDay = ViewBindings.findChildViewById(rootView, id);
      if (vpMazuDay == null) {
        break missingId;
      }

      // Every lookup above has succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentMazuDayBinding((ConstraintLayout) rootView, btnSearchDate, clContainer,
          title, tlMazuDay, tvDate, tvName, vpMazuDay);
    }
    // If btnSearchDate is missing, the very first check breaks out and id is R.id.btnSearchDate,
    // even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
