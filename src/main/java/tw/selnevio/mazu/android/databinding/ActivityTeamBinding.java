/*
 * Binds the team screen, whose two required views are a toolbar and a ViewPager2. inflate creates
 * the tree from R.layout.activity_team and calls bind. bind resolves toolbar and then vpTeam
 * before the private constructor stores them with the root, and getRoot returns that
 * ConstraintLayout.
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

import com.google.android.material.appbar.MaterialToolbar;

import tw.selnevio.mazu.android.R;

/**
 * Binds activity_team: the toolbar and the team image pager.
 */
public final class ActivityTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 vpTeam;

  private ActivityTeamBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 vpTeam) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpTeam = vpTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; the root is attached only by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Two lookups give three outcomes: both are found and bound; toolbar is missing and the
    // message names toolbar; or toolbar is found, vpTeam is missing and the message names vpTeam.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpTeam;
      ViewPager2 vpTeam = ViewBindings.findChildViewById(rootView, id);
      if (vpTeam == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTeamBinding((ConstraintLayout) rootView, toolbar, vpTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
