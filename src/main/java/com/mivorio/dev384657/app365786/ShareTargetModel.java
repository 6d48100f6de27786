package com.mivorio.dev384657.app365786;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The share intent of a named model and the activities that take it.
 */
final class ShareTargetModel {
    private static final HashMap<String, ShareTargetModel> models = new HashMap<String, ShareTargetModel>();
    Context context;
    Intent intent;
    List<ResolveInfo> targets = new ArrayList<ResolveInfo>();

    static synchronized ShareTargetModel get(Context context, String name) {
        ShareTargetModel model = models.get(name);
        if (model == null) {
            model = new ShareTargetModel();
            models.put(name, model);
        }
        model.context = context.getApplicationContext();
        return model;
    }

    final void setIntent(Intent intent) {
        this.intent = intent;
        targets = context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * The share intent aimed at the target whose index is itemId, or null where there is none.
     */
    final Intent intentFor(int itemId) {
        if (intent == null || itemId < 0 || itemId >= targets.size()) {
            return null;
        }
        ActivityInfo target = targets.get(itemId).activityInfo;
        return new Intent(intent).setComponent(new ComponentName(target.packageName, target.name));
    }
}
