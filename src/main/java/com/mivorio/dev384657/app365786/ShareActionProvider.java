/*
 * Rebuilds the Share submenu each time it is prepared, from the named ShareTargetModel, with one
 * item per resolved target carrying its label and icon. The item id is the target's index, the
 * same number ShareTargetModel.intentFor takes to aim the share intent at that app.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * The Share item's submenu: one item for each app that takes the share intent, its id the app's
 * index in the model.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    String modelName;
    ShareAvailability shareAvailability;
    final VisibilityCheck visibility = new ShareVisibilityCallback(this, (byte) 0);

    public ShareActionProvider(Context context, String modelName) {
        super(context);
        this.context = context;
        this.modelName = modelName;
    }

    @Override
    public final View onCreateActionView() {
        // No custom action view; the item works through its submenu.
        return null;
    }

    @Override
    public final boolean hasSubMenu() {
        return true;
    }

    @Override
    public final void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first so that repeated prepares do not pile up duplicate items.
        subMenu.clear();
        PackageManager packageManager = context.getPackageManager();
        ShareTargetModel model = ShareTargetModel.get(context, modelName);
        for (int i = 0; i < model.targets.size(); i++) {
            ResolveInfo target = model.targets.get(i);
            subMenu.add(0, i, i, target.loadLabel(packageManager))
                    .setIcon(target.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this, (byte) 0));
        }
    }
}
