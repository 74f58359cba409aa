/*
 * Shows one hand's four finger captures (index, middle, ring and little) in a full-size dialog
 * that cannot be cancelled, each with its image, NFIQ quality text and an optional score. The hand
 * comes from the first key of the primary result map, and every slot is looked up with a (hand,
 * finger) Pair built from it; a missing or null result leaves that slot invisible. Tapping a drawn
 * finger opens an IdentyMatcher on its primary result and, when present, its secondary result. The
 * close and retake buttons both end in dismiss, whose listener unhooks views, recycles bitmaps and
 * notifies the DialogCallback; retake also raises the static FingerActivity.retakeRequested flag
 * first.
 */
package com.sysabex.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysabex.FingerActivity;
import com.sysabex.IdentySdk;
import com.sysabex.R;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.HashMap;

import org.sysabex.opencv.core.Mat;

public class EnrollFingersDialog extends Dialog {
    /**
     * Primary captures keyed by (hand, finger); read for images, NFIQ text and scores, and used as
     * the matched side when a finger is tapped.
     */
    HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> resultsByFinger;
    /**
     * Optional second set of captures under the same keys; may be null, and a finger's entry is
     * used only when its key is present.
     */
    HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> secondaryResultsByFinger;
    private boolean showScores = false;
    private boolean detailed = false;
    private Activity activity;
    /**
     * Hand used in every key this dialog builds; set once in the constructor.
     */
    private Hand hand;
    /**
     * Notified from the dismiss listener, whichever button closed the dialog.
     */
    com.sysabex.callbacks.DialogCallback listener;
    
	/**
	 * Kept as fields so the dismiss listener can detach their click handlers and recycle their
	 * bitmaps after onCreate has returned.
	 */
	ImageView indexFingerImage;
	ImageView middleFingerImage;
	ImageView ringFingerImage;
	ImageView littleFingerImage;
	

    public EnrollFingersDialog(Activity activity, boolean showScores, HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> resultsByFinger,
                               HashMap<Pair<Hand, Finger>, com.sysabex.FingerCaptureResult> secondaryResultsByFinger, com.sysabex.callbacks.DialogCallback listener) {
        super(activity);
        this.activity = activity;
        this.resultsByFinger = resultsByFinger;
        this.secondaryResultsByFinger = secondaryResultsByFinger;
        // Takes the hand from whichever key the map iterates first, so the map must be non-empty
        // (otherwise ArrayIndexOutOfBoundsException) and all its keys should share one hand.
        this.hand = (Hand)((Pair)resultsByFinger.keySet().toArray()[0]).first;
        this.listener = listener;
        this.showScores = showScores;
        // Not changed anywhere else in this class, so getScoreHtml always receives false.
        this.detailed = false;
    }

