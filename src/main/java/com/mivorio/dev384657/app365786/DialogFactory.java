/*
 * Builds and fills the About dialog that screens show as dialog 0: createDialog makes it with an
 * empty message, and prepareDialog, run before each showing, puts in the app name and version.
 */
package com.mivorio.dev384657.app365786;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Dialog 0 of the screens: About, with the app's name and version.
 */
public final class DialogFactory {
    public static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.about)
                .setMessage("")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static void prepareDialog(Dialog dialog) {
        Context context = dialog.getContext();
        // The version stays empty if the package can't be looked up.
        String version = "";
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        ((AlertDialog) dialog).setMessage(
                context.getString(R.string.about_text, context.getString(R.string.app_name), version));
    }
}
