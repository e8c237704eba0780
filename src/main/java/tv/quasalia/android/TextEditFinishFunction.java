/*
 * Bound function reference that closes the text editor held by its view model receiver.
 */
package tv.quasalia.android;

import unnamed.BoundFunctionReference;
import kotlin.jvm.functions.Function0;
import unnamed.UnitResult;

public final class TextEditFinishFunction extends BoundFunctionReference implements Function0 {
    public TextEditFinishFunction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke() {
        // The receiver must be a TextEditActivity.TextEditViewModel or the cast throws. A null
        // listener makes the call do nothing.
        TextEditParams listener = ((TextEditActivity.TextEditViewModel) this.receiver).listener;
        if (listener != null) {
            TextEditActivity activity = listener.activity;
            activity.finish();
            // afterFinish runs only after finish() has been requested on the same activity.
            TextEditActivity.afterFinish(activity);
        }
        return UnitResult.INSTANCE;
    }
}
