/*
 * Wraps a Drawable as a pooled resource whose behaviour depends on type. Type 0 treats the
 * drawable as a GifDrawable and reaches into its GifState and decoder data to size it, prepare its
 * first frame and hand its bitmaps and buffers back to their pools on recycle. Any other type is
 * sized from its intrinsic dimensions, and recycle does nothing for it. Callers are expected to
 * call getSize and get before recycle, because recycle nulls the decoder buffers that getSize
 * reads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements Resource, Initializable {
    public final int type;
    public final Drawable drawable;

    /**
     * type is stored before the null check, so a null drawable fails in checkNotNull and the
     * object is never usable.
     */
    public DrawableResource(Drawable drawable, int type) {
        this.type = type;
        PreconditionUtils.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void noOp() {}

    @Override
    public final Class getResourceClass() {
        // Type 0 reports GifDrawable.class whatever the runtime class is. Other types report the
        // drawable's own class.
        switch(this.type) {
            case 0: {
                return GifDrawable.class;
            }
            default: {
                return this.drawable.getClass();
            }
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a ConstantState the stored instance itself is returned, so every caller shares
        // it. Otherwise each call returns a fresh drawable built from the shared constant state.
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public final int getSize() {
        int type = this.type;
        Drawable drawable = this.drawable;
        switch(type) {
            case 0: {
                // Type 0 requires the drawable to be a GifDrawable whose state.frameLoader is a
                // GifState. Otherwise these casts throw ClassCastException.
                GifState gifState = (GifState) ((GifDrawable) drawable).state.frameLoader;
                GifFrameData frameData = gifState.decoder;
                // Sums the first-frame size, the bytes left in rawData (its limit), the block
                // array length, and four bytes per int in mainScratch. rawData is set to null by
                // recycle, so this branch must run before recycle.
                return gifState.firstFrameSize + (frameData.rawData.limit() + frameData.block.length) + (frameData.mainScratch.length * 4);
            }
            default: {
                int width = drawable.getIntrinsicWidth();
                // Estimates four bytes per pixel. For example, 100 x 50 gives 20000. A zero
                // dimension, or one negative dimension, makes the product zero or negative, so the
                // floor of 1 is returned instead.
                return Math.max(1, (drawable.getIntrinsicHeight() * width) * 4);
            }
        }
    }

    @Override
    public void initialize() {
        int type = this.type;
        Drawable drawable = this.drawable;
        switch(type) {
            case 0: {
                ((GifState) ((GifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                return;
            }
            default: {
                // Non-GIF types still check for a GifDrawable, so a GIF stored under another type
                // gets its first frame prepared too. Drawables of any other class are left
                // untouched.
                if ((drawable instanceof BitmapDrawable)) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                }
                else if ((drawable instanceof GifDrawable)) {
                    ((GifState) ((GifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                }

                return;
            }
        }
    }

    @Override
    public final void recycle() {
        switch(this.type) {
            case 0: {
                // Teardown order: stop playback, mark the drawable recycled, drop the callbacks,
                // return the first frame, then clear the three frame targets and release the
                // decoder buffers.
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifState gifState = (GifState) gifDrawable.state.frameLoader;
                TargetClearer requestTracker = gifState.requestTracker;
                gifState.callbacks.clear();
                Bitmap firstFrame = gifState.firstFrame;
                // firstFrame goes back to the bitmap pool and is then nulled, so a second recycle
                // cannot put the same bitmap into the pool twice.
                if(firstFrame != null) {
                    gifState.bitmapPool.put(firstFrame);
                    gifState.firstFrame = null;
                }

                gifState.isRunning = false;
                FrameTarget target = gifState.current;
                // Each of current, next and pending is cleared through the request tracker only
                // when set, then nulled. A null target is skipped.
                if(target != null) {
                    requestTracker.clear(target);
                    gifState.current = null;
                }

                target = gifState.next;
                if(target != null) {
                    requestTracker.clear(target);
                    gifState.next = null;
                }

                target = gifState.pending;
                if(target != null) {
                    requestTracker.clear(target);
                    gifState.pending = null;
                }

                GifFrameData frameData = gifState.decoder;
                // The decoder's arrays go back to the provider's array pool, and its previous
                // bitmap goes back to the provider's bitmap pool. Each array is returned only when
                // it is non-null.
                FanclubSelection provider = frameData.bitmapProvider;
                frameData.header = null;
                byte[] block = frameData.block;
                if(block != null) {
                    ((BytePool) provider.arrayPool).put(block);
                }

                int[] mainScratch = frameData.mainScratch;
                if(mainScratch != null) {
                    ((BytePool) provider.arrayPool).put(mainScratch);
                }

                Bitmap previousImage = frameData.previousImage;
                if(previousImage != null) {
                    ((BitmapPool) provider.bitmapPool).put(previousImage);
                }

                frameData.previousImage = null;
                frameData.rawData = null;
                frameData.mainPixels = null;
                byte[] pixelStack = frameData.pixelStack;
                if(pixelStack != null) {
                    ((BytePool) provider.arrayPool).put(pixelStack);
                }

                gifState.isCleared = true;
                return;
            }
            // Non-GIF types own nothing extra, so recycling them is a no-op.
            default: {
                return;
            }
        }
    }
}
