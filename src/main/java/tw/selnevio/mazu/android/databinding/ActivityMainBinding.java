/*
 * Gives typed access to the main screen's views, rooted in a CoordinatorLayout rather than the
 * ConstraintLayout that the other screen bindings use. Both inflate overloads build the tree from
 * R.layout.activity_main and delegate to bind. bind must find all six ids under the root before
 * the private constructor runs. The instance only keeps the references, and getRoot returns the
 * root for the host to show.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tw.selnevio.mazu.android.R;

/**
 * Binds activity_main: the navigation host in clContainer, the bottom app bar with its navigation
 * view, and the centre FAB anchored to the bar. All six views are required.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bab;

  @NonNull
  public final BottomNavigationView bnv;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FloatingActionButton fabHome;

  @NonNull
  public final FragmentContainerView nav;

  /**
   * Typed only as View, so any view class in the layout under this id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View safeArea;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomAppBar bab,
      @NonNull BottomNavigationView bnv, @NonNull ConstraintLayout clContainer,
      @NonNull FloatingActionButton fabHome, @NonNull FragmentContainerView nav,
      @NonNull View safeArea) {
    this.rootView = rootView;
    this.bab = bab;
    this.bnv = bnv;
    this.clContainer = clContainer;
    this.fabHome = fabHome;
    this.nav = nav;
    this.safeArea = safeArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, so a
    // null parent is fine unless attachment is requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in declaration order and stop at the first missing id, so when several views are
    // absent only the earliest is reported. For example, without bab and nav the message names
    // bab.
    missingId: {
      id = R.id.bab;
      BottomAppBar bab = ViewBindings.findChildViewById(rootView, id);
      if (bab == null) {
        break missingId;
      }

      id = R.id.bnv;
      BottomNavigationView bnv = ViewBindings.findChildViewById(rootView, id);
      if (bnv == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.fabHome;
      FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
      if (fabHome == null) {
        break missingId;
      }

      id = R.id.nav;
      FragmentContainerView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.safeArea;
      View safeArea = ViewBindings.findChildViewById(rootView, id);
      if (safeArea == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bab, bnv, clContainer, fabHome,
          nav, safeArea);
    }
    // getResourceName turns the integer id into its package-qualified resource name, which makes
    // the NullPointerException message readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
