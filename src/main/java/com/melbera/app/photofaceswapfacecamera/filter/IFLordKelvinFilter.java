/*
 * Channel scale of red 1.25, green 0.95, blue 0.6, then a slight contrast of 1.1.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Lord Kelvin: strongly warm orange. */
public class IFLordKelvinFilter extends IFFilterGroup {

    public IFLordKelvinFilter(Context context) {
        super(rgb(1.25f, 0.95f, 0.6f), contrast(1.1f));
    }
}
