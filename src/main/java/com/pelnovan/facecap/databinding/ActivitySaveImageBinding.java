/*
 * Binds the activity_save_image form, which has the same two input fields and image preview as the
 * registration screen plus cancel and save buttons and the toolbar. inflate builds the tree and
 * hands its root to bind, which resolves six required children in order. bind wraps the toolbar in
 * a GenericToolbarBinding and returns an immutable holder, or throws a NullPointerException naming
 * the first absent view.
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

public final class ActivitySaveImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText accountNumberET;

  /**
   * Both action buttons are TextViews, so clicks are handled through listeners set on these
   * references.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final SelectableRoundedImageView capturedPhoto;

  @NonNull
  public final EditText customerNameET;

  @NonNull
  public final TextView saveImageBtn;

  @NonNull
  public final GenericToolbarBinding toolbar;

  private ActivitySaveImageBinding(@NonNull FrameLayout rootView,
      @NonNull EditText accountNumberET, @NonNull TextView cancelBtn,
      @NonNull SelectableRoundedImageView capturedPhoto, @NonNull EditText customerNameET,
      @NonNull TextView saveImageBtn, @NonNull GenericToolbarBinding toolbar) {
    this.rootView = rootView;
    this.accountNumberET = accountNumberET;
    this.cancelBtn = cancelBtn;
    this.capturedPhoto = capturedPhoto;
    this.customerNameET = customerNameET;
    this.saveImageBtn = saveImageBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind stored, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies LayoutParams; the addView below dereferences
    // parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_save_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.accountNumberET;
      EditText accountNumberET = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberET == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.capturedPhoto;
      SelectableRoundedImageView capturedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (capturedPhoto == null) {
        break missingId;
      }

      // If the first three views exist but customerNameET does not, the next check exits with id
      // set to R.id.customerNameET.
      id = R.id.customerNameET;
      EditText customerNameET = ViewBindings.findChildViewById(rootView, id);
      if (customerNameET == null) {
        break missingId;
      }

      id = R.id.saveImageBtn;
      TextView saveImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveImageBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last child checked here; an exception from GenericToolbarBinding.bind
      // escapes without the missing-ID message.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      // Every lookup succeeded; a root that is not a FrameLayout fails this cast with a
      // ClassCastException.
      return new ActivitySaveImageBinding((FrameLayout) rootView, accountNumberET, cancelBtn,
          capturedPhoto, customerNameET, saveImageBtn, binding_toolbar);
    }
    // Resolves the missing ID to its full name, e.g. "com.pelnovan.facecap:id/cancelBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
