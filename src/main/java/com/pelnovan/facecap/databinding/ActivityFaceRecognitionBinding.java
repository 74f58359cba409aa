/*
 * View binding for the activity_face_recognition layout: a FrameLayout root with a start button
 * and a nested GenericToolbarBinding. inflate builds the tree and passes its root to bind. bind
 * checks the button first and then the toolbar, and throws a NullPointerException naming whichever
 * is not found first.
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

public final class ActivityFaceRecognitionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView startRecognitionBtn;

  @NonNull
  public final GenericToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind once both views have been found.
   */
  private ActivityFaceRecognitionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView startRecognitionBtn, @NonNull GenericToolbarBinding toolbar) {
    this.rootView = rootView;
    this.startRecognitionBtn = startRecognitionBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when requested, so the returned root is the inflated
    // view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the missing view; otherwise the block ends in the
    // return.
    missingId: {
      id = R.id.startRecognitionBtn;
      TextView startRecognitionBtn = ViewBindings.findChildViewById(rootView, id);
      if (startRecognitionBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped through GenericToolbarBinding.bind, so the field holds that
      // binding rather than the raw view.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      return new ActivityFaceRecognitionBinding((FrameLayout) rootView, startRecognitionBtn,
          binding_toolbar);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
