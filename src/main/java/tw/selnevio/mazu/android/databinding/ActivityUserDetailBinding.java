/*
 * Gives typed access to the nineteen views of the user profile form: edit fields, the layouts
 * wrapping four of them, title labels, a button, a toolbar and several text views. inflate builds
 * the tree from R.layout.activity_user_detail and calls bind. bind looks up every id in
 * alphabetical order of field name and passes the views with the root to the private constructor.
 * No view is optional, so a layout that lacks any one of them fails in bind rather than yielding a
 * binding with a null field.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.mazu.android.R;

/**
 * Binds activity_user_detail, the profile form. email, phone, tel and address are the
 * TextInputLayouts that wrap etEmail, etPhone, etTel and etAddress; findChildViewById searches the
 * whole tree, so the nested fields are found too.
 */
public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout address;

  @NonNull
  public final MaterialTextView addressTitle;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final MaterialTextView emailTitle;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * No TextInputLayout field pairs with etName in this binding, unlike etEmail, etPhone, etTel and
   * etAddress.
   */
  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etTel;

  @NonNull
  public final MaterialTextView nameTitle;

  @NonNull
  public final MaterialTextView note;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final MaterialTextView phoneTitle;

  @NonNull
  public final TextInputLayout tel;

  @NonNull
  public final MaterialTextView telTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvArea;

  @NonNull
  public final MaterialTextView tvCity;

  /**
   * Takes the nineteen views in the same alphabetical order as the fields. Many parameters share a
   * type, so two same-typed arguments swapped in bind's call would still compile; that call must
   * follow this list.
   */
  private ActivityUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout address, @NonNull MaterialTextView addressTitle,
      @NonNull MaterialButton btnSend, @NonNull TextInputLayout email,
      @NonNull MaterialTextView emailTitle, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etTel,
      @NonNull MaterialTextView nameTitle, @NonNull MaterialTextView note,
      @NonNull TextInputLayout phone, @NonNull MaterialTextView phoneTitle,
      @NonNull TextInputLayout tel, @NonNull MaterialTextView telTitle,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvArea,
      @NonNull MaterialTextView tvCity) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.btnSend = btnSend;
    this.email = email;
    this.emailTitle = emailTitle;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTel = etTel;
    this.nameTitle = nameTitle;
    this.note = note;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.tel = tel;
    this.telTitle = telTitle;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent; the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the other bindings: attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The nineteen lookups are independent of one another. Each one rewrites id before searching,
    // so on a break id names exactly the view that failed.
    missingId: {
      id = R.id.address;
      // The wrapper layouts are found here on their own; their child edit texts are looked up by
      // their own ids further down rather than read from these layouts.
      TextInputLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      MaterialTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      MaterialTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      // Example: a layout with every wrapper and title but no etAddress breaks here with id at
      // R.id.etAddress, and etEmail onward are never searched.
      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTel;
      TextInputEditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      MaterialTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.note;
      MaterialTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      MaterialTextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.tel;
      TextInputLayout tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.telTitle;
      MaterialTextView telTitle = ViewBindings.findChildViewById(rootView, id);
      if (telTitle == null) {
        break missingId;
      }

      // Lookup order affects only which id is reported on failure; when every view exists, the
      // binding is the same in any order.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      MaterialTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      MaterialTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameters. The root cast requires a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityUserDetailBinding((ConstraintLayout) rootView, address, addressTitle,
          btnSend, email, emailTitle, etAddress, etEmail, etName, etPhone, etTel, nameTitle, note,
          phone, phoneTitle, tel, telTitle, toolbar, tvArea, tvCity);
    }
    // The message shows one missing id even when several views are absent; adding that view and
    // binding again reveals the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
