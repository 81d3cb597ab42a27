/* Stand-in for libVLC's video view (see ../LibVLC.java): an empty frame that shows nothing. */
package org.videolan.libvlc.util;

import android.content.Context;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) { super(context); }
}
