/*
 * Contract for creating a Renderer for the RenderHost it receives.
 */
package unnamed;

public interface RenderFactory {
    Renderer createRenderer(RenderHost requireHost);
}
