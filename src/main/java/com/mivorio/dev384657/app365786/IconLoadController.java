package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Owns the request queue, worker task and thread, and the icon array that IconLoaderTask reads
 * from.
 */
public final class IconLoadController {
	private int iconArrayResId = 0;
    final DrawableCache cache;
    final Handler handler = new Handler();
    final ArrayList pendingRequests;
	final IconLoaderTask loaderTask = new IconLoaderTask(this);
    Thread loaderThread = null;
    WeakReference iconArrayRef = null;
    WeakReference contextRef = null;
	

    IconLoadController(final DrawableCache cache, final Context context) {
    	this.cache = cache;
    	this.pendingRequests = new ArrayList();
    	
    	iconArrayResId = R.array.activity_000_icons;
    	contextRef = new WeakReference(context);
		Resources resources = context.getResources();
		if(resources != null) {
			// Held weakly. If the array is collected, the worker obtains it again through
			// reloadIcons.
			iconArrayRef = new WeakReference(resources.obtainTypedArray(iconArrayResId));
		}

    	loaderThread = new Thread(loaderTask);
    }
    
    /**
     * Queues the icon at position for the callback. The loader drains the whole queue under its
     * monitor, so a queue found empty there means no drain is pending, and a thread is started.
     */
    public final void requestIcon(final int position, final IconCallback callback) {
    	final IconRequest request = new IconRequest(this);
    	request.position = position;
    	request.callback = callback;
    	final boolean idle;
    	synchronized(loaderTask) {
    		idle = pendingRequests.isEmpty();
    		pendingRequests.add(request);
    	}
    	if(idle) {
    		// A thread that has run once cannot be started again.
    		if(loaderThread.getState() != Thread.State.NEW) {
    			loaderThread = new Thread(loaderTask);
    		}
    		loaderThread.start();
    	}
    	return;
    }

    public final void recycleIcons() {
    	if(iconArrayRef != null) {
    		final TypedArray iconArray = (TypedArray)iconArrayRef.get();
    		if(iconArray != null) iconArray.recycle();
    		// A recycled array cannot be read again, so the worker obtains a new one.
    		iconArrayRef = null;
    	}
    	
    	return;
    }
    
    /**
     * Recycles the current array before obtaining a new one. With null resources, only the recycle
     * happens.
     */
    public final void reloadIcons(final Resources resources) {
    	recycleIcons();
    	if(resources != null) {
    		iconArrayRef = new WeakReference(resources.obtainTypedArray(iconArrayResId));
    	}
    	
    	return;
    }
}
