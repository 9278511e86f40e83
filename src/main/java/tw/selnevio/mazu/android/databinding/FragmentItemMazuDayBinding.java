/*
 * Connects the fragment_item_mazu_day layout to code: inflate builds the view tree and passes its
 * root to bind, which finds the loading view, the rvTemple list and the srl refresh layout beneath
 * it and keeps them in final fields. The constructor is private, so an instance comes only from
 * bind, and only once all three views are found; getRoot returns the ConstraintLayout root.
 */
package tw.selnevio.mazu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.baselib.extension.view.LoadingView;

import tw.selnevio.mazu.android.R;

public final class FragmentItemMazuDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView rvTemple;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentItemMazuDayBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingView loading,
      @NonNull RecyclerView rvTemple, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvTemple = rvTemple;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemMazuDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemMazuDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, because inflating with attach set would return the parent,
    // whereas bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_item_mazu_day, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemMazuDayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvTemple;
      RecyclerView rvTemple = ViewBindings.findChildViewById(rootView, id);
      if (rvTemple == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentItemMazuDayBinding((ConstraintLayout) rootView, loading, rvTemple, srl);
    }
    // If rvTemple is the first lookup to fail, id still holds R.id.rvTemple and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
