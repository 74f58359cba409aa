/*
 * Binds the registration form built from activity_register. Its seven required children are two
 * EditTexts, three TextView buttons, an image preview and the toolbar. inflate creates the tree,
 * optionally attaches it, and passes the root to bind. bind looks the children up in a fixed
 * order, wraps the toolbar in a GenericToolbarBinding, and builds the binding only when every
 * lookup is non-null.
 */
package com.pelnovan.facecap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovan.facecap.R;
import com.joooonho.SelectableRoundedImageView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The EditTexts are exposed as views; reading the entered account number and customer name, and
   * checking them, are left to the caller.
   */
  @NonNull
  public final EditText accountNumberET;

  @NonNull
  public final TextView captureBtn;

  /**
   * The preview is bound directly, so a captured or uploaded image can be shown by setting it
   * here.
   */
  @NonNull
  public final SelectableRoundedImageView capturedPhoto;

  @NonNull
  public final EditText customerNameET;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final GenericToolbarBinding toolbar;

  @NonNull
  public final TextView uploadBtn;

  private ActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull EditText accountNumberET, @NonNull TextView captureBtn,
      @NonNull SelectableRoundedImageView capturedPhoto, @NonNull EditText customerNameET,
      @NonNull TextView submitBtn, @NonNull GenericToolbarBinding toolbar,
      @NonNull TextView uploadBtn) {
    this.rootView = rootView;
    this.accountNumberET = accountNumberET;
    this.captureBtn = captureBtn;
    this.capturedPhoto = capturedPhoto;
    this.customerNameET = customerNameET;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root stored by bind, so it can be used as the content view.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.accountNumberET;
      EditText accountNumberET = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberET == null) {
        break missingId;
      }

      id = R.id.captureBtn;
      TextView captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so if captureBtn is found but capturedPhoto is
      // not, the error names capturedPhoto.
      id = R.id.capturedPhoto;
      SelectableRoundedImageView capturedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (capturedPhoto == null) {
        break missingId;
      }

      id = R.id.customerNameET;
      EditText customerNameET = ViewBindings.findChildViewById(rootView, id);
      if (customerNameET == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the sixth lookup; its nested binding is discarded if the last check, for
      // uploadBtn, fails.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      id = R.id.uploadBtn;
      TextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      // All seven children were found; the cast still needs a FrameLayout root or it throws a
      // ClassCastException.
      return new ActivityRegisterBinding((FrameLayout) rootView, accountNumberET, captureBtn,
          capturedPhoto, customerNameET, submitBtn, binding_toolbar, uploadBtn);
    }
    // id holds the failing lookup, e.g. "com.pelnovan.facecap:id/customerNameET".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
