/*
 * Binds the activity_main layout, whose root is a RelativeLayout. The layout has two required
 * TextViews and no toolbar. inflate builds the tree and bind checks both children in order,
 * returning a filled binding or throwing on the first missing one.
 */
package com.pelnovan.facecap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovan.facecap.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFaceCap;

  @NonNull
  public final TextView tvIdenty;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFaceCap,
      @NonNull TextView tvIdenty) {
    this.rootView = rootView;
    this.tvFaceCap = tvFaceCap;
    this.tvIdenty = tvIdenty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is a RelativeLayout here, unlike the other screens' FrameLayout or LinearLayout
    // roots.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the addView below attaches the root and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tvFaceCap;
      TextView tvFaceCap = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceCap == null) {
        break missingId;
      }

      id = R.id.tvIdenty;
      TextView tvIdenty = ViewBindings.findChildViewById(rootView, id);
      if (tvIdenty == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the layout's root to be a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, tvFaceCap, tvIdenty);
    }
    // Names the first absent view, e.g. "com.pelnovan.facecap:id/tvIdenty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
