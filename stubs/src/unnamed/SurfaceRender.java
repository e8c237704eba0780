package unnamed;

import android.view.Surface;

/** Stand-in (see MirroringStreamEngine.java): the render stage that draws into the encoder. */
public class SurfaceRender {
    public Surface surface;
}
