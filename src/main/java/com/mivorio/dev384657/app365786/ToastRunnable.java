package com.mivorio.dev384657.app365786;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final RssService ctx;
    String msg;

    public ToastRunnable(RssService rssService, String msg) {
        this.ctx = rssService;
        this.msg = msg;
    }

    @Override
    public final void run() {
        // This must run on a thread with a Looper.
        Toast.makeText(this.ctx, this.msg, Toast.LENGTH_SHORT).show();
    }
}
