package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class BrowserLauncher {
    /**
     * Throws ActivityNotFoundException where no app views the URL.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
