/*
 * Binds the verification entry form built from activity_face_verification: an account-number
 * EditText, a start button and the toolbar. inflate creates the tree and forwards its root to
 * bind, which checks each of the three children in order and throws on the first missing one.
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

public final class ActivityFaceVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The EditText is exposed directly; reading or validating the entered text is up to the caller.
   */
  @NonNull
  public final EditText accountNumberET;

  @NonNull
  public final TextView startVerificationBtn;

  @NonNull
  public final GenericToolbarBinding toolbar;

  private ActivityFaceVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull EditText accountNumberET, @NonNull TextView startVerificationBtn,
      @NonNull GenericToolbarBinding toolbar) {
    this.rootView = rootView;
    this.accountNumberET = accountNumberET;
    this.startVerificationBtn = startVerificationBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies LayoutParams; the addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.accountNumberET;
      EditText accountNumberET = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberET == null) {
        break missingId;
      }

      id = R.id.startVerificationBtn;
      TextView startVerificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (startVerificationBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If GenericToolbarBinding.bind throws, the exception passes straight out of this method,
      // skipping the missing-ID message.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      // The toolbar is the last lookup here, so a binding exists only once it too has been found;
      // the root must be a FrameLayout for the cast.
      return new ActivityFaceVerificationBinding((FrameLayout) rootView, accountNumberET,
          startVerificationBtn, binding_toolbar);
    }
    // Names the first missing view, e.g. "com.pelnovan.facecap:id/startVerificationBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
