/*
 * Binds the image_item layout: a FrameLayout root, also exposed as parentItem, holding one rounded
 * image view with the id image. With a single required child, bind needs no labeled block or id
 * variable; it checks image directly and throws a NullPointerException naming that id when it is
 * absent.
 */
package com.pelnovan.facecap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovan.facecap.R;
import com.joooonho.SelectableRoundedImageView;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final FrameLayout parentItem;

  private ImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull SelectableRoundedImageView image, @NonNull FrameLayout parentItem) {
    this.rootView = rootView;
    this.image = image;
    this.parentItem = parentItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    SelectableRoundedImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // parentItem is the root itself, taken by cast, so parentItem and getRoot() return the same
    // object; a root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout parentItem = (FrameLayout) rootView;

    return new ImageItemBinding((FrameLayout) rootView, image, parentItem);
  }
}
