/*
 * Binds the activity_face_verification_success layout to an image, a title, a toolbar and a retry
 * button. An inflate overload builds the tree and passes its root to bind, which finds each child
 * by ID in that order. The toolbar view is wrapped in a GenericToolbarBinding. Only a binding with
 * all four references filled is returned; otherwise bind throws a NullPointerException naming the
 * first absent view.
 */
package com.pelnovan.facecap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovan.facecap.R;
import com.joooonho.SelectableRoundedImageView;

public final class ActivityFaceVerificationSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The image uses the same view class as the other capture screens, so code that loads pictures
   * into it can treat them alike.
   */
  @NonNull
  public final SelectableRoundedImageView captureImage;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final GenericToolbarBinding toolbar;

  @NonNull
  public final TextView tryAgainBtn;

  private ActivityFaceVerificationSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull SelectableRoundedImageView captureImage, @NonNull TextView resultTitle,
      @NonNull GenericToolbarBinding toolbar, @NonNull TextView tryAgainBtn) {
    this.rootView = rootView;
    this.captureImage = captureImage;
    this.resultTitle = resultTitle;
    this.toolbar = toolbar;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Gives back the FrameLayout root stored by bind, not a newly inflated view.
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here; the addView that follows does the attaching and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerificationSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.captureImage;
      SelectableRoundedImageView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      // With captureImage found but resultTitle absent, the block exits here and id keeps
      // R.id.resultTitle for the message.
      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before tryAgainBtn is checked, so a missing tryAgainBtn is reported
      // even though the toolbar binding was already made.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      id = R.id.tryAgainBtn;
      TextView tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // All four lookups passed; the cast fails with a ClassCastException if the layout root is
      // not a FrameLayout.
      return new ActivityFaceVerificationSuccessBinding((FrameLayout) rootView, captureImage,
          resultTitle, binding_toolbar, tryAgainBtn);
    }
    // id holds the failing lookup, giving e.g. "com.pelnovan.facecap:id/resultTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
