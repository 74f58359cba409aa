package com.sysabex.c;

import android.os.AsyncTask;

import com.sysabex.WSQCompression;
import com.sysabex.enums.Template;

/**
 * Runs processTemplates off the UI thread on the first CaptureResult given to execute, then
 * notifies the listener.
 */
public final class NfiqCalculateTask extends AsyncTask< com.sysabex.CaptureResult, Integer, com.sysabex.CaptureResult >{

	private boolean done;
	private Template[] templates;
	private WSQCompression compression;
	private String taskName = "CalculateNFIQAsync";

	private CompletionListener listener;

	public NfiqCalculateTask(
		Template[] templates,
		WSQCompression compression,
		CompletionListener listener
	){
		this.templates = templates;
		this.compression = compression;
		this.done = false;
		this.listener = listener;
	}

	
	// OnPreExecute method.
	protected void onPreExecute(){

	}

	// DoInBackground method is called automatically once onPreExecute method is executed.
	protected com.sysabex.CaptureResult doInBackground(com.sysabex.CaptureResult... item){
		try {
	    	  item[0].processTemplates(
	    	  	this.templates,
		    	this.compression,
		    	false
	    	);
	    } catch (Exception e){

	    }
	    
	    // Returned even if processTemplates throws, so onPostExecute and the listener still run.
	    return item[0];
	}

	// OnProgressUpdate method is called while background thread is executing.
	protected void onProgressUpdate(Integer... value){

	}

	// onPostExecute method is called automatically once the long running task executed in background gets completed.
	protected void onPostExecute(com.sysabex.CaptureResult item){
		// AsyncTask calls this on the UI thread.
		listener.onComplete();
	}

}