    public void dismiss() {
        super.dismiss();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // Stretches the dialog to the full width and height of the screen instead of wrapping its
        // content.
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(params);

        boolean customSdk = false;
        // Any failure reading the SDK flag falls back to the default layout instead of aborting
        // onCreate.
        try {
            customSdk = IdentySdk.getInstance().isCustomSDK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(customSdk ? R.layout.touchless_popup_enroll_fingers : R.layout.identy_popup_enroll_fingers);

        // Back press and outside taps cannot close it, so dismissal goes only through the close or
        // retake buttons.
        setCancelable(false);

        final View.OnClickListener listener = new View.OnClickListener()
        {
            public void onClick(View view)
            {
                com.sysabex.FingerCaptureResult matchedResult = null;
                com.sysabex.FingerCaptureResult matchingResult = null;
                // The tag is the (hand, finger) Pair set when that finger's image was drawn;
                // without a secondary entry the matcher gets null as its second result.
                if (secondaryResultsByFinger != null && secondaryResultsByFinger.containsKey(view.getTag())) {
                    matchingResult = secondaryResultsByFinger.get(view.getTag());
                }
                matchedResult = resultsByFinger.get(view.getTag());
                new IdentyMatcher(getContext(), matchedResult, matchingResult).show();
            }
        };

        indexFingerImage = findViewById(R.id.index_finger);
        middleFingerImage = findViewById(R.id.middle_finger);
        ringFingerImage = findViewById(R.id.ring_finger);
        littleFingerImage = findViewById(R.id.little_finger);

        // One shared handler serves all four views and tells them apart only by tag.
        indexFingerImage.setOnClickListener(listener);
        middleFingerImage.setOnClickListener(listener);
        ringFingerImage.setOnClickListener(listener);
        littleFingerImage.setOnClickListener(listener);
        
        findViewById(R.id.closePopupBtn).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Dismisses without touching retakeRequested, unlike the retake button below.
				dismiss();
			}
		});

        // Clears click handlers and recycles the shown bitmaps before notifying the callback. Each
        // step swallows its exceptions, so onDialogDismissed is still reached, and each bitmap is
        // recycled on its own, so a slot without one skips only itself. One example is a hidden
        // slot whose drawable is not a BitmapDrawable.
        setOnDismissListener(new OnDismissListener() {

            public void onDismiss(DialogInterface arg0) {
                try {
                    // These unhooks share one try, so an exception partway through skips the rest
                    // of them but not the recycling below.
                    indexFingerImage.setOnClickListener(null);
                    middleFingerImage.setOnClickListener(null);
                    ringFingerImage.setOnClickListener(null);
                    littleFingerImage.setOnClickListener(null);

                    findViewById(R.id.retake_yes).setOnClickListener(null);
                } catch(Exception exc){}

                try { ((BitmapDrawable)indexFingerImage.getDrawable()).getBitmap().recycle(); } catch(Exception e){}
                try { ((BitmapDrawable)middleFingerImage.getDrawable()).getBitmap().recycle(); } catch(Exception e){}
                try { ((BitmapDrawable)ringFingerImage.getDrawable()).getBitmap().recycle(); } catch(Exception e){}
                try { ((BitmapDrawable)littleFingerImage.getDrawable()).getBitmap().recycle(); } catch(Exception e){}
                // Qualified with EnrollFingersDialog.this because the local click listener shadows
                // the DialogCallback field.
                EnrollFingersDialog.this.listener.onDialogDismissed();

            }
        });
        
        findViewById(R.id.retake_yes).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
                // Static flag set before dismiss so the callback fired by the dismiss listener can
                // see that a retake was requested.
                FingerActivity.retakeRequested = true;
				dismiss();
			}
		});
        
        // A key mapped to null counts as absent, so the slot is hidden instead of dereferencing a
        // null result.
        if ( resultsByFinger.containsKey(new Pair(hand, Finger.INDEX)) && (resultsByFinger.get(new Pair(hand, Finger.INDEX)) != null)) {
        	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.INDEX));
        	
            Mat image = result.getImage();
            // A Mat with zero rows or columns gets no bitmap and no tag, but its NFIQ text is
            // still set and onImageShown still runs.
            if (image != null && Mat.n_rows(image.nativeObj) > 0 && Mat.n_cols(image.nativeObj) > 0)
            {
                image = new Mat();
                if(result.getImage() != null) {
                    image = result.getImage();
                }

                if ( (Mat.n_rows(image.nativeObj) > 0) && (Mat.n_cols(image.nativeObj) > 0) ) {
                    indexFingerImage.setImageBitmap(com.sysabex.ImageUtils.matToBitmap(image, result.getBitmapOptions()));
                    // This tag is the map key the click handler uses to find this finger's
                    // results.
                    indexFingerImage.setTag(new Pair(hand, Finger.INDEX));
                }
            }	
            // Runs whenever a result exists, whether or not its image was drawn.
            result.onImageShown();
            
            ((TextView)findViewById(R.id.index_finger_nfig_score)).setText(Html.fromHtml(result.getNfiqScoreHtml()));
        } else {
        	// INVISIBLE rather than GONE, so the empty slot keeps its space in the layout.
        	findViewById(R.id.index_layout).setVisibility(View.INVISIBLE);
        	indexFingerImage.setVisibility(View.INVISIBLE);
        }
        
        // Same steps as the index slot, applied to the middle finger.
        if ( resultsByFinger.containsKey(new Pair(hand, Finger.MIDDLE)) && (resultsByFinger.get(new Pair(hand, Finger.MIDDLE)) != null)) {
        	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.MIDDLE));
            Mat image = result.getImage();
            if (image != null && Mat.n_rows(image.nativeObj) > 0 && Mat.n_cols(image.nativeObj) > 0)
            {
                image = new Mat();
                if(result.getImage() != null) {
                    image = result.getImage();
                }

                if ( (Mat.n_rows(image.nativeObj) > 0) && (Mat.n_cols(image.nativeObj) > 0) ) {
                    middleFingerImage.setImageBitmap(com.sysabex.ImageUtils.matToBitmap(image, result.getBitmapOptions()));
                    middleFingerImage.setTag(new Pair(hand, Finger.MIDDLE));
                }
            }	
            result.onImageShown();
            
            ((TextView)findViewById(R.id.middle_finger_nfig_score)).setText(Html.fromHtml(result.getNfiqScoreHtml()));
        } else {
        	findViewById(R.id.middle_layout).setVisibility(View.INVISIBLE);
        	middleFingerImage.setVisibility(View.INVISIBLE);
        }
        
        // Same steps as the index slot, applied to the ring finger.
        if ( resultsByFinger.containsKey(new Pair(hand, Finger.RING)) && (resultsByFinger.get(new Pair(hand, Finger.RING)) != null)) {
        	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.RING));
            Mat image = result.getImage();
            if (image != null && Mat.n_rows(image.nativeObj) > 0 && Mat.n_cols(image.nativeObj) > 0)
            {
                image = new Mat();
                if(result.getImage() != null) {
                    image = result.getImage();
                }

                if ( (Mat.n_rows(image.nativeObj) > 0) && (Mat.n_cols(image.nativeObj) > 0) ) {
                    ringFingerImage.setImageBitmap(com.sysabex.ImageUtils.matToBitmap(image, result.getBitmapOptions()));
                    ringFingerImage.setTag(new Pair(hand, Finger.RING));
                }
            }	
            result.onImageShown();
            ((TextView)findViewById(R.id.ring_finger_nfig_score)).setText(Html.fromHtml(result.getNfiqScoreHtml()));
        } else {
        	findViewById(R.id.ring_layout).setVisibility(View.INVISIBLE);
        	ringFingerImage.setVisibility(View.INVISIBLE);
        }
        
        // Same steps as the index slot, applied to the little finger.
        if ( resultsByFinger.containsKey(new Pair(hand, Finger.LITTLE)) && (resultsByFinger.get(new Pair(hand, Finger.LITTLE)) != null)) {
        	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.LITTLE));
            
            Mat image = result.getImage();
            if (image != null && Mat.n_rows(image.nativeObj) > 0 && Mat.n_cols(image.nativeObj) > 0)
            {
                image = new Mat();
                if(result.getImage() != null) {
                    image = result.getImage();
                }

                if ( (Mat.n_rows(image.nativeObj) > 0) && (Mat.n_cols(image.nativeObj) > 0) ) {
                    littleFingerImage.setImageBitmap(com.sysabex.ImageUtils.matToBitmap(image, result.getBitmapOptions()));
                    littleFingerImage.setTag(new Pair(hand, Finger.LITTLE));
                }
            }	
            result.onImageShown();
            
            ((TextView)findViewById(R.id.little_finger_nfig_score)).setText(Html.fromHtml(result.getNfiqScoreHtml()));
        } else {
        	findViewById(R.id.little_layout).setVisibility(View.INVISIBLE);
        	littleFingerImage.setVisibility(View.INVISIBLE);
        }
        
        // Index finger
        if (resultsByFinger.containsKey(new Pair(hand, Finger.INDEX)) && 
        		(resultsByFinger.get(new Pair(hand, Finger.INDEX)) != null)) {
        	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.INDEX));
         
        	// This second pass overwrites the NFIQ text set above; when the secondary map holds
        	// the finger, its HTML is appended, so primary "A" and secondary "B" show as "AB".
        	String text = result.getNfiqScoreHtml();
        	if (secondaryResultsByFinger != null && secondaryResultsByFinger.containsKey(new Pair(hand, Finger.INDEX))) {
        		com.sysabex.FingerCaptureResult secondaryResult = secondaryResultsByFinger.get(new Pair(hand, Finger.INDEX));
        		text = result.getNfiqScoreHtml() + secondaryResult.getNfiqScoreHtml();
        	}         
            ((TextView)findViewById(R.id.index_finger_nfig_score)).setText(Html.fromHtml(text));            
        }
        
        // Middle finger
        if ( resultsByFinger.containsKey(new Pair(hand, Finger.MIDDLE)) && (resultsByFinger.get(new Pair(hand, Finger.MIDDLE)) != null)) {
        	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.MIDDLE));
            
        	String text = result.getNfiqScoreHtml();
        	// Same merge as for the index finger: primary HTML first, secondary appended only when
        	// its key is present.
        	if (secondaryResultsByFinger != null && secondaryResultsByFinger.containsKey(new Pair(hand, Finger.MIDDLE))) {
        		com.sysabex.FingerCaptureResult secondaryResult = secondaryResultsByFinger.get(new Pair(hand, Finger.MIDDLE));
        		text = result.getNfiqScoreHtml() + secondaryResult.getNfiqScoreHtml();
        	}           
            ((TextView)findViewById(R.id.middle_finger_nfig_score)).setText(Html.fromHtml(text));
        } 
        
        // Ring finger
        if ( resultsByFinger.containsKey(new Pair(hand, Finger.RING)) && (resultsByFinger.get(new Pair(hand, Finger.RING)) != null)) {
        	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.RING));
            
        	String text = result.getNfiqScoreHtml();
        	if (secondaryResultsByFinger != null && secondaryResultsByFinger.containsKey(new Pair(hand, Finger.RING))) {
        		com.sysabex.FingerCaptureResult secondaryResult = secondaryResultsByFinger.get(new Pair(hand, Finger.RING));
        		text = result.getNfiqScoreHtml() + secondaryResult.getNfiqScoreHtml();
        	}           
        	((TextView)findViewById(R.id.ring_finger_nfig_score)).setText(Html.fromHtml(text));
        } 
        
        // Little finger
        if ( resultsByFinger.containsKey(new Pair(hand, Finger.LITTLE)) && (resultsByFinger.get(new Pair(hand, Finger.LITTLE)) != null)) {
        	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.LITTLE));
        	String text = result.getNfiqScoreHtml();
        	if (secondaryResultsByFinger != null && secondaryResultsByFinger.containsKey(new Pair(hand, Finger.LITTLE))) {
        		com.sysabex.FingerCaptureResult secondaryResult = secondaryResultsByFinger.get(new Pair(hand, Finger.LITTLE));
        		text = result.getNfiqScoreHtml() + secondaryResult.getNfiqScoreHtml();
        	}                   
            ((TextView)findViewById(R.id.little_finger_nfig_score)).setText(Html.fromHtml(text));
        }         
        
        // Scores are filled only when showScores is set; otherwise all four score views are
        // removed from the layout.
        if (showScores) {
            // Index finger
            if (resultsByFinger.containsKey(new Pair(hand, Finger.INDEX)) && 
            		(resultsByFinger.get(new Pair(hand, Finger.INDEX)) != null)) {
            	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.INDEX));            		
                ((TextView)findViewById(R.id.index_finger_score)).setText(Html.fromHtml(result.getScoreHtml(detailed)));
            }
            
            // Middle finger
            if ( resultsByFinger.containsKey(new Pair(hand, Finger.MIDDLE)) && (resultsByFinger.get(new Pair(hand, Finger.MIDDLE)) != null)) {
            	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.MIDDLE));            	
                ((TextView)findViewById(R.id.middle_finger_score)).setText(Html.fromHtml(result.getScoreHtml(detailed)));
            } 
            
            // Ring finger
            if ( resultsByFinger.containsKey(new Pair(hand, Finger.RING)) && (resultsByFinger.get(new Pair(hand, Finger.RING)) != null)) {
            	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.RING));            	        	
               ((TextView)findViewById(R.id.ring_finger_score)).setText(Html.fromHtml(result.getScoreHtml(detailed)));
            } 
            
            // Little finger
            if ( resultsByFinger.containsKey(new Pair(hand, Finger.LITTLE)) && (resultsByFinger.get(new Pair(hand, Finger.LITTLE)) != null)) {
            	com.sysabex.FingerCaptureResult result = resultsByFinger.get( new Pair(hand, Finger.LITTLE));            	        	
            	((TextView)findViewById(R.id.little_finger_score)).setText(Html.fromHtml(result.getScoreHtml(detailed)));            }         
        } else {
            // GONE, unlike the hidden finger slots, frees the score views' space entirely.
            findViewById(R.id.index_finger_score).setVisibility(View.GONE);
            findViewById(R.id.middle_finger_score).setVisibility(View.GONE);
            findViewById(R.id.ring_finger_score).setVisibility(View.GONE);
            findViewById(R.id.little_finger_score).setVisibility(View.GONE); 
        }
    }
}
