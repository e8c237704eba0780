/*
 * Coroutine frame for ImageRequestHost.loadBitmap: its fields keep that function's locals across
 * suspension points, label records where to resume, and invokeSuspend re-enters loadBitmap with
 * this frame.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoadContinuation extends c92 {
    public Bitmap bitmap;
    public DestroyObserver bitmapSource;
    public ImageRequestHost flowOwner;
    public ImageRequest job;
    public RequestLogger state;
    public Object result;
    /**
     * Resume point; besides the resume-point value, invokeSuspend also sets the sign bit.
     */
    public int label;
    public final ImageRequestHost scopeOwner;

    public BitmapLoadContinuation(ImageRequestHost imageRequestHost, c92 continuation) {
        super(continuation);
        this.scopeOwner = imageRequestHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return ImageRequestHost.loadBitmap(this.scopeOwner, null, 0, this);
    }
}
