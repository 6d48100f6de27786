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
        // Duration 0 is Toast.LENGTH_SHORT; this must run on a thread with a Looper.
        Toast.makeText(this.ctx, this.msg, 0).show();
    }
}
