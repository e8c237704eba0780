package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding shared by layouts whose binding holds a root and two child views (R8 merged
 * them into one class; kind tells which layout it binds: 4 = TeamMemberListActivity's header and
 * pager, 12 = ExpProgressLayout's bar and text, 13 = FaceFilterSeekBar's default marker and seek bar,
 * 14 = FaceMakeUpColorLayout's title and colour list).
 */
public final class TwoViewBinding implements ViewBinding {
    public final View first;
    public final View second;
    public final View root;
    public final int kind;

    public TwoViewBinding(View root, View first, View second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public View getFirstChild() {
        return first;
    }

    public View getSecondChild() {
        return second;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
