/*
 * Binds the four text views of the activity_welcome layout, held under a RelativeLayout root, so
 * callers get them as fields. bind looks up recognizeBtn, regBtn, regScanBtn and verifyBtn in that
 * order and builds the binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recognizeBtn;

  @NonNull
  public final TextView regBtn;

  @NonNull
  public final TextView regScanBtn;

  @NonNull
  public final TextView verifyBtn;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recognizeBtn, @NonNull TextView regBtn, @NonNull TextView regScanBtn,
      @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.recognizeBtn = recognizeBtn;
    this.regBtn = regBtn;
    this.regScanBtn = regScanBtn;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added with
   * parent.addView; inflating with attachToRoot false keeps the returned view the layout's root
   * rather than parent.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; the cast happens only at the constructor call, so a root of
   * another type fails with a ClassCastException after all four lookups have passed.
   */
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recognizeBtn;
      TextView recognizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (recognizeBtn == null) {
        break missingId;
      }

      id = R.id.regBtn;
      TextView regBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.regScanBtn;
      TextView regScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (regScanBtn == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      TextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, recognizeBtn, regBtn,
          regScanBtn, verifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
