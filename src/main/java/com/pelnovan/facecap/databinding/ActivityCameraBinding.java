/*
 * View binding for the activity_camera layout, whose FrameLayout root holds the CameraView, the
 * OvalViewport and RectangleViewport overlays, a camera toggle, a back button and two text views.
 * inflate builds the tree and passes its root to bind. bind resolves the seven children in
 * alphabetical id order and throws a NullPointerException naming the first one it cannot find. No
 * nested bindings are involved; every field is a plain view.
 */
package com.pelnovan.facecap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovan.facecap.R;
import com.pelnovan.facecap.utilis.OvalViewport;
import com.pelnovan.facecap.utilis.RectangleViewport;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final TextView findFaceBtn;

  @NonNull
  public final TextView holdFaceTV;

  @NonNull
  public final OvalViewport ovalSelfie;

  @NonNull
  public final RectangleViewport rectanglesView;

  @NonNull
  public final ImageButton toggleCamera;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull CameraView camera, @NonNull TextView findFaceBtn, @NonNull TextView holdFaceTV,
      @NonNull OvalViewport ovalSelfie, @NonNull RectangleViewport rectanglesView,
      @NonNull ImageButton toggleCamera) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.camera = camera;
    this.findFaceBtn = findFaceBtn;
    this.holdFaceTV = holdFaceTV;
    this.ovalSelfie = ovalSelfie;
    this.rectanglesView = rectanglesView;
    this.toggleCamera = toggleCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the root by hand, keeps the returned root the
    // inflated view. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the view that was not found. Execution reaches the
    // error path below only that way.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.findFaceBtn;
      TextView findFaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (findFaceBtn == null) {
        break missingId;
      }

      id = R.id.holdFaceTV;
      TextView holdFaceTV = ViewBindings.findChildViewById(rootView, id);
      if (holdFaceTV == null) {
        break missingId;
      }

      id = R.id.ovalSelfie;
      OvalViewport ovalSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ovalSelfie == null) {
        break missingId;
      }

      id = R.id.rectanglesView;
      RectangleViewport rectanglesView = ViewBindings.findChildViewById(rootView, id);
      if (rectanglesView == null) {
        break missingId;
      }

      id = R.id.toggleCamera;
      ImageButton toggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (toggleCamera == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a layout with another root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityCameraBinding((FrameLayout) rootView, backBtn, camera, findFaceBtn,
          holdFaceTV, ovalSelfie, rectanglesView, toggleCamera);
    }
    // Converts the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
