/*
 * Builds and holds typed references to the views of the activity_face_recognition_failure layout.
 * Both inflate overloads create the view tree and pass its root to bind. bind finds four required
 * children, wraps the toolbar in its own GenericToolbarBinding and hands everything to the private
 * constructor. A binding therefore comes back fully filled, and a missing child makes bind throw
 * instead.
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

public final class ActivityFaceRecognitionFailureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectableRoundedImageView capturedPhoto;

  @NonNull
  public final TextView saveImageBtn;

  /**
   * The toolbar is kept as a nested binding rather than a raw View, so its own children are
   * reached through this object.
   */
  @NonNull
  public final GenericToolbarBinding toolbar;

  @NonNull
  public final TextView tryAgainBtn;

  private ActivityFaceRecognitionFailureBinding(@NonNull FrameLayout rootView,
      @NonNull SelectableRoundedImageView capturedPhoto, @NonNull TextView saveImageBtn,
      @NonNull GenericToolbarBinding toolbar, @NonNull TextView tryAgainBtn) {
    this.rootView = rootView;
    this.capturedPhoto = capturedPhoto;
    this.saveImageBtn = saveImageBtn;
    this.toolbar = toolbar;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRecognitionFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRecognitionFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching: the parent only supplies LayoutParams for the
    // root, and the addView below does the attaching. That call dereferences parent, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_recognition_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRecognitionFailureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.capturedPhoto;
      SelectableRoundedImageView capturedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (capturedPhoto == null) {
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
      // The toolbar is bound before tryAgainBtn is looked up; if GenericToolbarBinding.bind
      // throws, its exception leaves this method without the missing-ID message below.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      id = R.id.tryAgainBtn;
      TextView tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityFaceRecognitionFailureBinding((FrameLayout) rootView, capturedPhoto,
          saveImageBtn, binding_toolbar, tryAgainBtn);
    }
    // id still holds the first lookup that failed, so the message reads e.g.
    // "com.pelnovan.facecap:id/saveImageBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
