package unnamed;

/** Stand-in (see MirroringStreamEngine.java): the render stage that draws the screen. */
public class ScreenRender {
    public boolean isPortrait = true;
}
