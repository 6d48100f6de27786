/*
 * Base for banners that a subclass describes by a layout id. inflateView inflates that layout only
 * when canInflate allows it, then passes the view to onViewInflated; show adds the result to a
 * container. For DOWN and UP modes, when ScreenUtils.isAnimationEnabled returns true, show also
 * schedules a 500 ms slide by the view's own height, down or up. DelayedAnimationStarter starts
 * that slide 20 seconds later. The lifecycle hooks onCreate, onResume and onPause do nothing here.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideBannerBase {
    ViewHost host = null;
    boolean animated = false;

    
    public View inflateView(final LayoutInflater inflater) {
        View content = null;
        final int layoutId = getLayoutId();
        if(canInflate() && inflater != null) {
            // Inflated with no parent, so the container's default layout params apply once show
            // adds the view.
            content = inflater.inflate(layoutId, null);
            if(content != null) {
                // The hook's boolean result is ignored; the view is returned either way.
                onViewInflated(content);
            }
        }

        return(content);
    }
    
    protected void onCreate(Activity activity) { }
    
    protected abstract boolean canInflate();

    protected abstract boolean onViewInflated(View view); 
    
    protected abstract int getLayoutId();

    protected void onResume(Activity activity) { }
    
    protected void onPause(Activity activity) { }


    public boolean show(final Activity activity, final ViewGroup container,
                        final ContentLoadMode mode) {
        boolean result = false;
        
        // Returns false with no side effects when the activity or container is null or nothing was
        // inflated.
        if((activity != null) && (container != null)) {
            View content = inflateView(activity.getLayoutInflater());
            
            if(content != null) {
                container.addView(content);

                result = true;
                
                switch(mode) {
                    case DOWN: {
                        if(ScreenUtils.isAnimationEnabled(activity)) {
                            // Handler() binds to the calling thread's Looper, so show must run on
                            // a thread that has one.
                            final Handler handler = new Handler();
                            // Y moves from 0 to 1.0 of the view's own height, so a 60 px banner
                            // slides 60 px down over 500 ms.
                            final TranslateAnimation anim =
                                      new TranslateAnimation(
                                                Animation.RELATIVE_TO_SELF, 0.0F,
                                                Animation.RELATIVE_TO_SELF,	0.0f,
                                                Animation.RELATIVE_TO_SELF, 0.0F,
                                                Animation.RELATIVE_TO_SELF, 1.0F);

                            anim.setDuration(500L);
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(
                                      new ViewAnimationListener(content));

                            // The animation starts only after 20000 ms, and only if the view still
                            // exists then and is not GONE.
                            handler.postDelayed(
                                      new DelayedAnimationStarter(content, anim),
                                      20000L);
                       }
                    }
                    break;
    
                    case UP: {
                        if(ScreenUtils.isAnimationEnabled(activity)) {
                            final Handler handler = new Handler();
                            // Same as DOWN except the end Y is -1.0, so the view slides up by its
                            // own height.
                            final TranslateAnimation anim =
                                      new TranslateAnimation(
                                                Animation.RELATIVE_TO_SELF, 0.0f,
                                                Animation.RELATIVE_TO_SELF, 0.0f,
                                                Animation.RELATIVE_TO_SELF, 0.0f,
                                                Animation.RELATIVE_TO_SELF, -1.0f);
                            anim.setDuration(500L);
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(
                                      new ViewAnimationListener(content));

                            handler.postDelayed(
                                      new DelayedAnimationStarter(content, anim),
                                      20000L);
                       }
                    }
                    break;
    
                    // Any other mode adds the view without animation and still returns true.
                    default:
                     	break;
                }
            }
        }
        
        return(result);
    }
}
