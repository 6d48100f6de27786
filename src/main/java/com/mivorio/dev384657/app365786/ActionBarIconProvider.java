/*
 * Computes once per instance whether home-as-up applies: true unless backSetting is "none" and the
 * activity has no parent; later calls return the cached result, even for different arguments.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;

public final class ActionBarIconProvider {
    private boolean homeAsUp;
    private boolean resolved;

    public final boolean shouldUseHomeAsUp(Activity activity, String backSetting) {
        if (!this.resolved) {
            this.homeAsUp = !"none".equals(backSetting) || ActionBarHelper.findParent(activity) != null;
            this.resolved = true;
        }
        return this.homeAsUp;
    }
}
