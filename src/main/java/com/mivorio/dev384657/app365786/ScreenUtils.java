package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.provider.Settings;

public final class ScreenUtils {
    /**
     * False when the user has turned animations off in the system settings.
     */
    public static boolean isAnimationEnabled(Activity activity) {
        return Settings.Global.getFloat(activity.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }
}
