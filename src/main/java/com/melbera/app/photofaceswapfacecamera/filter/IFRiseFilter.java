/*
 * A curve lifts black to 0.1 and midtones to 0.62, then blue is cut to 0.88.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Rise: soft warm glow. */
public class IFRiseFilter extends IFFilterGroup {

    public IFRiseFilter(Context context) {
        super(curve(0f, 0.1f, 0.5f, 0.62f, 1f, 1f), rgb(1.08f, 1f, 0.88f));
    }
}
