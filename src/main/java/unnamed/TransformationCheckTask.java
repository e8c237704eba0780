/*
 * Throws an IllegalStateException naming the transformation's key on whichever thread runs it.
 * Kind 0 reports that the input Bitmap was returned after being recycled, and any other kind
 * reports that the input was mutated without recycling the original.
 */
package unnamed;

public final class TransformationCheckTask implements Runnable {
    public final BitmapTransform transformation;
    public final int kind;

    public TransformationCheckTask(final BitmapTransform transformation, final int kind) {
        this.kind = kind;
        this.transformation = transformation;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final BitmapTransform transformation = this.transformation;
        switch (kind) {
            case 0: {
                throw new IllegalStateException("Transformation "+transformation.key()+" returned input Bitmap but recycled it.");
            }
            default: {
                throw new IllegalStateException("Transformation " + transformation.key() + " mutated input Bitmap but failed to recycle the original.");
            }
        }
    }
}
