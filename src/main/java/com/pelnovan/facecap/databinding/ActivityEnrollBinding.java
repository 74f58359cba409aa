/*
 * View binding for the activity_enroll layout: two EditText fields for account number and customer
 * name, capture, upload and submit text views, a SelectableRoundedImageView for the captured photo
 * and a nested GenericToolbarBinding. inflate builds the tree from the layout and passes its root
 * to bind. bind checks each child in alphabetical id order and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ActivityEnrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText accountNumberET;

  @NonNull
  public final TextView captureBtn;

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

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivityEnrollBinding(@NonNull FrameLayout rootView, @NonNull EditText accountNumberET,
      @NonNull TextView captureBtn, @NonNull SelectableRoundedImageView capturedPhoto,
      @NonNull EditText customerNameET, @NonNull TextView submitBtn,
      @NonNull GenericToolbarBinding toolbar, @NonNull TextView uploadBtn) {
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
    return rootView;
  }

  @NonNull
  public static ActivityEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, so the returned root is
    // always the inflated view. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id, which the
    // code below turns into the error message.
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
      // The toolbar is bound through its own binding class before uploadBtn is checked, so that
      // binding is built even if uploadBtn turns out to be missing.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      // This is checked last because of the alphabetical order; a layout missing both toolbar and
      // uploadBtn reports only the toolbar.
      id = R.id.uploadBtn;
      TextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a type check; a different root type throws
      // ClassCastException here.
      return new ActivityEnrollBinding((FrameLayout) rootView, accountNumberET, captureBtn,
          capturedPhoto, customerNameET, submitBtn, binding_toolbar, uploadBtn);
    }
    // getResourceName maps the numeric id to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
