package unnamed;

/** Stand-in (see MirroringStreamEngine.java): the GL render stages. */
public class RenderChain {
    public Object encoderRender = new SurfaceRender();
    public Object screenRender = new ScreenRender();
}
