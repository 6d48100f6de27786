/*
 * Posted by IconLoaderTask when the cache already holds an icon. On the handler's thread it reads
 * the cache again and calls the request's callback only when both the callback and that icon are
 * non-null.
 */
package com.mivorio.dev384657.app365786;

import android.graphics.drawable.Drawable;

final class CachedIconDeliveryTask implements Runnable {
	final IconLoaderTask loader;
	final IconRequest request;


    CachedIconDeliveryTask(final IconLoaderTask loader, 
                           final IconRequest request) {
        super();

        this.loader = loader;
        this.request = request;
        return;
    }


	@Override
	public final void run() {
		if(request.callback != null) {
			final Drawable icon = loader.owner.cache.getIcon(request.position);
			
			if(icon != null) {
				request.callback.onIconLoaded(icon);
			}
		}
		
		return;
	}
}
