/*
 * Contract for supplying an array of class names for a given context.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;

public interface ClassNamesProvider {
    public String[] getClassNamesArray(Context context);
}
