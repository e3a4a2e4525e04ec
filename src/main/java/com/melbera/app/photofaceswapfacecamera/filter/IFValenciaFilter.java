/*
 * A curve lifts black to 0.1 and caps white at 0.95, then blue is cut to 0.85.
 */
package com.melbera.app.photofaceswapfacecamera.filter;

import android.content.Context;

/** Valencia: warm, faded, a little yellow. */
public class IFValenciaFilter extends IFFilterGroup {

    public IFValenciaFilter(Context context) {
        super(curve(0f, 0.1f, 0.5f, 0.52f, 1f, 0.95f), rgb(1.08f, 1.02f, 0.85f));
    }
}
