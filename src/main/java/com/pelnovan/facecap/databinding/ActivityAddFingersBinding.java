/*
 * View binding for the activity_add_fingers layout. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and fails fast with a
 * NullPointerException naming the first missing one. The resulting object exposes a radio group,
 * five radio buttons, the scan button and a nested GenericToolbarBinding for the toolbar, with a
 * LinearLayout root.
 */
package com.pelnovan.facecap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovan.facecap.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAddFingersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bothThumb;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final RadioButton leftFourFingers;

  @NonNull
  public final RadioButton leftThumb;

  /**
   * The same object as the root view; bind casts the root instead of looking up a child for this
   * field.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rightFourFingers;

  @NonNull
  public final RadioButton rightThumb;

  @NonNull
  public final GenericToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAddFingersBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bothThumb,
      @NonNull MaterialButton btnScan, @NonNull RadioButton leftFourFingers,
      @NonNull RadioButton leftThumb, @NonNull LinearLayout main, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rightFourFingers, @NonNull RadioButton rightThumb,
      @NonNull GenericToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bothThumb = bothThumb;
    this.btnScan = btnScan;
    this.leftFourFingers = leftFourFingers;
    this.leftThumb = leftThumb;
    this.main = main;
    this.radioGroup = radioGroup;
    this.rightFourFingers = rightFourFingers;
    this.rightThumb = rightThumb;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFingersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFingersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand only when asked, so the returned
    // root is always the inflated view. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_fingers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFingersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that
    // failed; the only normal exit is the return at its end. Lookups run in alphabetical id order,
    // so the error names the alphabetically first missing view.
    missingId: {
      id = R.id.bothThumb;
      RadioButton bothThumb = ViewBindings.findChildViewById(rootView, id);
      if (bothThumb == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.leftFourFingers;
      RadioButton leftFourFingers = ViewBindings.findChildViewById(rootView, id);
      if (leftFourFingers == null) {
        break missingId;
      }

      id = R.id.leftThumb;
      RadioButton leftThumb = ViewBindings.findChildViewById(rootView, id);
      if (leftThumb == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the previous value. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rightFourFingers;
      RadioButton rightFourFingers = ViewBindings.findChildViewById(rootView, id);
      if (rightFourFingers == null) {
        break missingId;
      }

      id = R.id.rightThumb;
      RadioButton rightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rightThumb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped through GenericToolbarBinding.bind, so the toolbar field
      // holds that binding rather than the raw view.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      return new ActivityAddFingersBinding((LinearLayout) rootView, bothThumb, btnScan,
          leftFourFingers, leftThumb, main, radioGroup, rightFourFingers, rightThumb,
          binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, so a layout without rightThumb reports that id's name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
