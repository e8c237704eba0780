package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Always measures as zero by zero and lays nothing out, however many children it holds.
 */
public final class qsa extends ViewGroup {
    public final int a;
    public final ArrayList b;
    public final ArrayList c;
    public final c0a d;
    public int e;

    public qsa(Context context) {
        super(context);
        a = 5;
        b = new ArrayList<>();
        c = new ArrayList<>();
        d = new c0a(4);
        setClipChildren(false);
        // Start with one child view already attached
        rsa rsa1 = new rsa(context);
        addView(rsa1);
        b.add(rsa1);
        c.add(rsa1);
        // e starts at 1 because exactly one child is already in both b and c.
        e = 1;
        setTag(2131362708, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean z, int i, int i1, int i2, int i3) {}

    @Override
    public final void onMeasure(int i, int i1) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Does not call super, so no layout request goes upward from this view.
     */
    @Override
    public final void requestLayout() {}
}
