package unnamed;

import tv.quasalia.media.gles.GPUSpriteDrawer;
import tv.quasalia.widget.gift.SpecialGiftPlayer;

/**
 * A step the gift player runs on its renderer thread once the display surface is set (DeferredAction2
 * kind 1 queues it). Kind 1, the one built: the sprite drawer's viewport takes the surface's size.
 */
public final class VideoPlayerAction implements Runnable {
    public final SpecialGiftPlayer player;
    public final int width;
    public final int height;
    public final int kind;

    public VideoPlayerAction(SpecialGiftPlayer player, int width, int height, int kind) {
        this.player = player;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The drawer exists only after the renderer's setup task; until then there is nothing to size.
        GPUSpriteDrawer drawer = player.drawer;
        if (drawer != null) {
            drawer.updateViewportSize(width, height);
        }
    }
}
