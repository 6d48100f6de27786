/*
 * Lists three app stores, each with a fixed integer code. detect returns the first constant whose
 * code is 0, checking them in declaration order.
 */
package com.mivorio.dev384657.app365786;

public enum StoreType {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);

    private final int code;

    private StoreType(int code)
    {
        this.code = code;
    }

    public static StoreType detect()
    {
        if (GOOGLE_PLAY.code == 0)
        {
            return GOOGLE_PLAY;
        }
        else if (AMAZON_APP_STORE.code == 0)
        {
            return AMAZON_APP_STORE;
        }
        else if (SAMSUNG_APP_STORE.code == 0)
        {
            return SAMSUNG_APP_STORE;
        }
        return GOOGLE_PLAY; // fallback!
    }
}
