/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a parcel and allocates typed
 * arrays of it.
 */
package com.mivorio.dev384657.app365786;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new SlidingPanel.SavedState(in, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
