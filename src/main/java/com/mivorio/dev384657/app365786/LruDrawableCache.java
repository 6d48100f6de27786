/*
 * Implements DrawableCache on a Picasso LruCache of bitmaps, keyed by the index as a decimal
 * string. putIcon stores a BitmapDrawable's bitmap as is and draws any other drawable into a
 * bitmap at its intrinsic size. getIcon wraps a cached bitmap in a new BitmapDrawable, which needs
 * the resources of the weakly held context.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
    private WeakReference contextRef = null;
    private final LruCache memoryCache;

    public LruDrawableCache(final Context context) {
        super();

        memoryCache = new LruCache(context);
        contextRef = new WeakReference(context);
        return;
    }
    
    @Override
    public final Drawable getIcon(final int index) {
    	final String name = Integer.toString(index);
        final Bitmap bitmap = memoryCache.get(name);
        Resources resources = null;
        
        if(contextRef != null) {
        	final Context context = (Context)contextRef.get();
        	if(context != null) {
        		resources = context.getResources();
        	}
        }
        
        // Once the context has been collected, a cached bitmap is still reported as null here,
        // while hasIcon keeps returning true.
        return(((bitmap != null) && (resources != null)) ?
               new BitmapDrawable(resources, bitmap) : null);
    }
    
    @Override
    public final void putIcon(final int index, final Drawable icon) {
    	final String name = Integer.toString(index);
    	Bitmap bitmap = null;
    	
    	if(icon instanceof BitmapDrawable) {
    		bitmap = ((BitmapDrawable)icon).getBitmap();
    	} else {
    		// A size that is not positive is raised to 1; a drawable reporting width -1 and height
    		// 40 becomes a 1×40 bitmap.
    		final int width =
    				(icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 1);
    		final int height =
    				(icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 1);

	    	bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    	final Canvas canvas = new Canvas(bitmap);

	    	// Bounds are set to the whole canvas so the drawable fills the bitmap; this changes
	    	// the drawable's own bounds.
	    	icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	    	icon.draw(canvas);
    	}
    	
    	if(bitmap != null) {
        	memoryCache.set(name, bitmap);
    	}
    	
    	return;
    }
    
    @Override
    public final boolean hasIcon(final int iconIndex) { 
    	return(memoryCache.get(Integer.toString(iconIndex)) != null);
    }
}
