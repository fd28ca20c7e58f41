/*
 * Runs subclass-supplied list loading on a worker thread behind a progress dialog. The thread
 * dismisses the dialog when done, and that dismissal triggers loadDataComplete; item taps go to
 * onItemClick.
 */
package com.brivadex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brivadex.hotdramasjp.R;

public abstract class JieListViewLoader {
	
	private Activity act;
	private ListView listView;
	private ProgressDialog progressDialog;
	
	public JieListViewLoader(Activity act, ListView listView){
		this.act = act;
		this.listView = listView;
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Forwards only the position and this loader's list; the clicked view and row id
				// are dropped.
				JieListViewLoader.this.onItemClick(JieListViewLoader.this.listView, position);
			}
		});
	}
	
	public abstract void onItemClick(ListView listView, int position);
	public abstract void loadingData();
	public abstract void loadDataComplete(ListView listView);
	
	public void loadData(String message){
		// When offline nothing happens: no dialog, no thread and no callbacks.
		if(JieCheckNetwork.isOnline(act)){
			
			progressDialog = ProgressDialog.show(act, act.getResources().getText(R.string.app_name), message);
			new Thread() {				
				
			    @Override
			    public void run() {
			    	try{
			    		loadingData();
			    	}catch (Exception e) {
						e.printStackTrace();
					}finally{
						// Runs even when loadingData throws, so loadDataComplete is still reached
						// after a failed load.
						progressDialog.dismiss();
					}
			    }
			  }.start();
			  
			  progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Reached only through this dismiss listener, after the worker thread
					// dismisses the dialog.
					loadDataComplete(listView);
				}
			  });
		}
	}

}
