package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The ad banners, which show nothing by design: the ad network is not rebuilt.
 */
public final class AdHelper {
    public static void initAds(Activity activity) {
        ActivityLifecycleHelper.attach(activity,
                (ViewGroup) activity.findViewById(R.id.contentLayout), ContentLoadMode.NONE,
                false, new NullSlideBanner(), new NoOpBannerOne(), new NoOpBannerTwo(),
                new NoOpBannerThree());
    }
}
