package com.sysabex.c;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Pair;

import com.sysabex.ResultStore;

import java.lang.ref.WeakReference;

/**
 * Stores the first result's score under its (mid, itemId) pair, then broadcasts RESULT with that
 * mid.
 */
public final class SendMidBroadcastTask extends AsyncTask< com.sysabex.CaptureResult, Integer, com.sysabex.CaptureResult >{

	private ResultStore holder;
	private WeakReference<Activity> activityRef = null;

	private String taskName = "CalculateNFIQAsync";

	public SendMidBroadcastTask(Activity activity, ResultStore holder){
		// A weak reference lets the activity be collected while the task is still running.
		activityRef = new WeakReference<Activity>(activity);
		this.holder = holder;
	}

	
	// OnPreExecute method.
	protected void onPreExecute(){

	}

	// DoInBackground method is called automatically once onPreExecute method is executed.
	protected com.sysabex.CaptureResult doInBackground(com.sysabex.CaptureResult... item){
		try{
			item[0].printStackTrace();
			try{
				// Runs on the background thread; any failure here is printed and the broadcast
				// still follows.
				holder.scores.put(
					new Pair<>(
						item[0].getMid(),
						item[0].getItemId()
					),
					item[0].getScore()
				);
			} catch(Exception e2) {
				e2.printStackTrace();
			}
		} catch(Exception e){

		}

		// Returned whatever happened above, so onPostExecute always gets the item.
		return item[0];
	}

	// OnProgressUpdate method is called while background thread is executing.
	protected void onProgressUpdate(Integer... value){

	}

	// onPostExecute method is called automatically once the long running task executed in background gets completed.
	protected void onPostExecute(com.sysabex.CaptureResult item){
		Activity activity = activityRef.get();
		// The activity may already have been collected
		if (activity == null) {
			return;
		}

		Intent intent = new Intent(com.sysabex.BroadcastActions.RESULT);

		intent.putExtra("mid", item.getMid());
		intent.setPackage(activity.getPackageName());
		// Broadcast limited to this app's own package
		activity.sendBroadcast(intent);
	}

}
