/*
 * Single-argument callbacks for a popup host view, with variant choosing the action. Variant 0
 * re-anchors to the parent transform, variant 1 stores a new content size and repositions, and any
 * other value runs a callback on the view's handler thread. Each case returns Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewCallbackHandler extends LambdaBase implements Function1 {
    public final int variant;
    public final PopupHostView view;

    public ViewCallbackHandler(PopupHostView popupHostView, int i) {
        super(1);
        this.variant = i;
        this.view = popupHostView;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                LayerTransform layerTransformR = ((LayerTransform) obj).getParentTransform();
                layerTransformR.getClass();
                this.view.updateAnchor(layerTransformR);
                return unit;
            case 1:
                long packedSize = ((PackedSize) obj).packedValue;
                PopupHostView hostView = this.view;
                // The new size is stored before refreshPosition runs, so the position update sees
                // it.
                hostView.setPopupContentSize_fhxjrPA(new PackedSize(packedSize));
                hostView.refreshPosition();
                return unit;
            default:
                Function0 callback = (Function0) obj;
                PopupHostView hostView2 = this.view;
                Handler handler = hostView2.getHandler();
                // Runs the callback at once when already on the handler's looper, otherwise posts
                // it. With no handler, a thread without a looper also matches and runs the
                // callback directly; on other threads it is dropped.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    callback.invoke();
                } else {
                    Handler handler2 = hostView2.getHandler();
                    if (handler2 != null) {
                        handler2.post(new ActionRunnable(7, callback));
                    }
                }
                return unit;
        }
    }
}
