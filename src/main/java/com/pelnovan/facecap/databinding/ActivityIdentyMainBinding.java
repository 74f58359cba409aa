/*
 * Binds the activity_identy_main layout, whose root is a LinearLayout rather than a FrameLayout.
 * The layout has eight required children: a message TextView, two MaterialButtons, a mobile-number
 * EditText, a logo, two container layouts and the toolbar. inflate builds the tree and forwards
 * its root to bind, which resolves the children in order and wraps the toolbar in a
 * GenericToolbarBinding. The private constructor receives every reference only after all lookups
 * succeed; otherwise bind throws, naming the first missing ID.
 */
package com.pelnovan.facecap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovan.facecap.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityIdentyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name is kept as is; it matches R.id.Msg, the ID looked up in bind.
   */
  @NonNull
  public final TextView Msg;

  @NonNull
  public final MaterialButton btnEnroll;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final EditText editTextMobile;

  @NonNull
  public final ImageView logo;

  /**
   * The two container layouts, nmbrLay and toplay, are bound as well, so a caller can show, hide
   * or restyle a whole group at once.
   */
  @NonNull
  public final LinearLayout nmbrLay;

  @NonNull
  public final GenericToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout toplay;

  private ActivityIdentyMainBinding(@NonNull LinearLayout rootView, @NonNull TextView Msg,
      @NonNull MaterialButton btnEnroll, @NonNull MaterialButton btnVerify,
      @NonNull EditText editTextMobile, @NonNull ImageView logo, @NonNull LinearLayout nmbrLay,
      @NonNull GenericToolbarBinding toolbar, @NonNull RelativeLayout toplay) {
    this.rootView = rootView;
    this.Msg = Msg;
    this.btnEnroll = btnEnroll;
    this.btnVerify = btnVerify;
    this.editTextMobile = editTextMobile;
    this.logo = logo;
    this.nmbrLay = nmbrLay;
    this.toolbar = toolbar;
    this.toplay = toplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout, matching the cast in bind, so callers get the concrete root
    // type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityIdentyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent for layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides LayoutParams; attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_identy_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentyMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.Msg;
      TextView Msg = ViewBindings.findChildViewById(rootView, id);
      if (Msg == null) {
        break missingId;
      }

      id = R.id.btnEnroll;
      MaterialButton btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      // If Msg, both buttons and editTextMobile are all present but logo is absent, the next check
      // breaks out with id set to R.id.logo.
      EditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nmbrLay;
      LinearLayout nmbrLay = ViewBindings.findChildViewById(rootView, id);
      if (nmbrLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception from GenericToolbarBinding.bind is not converted into the missing-ID message;
      // it leaves this method as is.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      id = R.id.toplay;
      RelativeLayout toplay = ViewBindings.findChildViewById(rootView, id);
      if (toplay == null) {
        break missingId;
      }

      // Eight non-null references reach the constructor here; a root that is not a LinearLayout
      // fails the cast with a ClassCastException.
      return new ActivityIdentyMainBinding((LinearLayout) rootView, Msg, btnEnroll, btnVerify,
          editTextMobile, logo, nmbrLay, binding_toolbar, toplay);
    }
    // Produces the full resource name of the first missing view, e.g.
    // "com.pelnovan.facecap:id/editTextMobile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
