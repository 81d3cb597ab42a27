/* Stand-in for libVLC's Java API, whose native renderer cannot run here: it plays nothing. */
package org.videolan.libvlc;

import android.content.Context;

public class LibVLC {
    /**
     * Loads no native library, unlike libVLC's.
     */
    public LibVLC(Context context) {}
}
