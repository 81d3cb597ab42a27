/* Stand-in for libVLC's Media (see LibVLC.java): keeps its uri and the options it is given. */
package org.videolan.libvlc;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class Media {
    public final List<String> options = new ArrayList<>();
    public final Uri uri;

    public Media(LibVLC libVLC, Uri uri) { this.uri = uri; }
    public void addOption(String option) { options.add(option); }
    /**
     * Frees nothing, unlike libVLC's release.
     */
    public void release() {}
}
