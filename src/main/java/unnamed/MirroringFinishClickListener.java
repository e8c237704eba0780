package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.util.ActivityUtilsKt;

public final class MirroringFinishClickListener implements View.OnClickListener {
    public GiftViewModel2 presenter;

    @Override
    public void onClick(final View view) {
        // Nothing happens while no state holder is set.
        StateHolder stateHolder = this.presenter.p;
        if (stateHolder != null) {
            Fragment request = ((ContextHolder2) stateHolder).a;
            if (ActivityUtilsKt.isAlive(request)) {
                androidx.fragment.app.FragmentActivity act = request.getActivity();
                if (act != null && ActivityUtilsKt.isActive(act)) {
                    // The parent fragment is checked before the activity. Null entries fail the
                    // instanceof test and are skipped.
                    Iterator iterator = r20.U(new Object[]{request.getParentFragment(), request.getActivity()}).iterator();
                    ArrayList arrayList = new ArrayList();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (next instanceof me8) {
                            arrayList.add(next);
                        }
                    }
                    me8 host = (me8) vt1.O0(arrayList);
                    if (host != null) {
                        // The host found must be a MirroringBroadcastActivity. Any other me8
                        // throws a ClassCastException.
                        MirroringBroadcastActivity parent = (MirroringBroadcastActivity) host;
                        zf8 viewModel = parent.getViewModel();
                        ov5 companion = zf8.i0;
                        // The view model's k() runs before the activity finishes.
                        viewModel.k();
                        parent.finish();
                    }
                }
            }
        }
    }
}
