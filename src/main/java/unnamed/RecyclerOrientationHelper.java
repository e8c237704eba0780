/*
 * Answers layout measurements along one axis for a RecyclerView layout manager: orientation 0 uses
 * the horizontal axis, and any other value the vertical one. Every method switches on orientation,
 * using b as the LayoutManager and c as a scratch Rect. Decorated sizes add the insets Rect from
 * the view's layout params plus both margins, while edge positions add or subtract a single
 * margin. Results combine: i() equals h() minus j(), and n() equals h() minus m() minus j(), in
 * both orientations.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class RecyclerOrientationHelper extends om3 {
    /**
     * Only 0 is treated as horizontal; every other value, not just 1, selects the vertical branch.
     */
    public final int orientation;

    @Override
    public final int d(View view) {
        int edge;
        int i;
        switch (this.orientation) {
            case 0:
                mha layoutParams = (mha) view.getLayoutParams();
                // Calling getClass on b throws NullPointerException when b is null, before any
                // measurement is read.
                this.b.getClass();
                edge = androidx.recyclerview.widget.k.B(view);
                i = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                return edge + i;
            default:
                mha layoutParams2 = (mha) view.getLayoutParams();
                this.b.getClass();
                edge = androidx.recyclerview.widget.k.y(view);
                i = ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                return edge + i;
        }
    }

    @Override
    public final int e(View view) {
        int measuredWidth;
        int i;
        int i2;
        switch (this.orientation) {
            case 0:
                mha layoutParams = (mha) view.getLayoutParams();
                this.b.getClass();
                Rect rect = ((mha) view.getLayoutParams()).b;
                measuredWidth = view.getMeasuredWidth() + rect.left + rect.right;
                i = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
                i2 = measuredWidth + i;
                i = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                break;
            default:
                mha layoutParams2 = (mha) view.getLayoutParams();
                this.b.getClass();
                Rect rect2 = ((mha) view.getLayoutParams()).b;
                measuredWidth = view.getMeasuredHeight() + rect2.top + rect2.bottom;
                i = ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin;
                i2 = measuredWidth + i;
                i = ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                break;
        }
        return i2 + i;
    }

    @Override
    public final int f(View view) {
        int measuredWidth;
        int i;
        int i2;
        switch (this.orientation) {
            case 0:
                mha layoutParams = (mha) view.getLayoutParams();
                this.b.getClass();
                Rect rect = ((mha) view.getLayoutParams()).b;
                measuredWidth = view.getMeasuredHeight() + rect.top + rect.bottom;
                i = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                i2 = measuredWidth + i;
                i = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                break;
            default:
                mha layoutParams2 = (mha) view.getLayoutParams();
                this.b.getClass();
                Rect rect2 = ((mha) view.getLayoutParams()).b;
                measuredWidth = view.getMeasuredWidth() + rect2.left + rect2.right;
                i = ((ViewGroup.MarginLayoutParams) layoutParams2).leftMargin;
                i2 = measuredWidth + i;
                i = ((ViewGroup.MarginLayoutParams) layoutParams2).rightMargin;
                break;
        }
        return i2 + i;
    }

    @Override
    public final int g(View view) {
        int edge;
        int i;
        switch (this.orientation) {
            case 0:
                mha layoutParams = (mha) view.getLayoutParams();
                this.b.getClass();
                edge = androidx.recyclerview.widget.k.A(view);
                i = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
                return edge - i;
            default:
                mha layoutParams2 = (mha) view.getLayoutParams();
                this.b.getClass();
                edge = androidx.recyclerview.widget.k.C(view);
                i = ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin;
                return edge - i;
        }
    }

    @Override
    public final int h() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).n;
            default:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).o;
        }
    }

    @Override
    public final int i() {
        int padding;
        int i;
        switch (this.orientation) {
            case 0:
                androidx.recyclerview.widget.RecyclerView.LayoutManager kVar = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b;
                i = kVar.n;
                padding = kVar.H();
                return i - padding;
            default:
                androidx.recyclerview.widget.RecyclerView.LayoutManager kVar2 = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b;
                padding = kVar2.o;
                i = kVar2.F();
                return padding - i;
        }
    }

    @Override
    public final int j() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).H();
            default:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).F();
        }
    }

    @Override
    public final int k() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).l;
            default:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).m;
        }
    }

    @Override
    public final int l() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).m;
            default:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).l;
        }
    }

    @Override
    public final int m() {
        switch (this.orientation) {
            case 0:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).G();
            default:
                return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).I();
        }
    }

    @Override
    public final int n() {
        int padding;
        int i;
        switch (this.orientation) {
            case 0:
                androidx.recyclerview.widget.RecyclerView.LayoutManager kVar = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b;
                i = kVar.n - kVar.G();
                padding = kVar.H();
                return i - padding;
            default:
                androidx.recyclerview.widget.RecyclerView.LayoutManager kVar2 = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b;
                padding = kVar2.o - kVar2.I();
                i = kVar2.F();
                return padding - i;
        }
    }

    public RecyclerOrientationHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager kVar, int i) {
        // super receives the layout manager, and the orientation stays fixed for the helper's
        // lifetime.
        super(kVar);
        this.orientation = i;
    }

    @Override
    public final int o(View view) {
        switch (this.orientation) {
            case 0:
                ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).M(view, (Rect) this.c);
                return ((Rect) this.c).right;
            default:
                ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).M(view, (Rect) this.c);
                return ((Rect) this.c).bottom;
        }
    }

    @Override
    public final int p(View view) {
        switch (this.orientation) {
            case 0:
                ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).M(view, (Rect) this.c);
                return ((Rect) this.c).left;
            default:
                ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).M(view, (Rect) this.c);
                return ((Rect) this.c).top;
        }
    }

    @Override
    public final void q(int i) {
        switch (this.orientation) {
            case 0:
                ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).Q(i);
                return;
            default:
                ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.b).R(i);
                return;
        }
    }
}
