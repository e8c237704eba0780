/*
 * Multi-role object whose type field sets its role. Type 0 wraps an ActionBarContextView as an
 * animation listener. Type 3 holds an AnnotatedType with an int and a flag. Type 4 holds an image
 * list, a period and a repeat flag, and prints them in toString. As a listener, flag carries a
 * cancellation from onCancel through to onEnd.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.ArrayList;

public final class AnimatedImageState implements PlayerEventFlag {
    public final int type;
    public boolean flag;
    public Object target;
    /**
     * For type 0 this is handed to ActionBarContextView.b when the animation ends. The type 0
     * constructor leaves it at 0.
     */
    public int value;

    public AnimatedImageState(AnnotatedType annotatedType, int i, boolean z) {
        this.type = 3;
        this.target = annotatedType;
        this.value = i;
        this.flag = z;
    }

    public AnimatedImageState(int type) {
        this.type = type;
    }

    public AnimatedImageState(int i, ArrayList arrayList, boolean z) {
        this.type = 4;
        this.flag = z;
        this.target = arrayList;
        this.value = i;
    }

    public AnimatedImageState(ActionBarContextView actionBarContextView) {
        this.type = 0;
        this.target = actionBarContextView;
        this.flag = false;
    }

    @Override // unnamed.PlayerEventFlag
    public final void onCancel() {
        this.flag = true;
    }

    @Override // unnamed.PlayerEventFlag
    public final void onStart() {
        ActionBarContextView.a((ActionBarContextView) this.target);
        this.flag = false;
    }

    @Override // unnamed.PlayerEventFlag
    public final void onEnd() {
        // A cancelled run skips the end work. The view's f field is cleared and b is called only
        // after a finish that was not cancelled.
        if (this.flag) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.target;
        actionBarContextView.f = null;
        ActionBarContextView.b(actionBarContextView, this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.type) {
            case 4:
                StringBuilder sb = new StringBuilder("CustomLayoutObjectAnimatedImage{repeated=");
                sb.append(this.flag);
                sb.append(", images=");
                sb.append((ArrayList) this.target);
                sb.append(", periodMs=");
                return ExceptionsKt.appendAndBuild(sb, this.value, '}');
            default:
                return super.toString();
        }
    }
}
