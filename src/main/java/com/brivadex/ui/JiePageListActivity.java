/*
 * Adds paging to the list screen. A hidden progress footer sits under the list, and when a scroll
 * ends with the last row's bottom inside the list, the next page loads on a background thread. The
 * page number advances by pageCount before the load and is taken back if it fails. isLoading
 * blocks overlapping loads, and isLoadComplete, set by the subclass, stops paging.
 */
package com.brivadex.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.brivadex.hotdramasjp.R;
import com.brivadex.utils.JieCheckNetwork;
import com.brivadex.utils.JieTrace;

public abstract class JiePageListActivity extends JieListActivity{
	private View listProgress;
	private float lastOffset;
	private float lastPosition;

	public int currentPage = 0;
	public int pageCount = 1;
	public boolean isLoadComplete = false;

	private boolean isLoading = false;

	 @Override
	public void setListView(){
    	// super creates the loader and starts the first load; after that listView must be present,
    	// because the footer is added to it.
    	super.setListView();
    	
    	listProgress = getLayoutInflater().inflate(R.layout.jie_cell_progress, null);
    	listView.addFooterView(listProgress);
		listProgress.setVisibility(View.INVISIBLE);
		
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {  
		    @Override  
		    public void onScrollStateChanged(AbsListView view, int scrollState) {  
		        int position = listView.getFirstVisiblePosition();
		        View v = listView.getChildAt(0);
		        int top = (v == null) ? 0 : v.getTop();
		        
		        if (lastPosition < position) {
		        	
		        } else if (lastPosition == position) {
		        	
		        }  
		        
		        lastPosition = position;  
		        lastOffset = top;  
		        
		        // There is only a default branch, so every change of scroll state, including the
		        // end of a scroll, runs the check below.
		        switch (scrollState) {  
		        default:  
		            // load the next page once the last row is fully visible
		            if (listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1)){  
		                    if ((listView.getChildAt(listView.getChildCount()- 1).getBottom() <= listView.getHeight())&&(!isLoading)) {
		                    	if(!isLoadComplete){
		                    		listProgress.setVisibility(View.VISIBLE);
		                    		// With currentPage 0 and pageCount 1, this requests page 1;
		                    		// returnFail subtracts the same step if the load does not
		                    		// finish.
		                    		currentPage+=pageCount;
		                    		JieTrace.trace(""+currentPage);
		                    		loadNextData();
		                    	}
		                    }  
		            }
		            break;  
		        }   
		    }  

		    @Override  
		    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {  
		              
		    }  
		});  		
	}
	 
	 private Runnable returnRes = new Runnable() {  
	  
	        @Override  
	        public void run() {  
	        	
	        	loadNextDataComplete(listView);
	        	
	            listProgress.setVisibility(View.INVISIBLE);  
	            isLoading = false;
	            // Once the subclass marks the last page loaded, the footer is removed for good and
	            // the scroll check stops asking for pages.
	            if(isLoadComplete){
	            	listView.removeFooterView(listProgress);
	            }
	        }  
	    };  
	    
	    // A page that did not load is asked for again on the next scroll to the bottom.
	    private Runnable returnFail = new Runnable() {
	        @Override
	        public void run() {
	            currentPage-=pageCount;
	            listProgress.setVisibility(View.INVISIBLE);
	            isLoading = false;
	        }
	    };
	    
	    private void loadNextData(){
	    	// When offline nothing starts, and returnFail takes back the page step and the footer.
	    	if (JieCheckNetwork.isOnline(this)) {
	    		// Set on the UI thread before the thread starts, so scroll events during the load
	    		// cannot start a second one.
	    		isLoading = true;
	    		new Thread() {
	                public void run() {
	                    try {
	                    	// Runs off the UI thread; any exception it throws routes to returnFail
	                    	// instead of returnRes, and both of those then run on the UI thread.
	                    	loadingNextData();
	                    	
	                    	runOnUiThread(returnRes);
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                        runOnUiThread(returnFail);
	                    }
	                }
	            }.start();
	        }
	    	else{
	    		returnFail.run();
	    	}
	    }
	    
	    public abstract void loadingNextData();
	    public abstract void loadNextDataComplete(ListView listView);
}
