/*
 * Keeps, for each running screen, the content layouts and banners it was given, in the order they
 * were attached, and forwards resume and pause to each of them; handleDestroy drops the screen's
 * list.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Puts the content layouts and banners into a screen and forwards its lifecycle to them.
 */
public final class ActivityLifecycleHelper {
    /**
     * Weak keys: a screen that is gone is not kept alive by its entry, even if handleDestroy never
     * ran for it.
     */
    private static final WeakHashMap<Activity, ArrayList<SlideBannerBase>> parts =
            new WeakHashMap<Activity, ArrayList<SlideBannerBase>>();

    static void attach(Activity activity, ViewGroup container, ContentLoadMode mode,
            boolean animated, SlideBannerBase... add) {
        // A later attach for the same screen appends to its list; CommonScreen attaches four
        // layouts, then four banners.
        ArrayList<SlideBannerBase> list = parts.get(activity);
        if (list == null) {
            list = new ArrayList<SlideBannerBase>();
            parts.put(activity, list);
        }
        for (SlideBannerBase part : add) {
            // Each part gets the flag, is created and shown in the container before it joins the
            // list, so later resume and pause calls reach it.
            part.animated = animated;
            part.onCreate(activity);
            part.show(activity, container, mode);
            list.add(part);
        }
    }

    public static void setupContentLayout(Activity activity, LinearLayout contentLayout,
            ContentLoadMode mode, boolean animated) {
        attach(activity, contentLayout, mode, animated, new NoHeaderLayout(),
                new NoFooterLayout(), new NoLoadingLayout(), new NoEmptyLayout());
    }

    public static void handleResume(Activity activity) {
        if (parts.get(activity) != null) {
            for (SlideBannerBase part : parts.get(activity)) {
                part.onResume(activity);
            }
        }
    }

    public static void handlePause(Activity activity) {
        if (parts.get(activity) != null) {
            for (SlideBannerBase part : parts.get(activity)) {
                part.onPause(activity);
            }
        }
    }

    public static void handleDestroy(Activity activity) {
        // Removing the list ends forwarding; later resume or pause calls for this screen find no
        // list and do nothing.
        parts.remove(activity);
    }

    /**
     * The layouts and banners of this app have no start, back or background work of their own:
     * the ad network is not rebuilt.
     */
    public static void handleStart(Activity activity) {
    }

    public static void handleBackPressed(Activity activity) {
    }

    public static void stopBackgroundWork() {
    }
}
