/*
 * Worker that drains IconLoadController's pending queue while holding its own monitor, the same
 * lock requestIcon takes when adding. For each request, it posts a CachedIconDeliveryTask when the
 * cache already has the icon. Otherwise it reads the drawable from the controller's typed array,
 * caches it and posts an IconDeliveryTask. If the array was recycled or collected, it is first
 * reloaded from the weakly held context.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderTask implements Runnable {
	final IconLoadController owner;
	
	IconLoaderTask(final IconLoadController owner) {
		super();
		this.owner = owner;
		return;
	}
	
	
	@Override
	public final void run() {
		synchronized(this) {
			while(owner.pendingRequests.size() > 0) {
				final IconRequest request = 
				  (IconRequest)owner.pendingRequests.remove(0);
				
				if(request != null) {
					Drawable icon = null;
					if((owner.cache.hasIcon(request.position)) &&
					   (owner.cache.getIcon(request.position) != null)) {
						owner.handler.post(new CachedIconDeliveryTask(this, request));
					} else {
				    	Context context = null;
						if(owner.contextRef != null) {
				    		context = (Context)owner.contextRef.get();
						}

						TypedArray icons = null;
						if(owner.iconArrayRef != null) {
							icons = (TypedArray)owner.iconArrayRef.get();
						}

						if((icons == null) && (context != null)) {
							owner.reloadIcons(context.getResources());
				    		if(owner.iconArrayRef != null) {
								icons = (TypedArray)owner.iconArrayRef.get();
							}
				    	}

				    	// Positions must lie in [0, 16777215) and below the array's length.
				    	// Requests outside that range, or with no context or array available, are
				    	// dropped without any callback.
				    	if(context != null && icons != null &&
				    	   ((request != null) &&
				    	    ((request.position >= 0) && (request.position < 16777215)))) {
				    		if(request.position < icons.length()) {
				    			try {
				    				icon = icons.getDrawable(request.position);
				    				if(icon != null) {
				    					owner.cache.putIcon(request.position, icon);
				    					owner.handler.post(
				    					  new IconDeliveryTask(this, request, icon));
				    				}		    				
				    			} catch(Resources.NotFoundException e) {
				    				//Disregard resource errors
				    			}
				    		}
				    	}
				    }
				}
			}
		}
		
		return;
	}
}
