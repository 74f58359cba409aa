/*
 * Binds the views of the activity_verify_fingers layout to typed fields, so callers read them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each required child id in a fixed order and builds the toolbar's nested binding from its
 * view. Only then does it call the private constructor, so an instance exists only when every view
 * was found. If a lookup fails, bind throws a NullPointerException naming the first id not found,
 * and no binding is returned.
 */
package com.pelnovan.facecap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovan.facecap.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one final reference per view, each set once in the constructor and never reassigned, so a
 * binding stays tied to the single view tree it was built from; inflating again yields a new,
 * separate instance.
 */
public final class ActivityVerifyFingersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five radio buttons (bothThumb, leftFourFingers, leftThumb, rightFourFingers, rightThumb)
   * are looked up by their own ids, not through radioGroup, so each must carry its id somewhere
   * below the root.
   */
  @NonNull
  public final RadioButton bothThumb;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final LinearLayout fingerData;

  /**
   * One image per finger, five in all, matching the five groups of per-finger text views below.
   */
  @NonNull
  public final ImageView ivIndexFinger;

  @NonNull
  public final ImageView ivLittleFinger;

  @NonNull
  public final ImageView ivMiddleFinger;

  @NonNull
  public final ImageView ivRingFinger;

  @NonNull
  public final ImageView ivThumbFinger;

  @NonNull
  public final RadioButton leftFourFingers;

  @NonNull
  public final RadioButton leftThumb;

  /**
   * Not looked up: bind casts the root view itself to LinearLayout and passes it both here and as
   * rootView, so main and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rightFourFingers;

  @NonNull
  public final RadioButton rightThumb;

  @NonNull
  public final LinearLayout thumbData;

  /**
   * A nested binding rather than a view: bind finds the included toolbar view and wraps it with
   * GenericToolbarBinding.bind, so its children are reached as toolbar.backBtn and
   * toolbar.toolbarTitle and its view as toolbar.getRoot().
   */
  @NonNull
  public final GenericToolbarBinding toolbar;

  /**
   * Each finger has four text views named Finger, Quality, Result and Score, so one finger's set
   * is tvIndexFinger, tvIndexQuality, tvIndexResult and tvIndexScore; little, middle, ring and
   * thumb repeat this, giving 20 text views besides tvMsg.
   */
  @NonNull
  public final TextView tvIndexFinger;

  @NonNull
  public final TextView tvIndexQuality;

  @NonNull
  public final TextView tvIndexResult;

  @NonNull
  public final TextView tvIndexScore;

  @NonNull
  public final TextView tvLittleFinger;

  @NonNull
  public final TextView tvLittleQuality;

  @NonNull
  public final TextView tvLittleResult;

  @NonNull
  public final TextView tvLittleScore;

  @NonNull
  public final TextView tvMiddleFinger;

  @NonNull
  public final TextView tvMiddleQuality;

  @NonNull
  public final TextView tvMiddleResult;

  @NonNull
  public final TextView tvMiddleScore;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRingFinger;

  @NonNull
  public final TextView tvRingQuality;

  @NonNull
  public final TextView tvRingResult;

  @NonNull
  public final TextView tvRingScore;

  @NonNull
  public final TextView tvThumbFinger;

  @NonNull
  public final TextView tvThumbQuality;

  @NonNull
  public final TextView tvThumbResult;

  @NonNull
  public final TextView tvThumbScore;

  private ActivityVerifyFingersBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bothThumb,
      @NonNull MaterialButton btnScan, @NonNull LinearLayout fingerData,
      @NonNull ImageView ivIndexFinger, @NonNull ImageView ivLittleFinger,
      @NonNull ImageView ivMiddleFinger, @NonNull ImageView ivRingFinger,
      @NonNull ImageView ivThumbFinger, @NonNull RadioButton leftFourFingers,
      @NonNull RadioButton leftThumb, @NonNull LinearLayout main, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rightFourFingers, @NonNull RadioButton rightThumb,
      @NonNull LinearLayout thumbData, @NonNull GenericToolbarBinding toolbar,
      @NonNull TextView tvIndexFinger, @NonNull TextView tvIndexQuality,
      @NonNull TextView tvIndexResult, @NonNull TextView tvIndexScore,
      @NonNull TextView tvLittleFinger, @NonNull TextView tvLittleQuality,
      @NonNull TextView tvLittleResult, @NonNull TextView tvLittleScore,
      @NonNull TextView tvMiddleFinger, @NonNull TextView tvMiddleQuality,
      @NonNull TextView tvMiddleResult, @NonNull TextView tvMiddleScore, @NonNull TextView tvMsg,
      @NonNull TextView tvRingFinger, @NonNull TextView tvRingQuality, @NonNull TextView tvRingResult,
      @NonNull TextView tvRingScore, @NonNull TextView tvThumbFinger,
      @NonNull TextView tvThumbQuality, @NonNull TextView tvThumbResult,
      @NonNull TextView tvThumbScore) {
    this.rootView = rootView;
    this.bothThumb = bothThumb;
    this.btnScan = btnScan;
    this.fingerData = fingerData;
    this.ivIndexFinger = ivIndexFinger;
    this.ivLittleFinger = ivLittleFinger;
    this.ivMiddleFinger = ivMiddleFinger;
    this.ivRingFinger = ivRingFinger;
    this.ivThumbFinger = ivThumbFinger;
    this.leftFourFingers = leftFourFingers;
    this.leftThumb = leftThumb;
    this.main = main;
    this.radioGroup = radioGroup;
    this.rightFourFingers = rightFourFingers;
    this.rightThumb = rightThumb;
    this.thumbData = thumbData;
    this.toolbar = toolbar;
    this.tvIndexFinger = tvIndexFinger;
    this.tvIndexQuality = tvIndexQuality;
    this.tvIndexResult = tvIndexResult;
    this.tvIndexScore = tvIndexScore;
    this.tvLittleFinger = tvLittleFinger;
    this.tvLittleQuality = tvLittleQuality;
    this.tvLittleResult = tvLittleResult;
    this.tvLittleScore = tvLittleScore;
    this.tvMiddleFinger = tvMiddleFinger;
    this.tvMiddleQuality = tvMiddleQuality;
    this.tvMiddleResult = tvMiddleResult;
    this.tvMiddleScore = tvMiddleScore;
    this.tvMsg = tvMsg;
    this.tvRingFinger = tvRingFinger;
    this.tvRingQuality = tvRingQuality;
    this.tvRingResult = tvRingResult;
    this.tvRingScore = tvRingScore;
    this.tvThumbFinger = tvThumbFinger;
    this.tvThumbQuality = tvThumbQuality;
    this.tvThumbResult = tvThumbResult;
    this.tvThumbScore = tvThumbScore;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the returned root
   * view goes.
   */
  @NonNull
  public static ActivityVerifyFingersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and no parent,
   * parent.addView fails with a NullPointerException.
   */
  @NonNull
  public static ActivityVerifyFingersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // instead of parent; parent still serves to build the root's layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_verify_fingers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere; the root must be a
   * LinearLayout, since bind casts it, and every required id must be found below it.
   */
  @NonNull
  public static ActivityVerifyFingersBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found,
    // which is the only record the error path gets.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks out to the error code after
    // the block, while full success returns from inside it, so the error code runs only on a
    // failure.
    missingId: {
      id = R.id.bothThumb;
      // findChildViewById searches the views below rootView and returns null when none of them has
      // this id.
      RadioButton bothThumb = ViewBindings.findChildViewById(rootView, id);
      if (bothThumb == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.fingerData;
      LinearLayout fingerData = ViewBindings.findChildViewById(rootView, id);
      if (fingerData == null) {
        break missingId;
      }

      id = R.id.ivIndexFinger;
      ImageView ivIndexFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexFinger == null) {
        break missingId;
      }

      id = R.id.ivLittleFinger;
      ImageView ivLittleFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivLittleFinger == null) {
        break missingId;
      }

      id = R.id.ivMiddleFinger;
      ImageView ivMiddleFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleFinger == null) {
        break missingId;
      }

      id = R.id.ivRingFinger;
      ImageView ivRingFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivRingFinger == null) {
        break missingId;
      }

      id = R.id.ivThumbFinger;
      ImageView ivThumbFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbFinger == null) {
        break missingId;
      }

      id = R.id.leftFourFingers;
      RadioButton leftFourFingers = ViewBindings.findChildViewById(rootView, id);
      if (leftFourFingers == null) {
        break missingId;
      }

      id = R.id.leftThumb;
      RadioButton leftThumb = ViewBindings.findChildViewById(rootView, id);
      if (leftThumb == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so a root that is not a LinearLayout
      // fails here with a ClassCastException, ahead of the remaining lookups.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rightFourFingers;
      RadioButton rightFourFingers = ViewBindings.findChildViewById(rootView, id);
      if (rightFourFingers == null) {
        break missingId;
      }

      id = R.id.rightThumb;
      RadioButton rightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rightThumb == null) {
        break missingId;
      }

      id = R.id.thumbData;
      LinearLayout thumbData = ViewBindings.findChildViewById(rootView, id);
      if (thumbData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // GenericToolbarBinding.bind throws its own missing-view error if backBtn or toolbarTitle is
      // absent inside the toolbar, so that error names a toolbar child, and the lookups after this
      // point never run.
      GenericToolbarBinding binding_toolbar = GenericToolbarBinding.bind(toolbar);

      id = R.id.tvIndexFinger;
      TextView tvIndexFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexFinger == null) {
        break missingId;
      }

      id = R.id.tvIndexQuality;
      TextView tvIndexQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexQuality == null) {
        break missingId;
      }

      id = R.id.tvIndexResult;
      TextView tvIndexResult = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexResult == null) {
        break missingId;
      }

      id = R.id.tvIndexScore;
      TextView tvIndexScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexScore == null) {
        break missingId;
      }

      id = R.id.tvLittleFinger;
      TextView tvLittleFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvLittleFinger == null) {
        break missingId;
      }

      id = R.id.tvLittleQuality;
      TextView tvLittleQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvLittleQuality == null) {
        break missingId;
      }

      id = R.id.tvLittleResult;
      TextView tvLittleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLittleResult == null) {
        break missingId;
      }

      id = R.id.tvLittleScore;
      TextView tvLittleScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLittleScore == null) {
        break missingId;
      }

      id = R.id.tvMiddleFinger;
      TextView tvMiddleFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleFinger == null) {
        break missingId;
      }

      id = R.id.tvMiddleQuality;
      TextView tvMiddleQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleQuality == null) {
        break missingId;
      }

      id = R.id.tvMiddleResult;
      TextView tvMiddleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleResult == null) {
        break missingId;
      }

      id = R.id.tvMiddleScore;
      TextView tvMiddleScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleScore == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRingFinger;
      TextView tvRingFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvRingFinger == null) {
        break missingId;
      }

      id = R.id.tvRingQuality;
      TextView tvRingQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvRingQuality == null) {
        break missingId;
      }

      id = R.id.tvRingResult;
      TextView tvRingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRingResult == null) {
        break missingId;
      }

      id = R.id.tvRingScore;
      TextView tvRingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRingScore == null) {
        break missingId;
      }

      id = R.id.tvThumbFinger;
      TextView tvThumbFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbFinger == null) {
        break missingId;
      }

      id = R.id.tvThumbQuality;
      TextView tvThumbQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbQuality == null) {
        break missingId;
      }

      id = R.id.tvThumbResult;
      TextView tvThumbResult = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbResult == null) {
        break missingId;
      }

      id = R.id.tvThumbScore;
      TextView tvThumbScore = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbScore == null) {
        break missingId;
      }

      return new ActivityVerifyFingersBinding((LinearLayout) rootView, bothThumb, btnScan,
          fingerData, ivIndexFinger, ivLittleFinger, ivMiddleFinger, ivRingFinger, ivThumbFinger,
          leftFourFingers, leftThumb, main, radioGroup, rightFourFingers, rightThumb, thumbData,
          binding_toolbar, tvIndexFinger, tvIndexQuality, tvIndexResult, tvIndexScore,
          tvLittleFinger, tvLittleQuality, tvLittleResult, tvLittleScore, tvMiddleFinger,
          tvMiddleQuality, tvMiddleResult, tvMiddleScore, tvMsg, tvRingFinger, tvRingQuality,
          tvRingResult, tvRingScore, tvThumbFinger, tvThumbQuality, tvThumbResult, tvThumbScore);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.pelnovan.facecap:id/tvMsg" when tvMsg is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view: if both btnScan and tvMsg were absent, the lookup stops
    // at btnScan and the message names only btnScan's id, so fixing one view can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
