/*
 * FilterInputStream whose skip loops over the wrapped stream's skip until the full n is reached or
 * input runs out.
 */
package com.mivorio.dev384657.app365786;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipFullInputStream extends FilterInputStream {
    public SkipFullInputStream(InputStream in) {
        super(in);
    }

    // Falls back to reading a byte when the wrapped stream skips nothing.
    @Override
    public final long skip(long n) throws IOException {
        long toSkip = n;
        long total = 0;
        while (total < toSkip) {
            long skipped = this.in.skip(toSkip - total);
            if (skipped == 0) {
                // When the inner skip makes no progress, a single byte read stands in for it,
                // counted as 1. End of stream breaks out early, for example returning 3 when only
                // 3 of 10 bytes remained.
                if (read() < 0) {
                    break;
                }
                skipped = 1;
            }
            total += skipped;
        }
        return total;
    }
}
