/*
 * Binds the activity_face_recognition_success layout to six required views: an image, a
 * RecyclerView, three text views and a toolbar. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each child by ID in a fixed order and wraps
 * the toolbar in a GenericToolbarBinding before the last lookup. Every field is final and set once
 * in the private constructor, which only bind calls, after all lookups succeed.
 */
package com.pelnovan.facecap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovan.facecap.R;
import com.joooonho.SelectableRoundedImageView;

public final class ActivityFaceRecognitionSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectableRoundedImageView captureImage;

  /**
   * Only the RecyclerView is found here; its adapter and layout manager are not set by this class
   * and must be set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final TextView otherMatchesTV;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final GenericToolbarBinding toolbar;

  @NonNull
  public final TextView tryAgainBtn;

  private ActivityFaceRecognitionSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull SelectableRoundedImageView captureImage, @NonNull RecyclerView imagesList,
      @NonNull TextView otherMatchesTV, @NonNull TextView resultTitle,
      @NonNull GenericToolbarBinding toolbar, @NonNull TextView tryAgainBtn) {
    this.rootView = rootView;
    this.captureImage = captureImage;
    this.imagesList = imagesList;
    this.otherMatchesTV = otherMatchesTV;
    this.resultTitle = resultTitle;
    this.toolbar = toolbar;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityFaceRecognitionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRecognitionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply LayoutParams for the root. The
    // separate addView then attaches it, which calls into parent, so a null parent only works with
    // attachToParent false.
    View root = inflater.inflate(R.layout.activity_face_recognition_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRecognitionSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.captureImage;
      // Lookup order decides which ID gets reported: if both captureImage and imagesList are
      // absent, the error names captureImage, because the block is left at the first null.
      SelectableRoundedImageView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.imagesList;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = R.id.otherMatchesTV;
      TextView otherMatchesTV = ViewBindings.findChildViewById(rootView, id);
      if (otherMatchesTV == null) {
        break missingId;
      }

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
      // The nested toolbar binding is created before tryAgainBtn is checked, so a missing
      // tryAgainBtn discards it along with the other lookups.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      id = R.id.tryAgainBtn;
      TextView tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast still requires a FrameLayout
      // root.
      return new ActivityFaceRecognitionSuccessBinding((FrameLayout) rootView, captureImage,
          imagesList, otherMatchesTV, resultTitle, binding_toolbar, tryAgainBtn);
    }
    // The ID of the missing view is turned into its full resource name, e.g.
    // "com.pelnovan.facecap:id/imagesList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
