/*
 * Mutable holder for a camera capture session's pending surfaces, outputs, requests, callbacks,
 * listener, input configuration and options, which subclasses fill and read.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CameraSessionState {
    /**
     * LinkedHashSet keeps surfaces in insertion order and ignores duplicates.
     */
    public final LinkedHashSet pendingSurfaces = new LinkedHashSet();
    public final BufferedImageReaderWrapper lock = new BufferedImageReaderWrapper();
    public final ArrayList outputs = new ArrayList();
    public final ArrayList pendingRequests = new ArrayList();
    public final ArrayList callbacks = new ArrayList();
    public SessionListener sessionListener;
    public InputConfiguration inputConfiguration;
    public SessionOptions sessionOptions;
}
