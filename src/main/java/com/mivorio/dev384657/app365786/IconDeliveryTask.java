/*
 * Hands a freshly loaded icon to the request's callback. IconLoaderTask posts it to the
 * controller's handler, so the callback runs on that handler's thread; a null callback is skipped.
 */
package com.mivorio.dev384657.app365786;

import android.graphics.drawable.Drawable;

final class IconDeliveryTask implements Runnable {
	final IconLoaderTask loader;
	final IconRequest request;
	final Drawable icon;


    IconDeliveryTask(final IconLoaderTask loader, 
                     final IconRequest request,
                     final Drawable icon) {
        super();

        this.loader = loader;
        this.request = request;
        this.icon = icon;
        return;
    }


	@Override
	public final void run() {
		if(request.callback != null) request.callback.onIconLoaded(icon);
		
		return;
	}
}
