/*
 * Menu click handler that looks up the share target model for the provider's context and model
 * name, asks it for the intent matching the clicked item id, and starts that activity.
 */
package com.mivorio.dev384657.app365786;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider shareActionProvider, byte b) {
        this(shareActionProvider);
    }

    private ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent shareIntent = ShareTargetModel.get(this.provider.context, this.provider.modelName).intentFor(item.getItemId());
        if (shareIntent != null) {
            this.provider.context.startActivity(shareIntent);
        }
        // Returns true even when no intent was found, so the click always counts as handled.
        return true;
    }
}
