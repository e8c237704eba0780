/*
 * Finishes the mirroring broadcast activity on click, stopping early if anything along the way is
 * gone. It follows presenter.stateHolder to its fragment and requires that fragment to be alive
 * and its activity active. It then collects MirroringBroadcastPrepareDialogListener candidates
 * from the parent fragment and the activity, and lets vt1.O0 choose one. presenter must be
 * assigned before any click, since it is dereferenced without a check.
 */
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
        ShareState stateHolder = this.presenter.stateHolder;
        if (stateHolder != null) {
            Fragment request = ((ContextHolder2) stateHolder).fragment;
            if (ActivityUtilsKt.isAlive(request)) {
                androidx.fragment.app.FragmentActivity act = request.getActivity();
                if (act != null && ActivityUtilsKt.isActive(act)) {
                    // The parent fragment comes before the activity, and a null entry fails
                    // instanceof, so the list holds zero, one or two candidates.
                    Iterator iterator = kotlin.collections.ArraysKt.asList(new Object[]{request.getParentFragment(), request.getActivity()}).iterator();
                    ArrayList arrayList = new ArrayList();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (next instanceof MirroringBroadcastPrepareDialogListener) {
                            arrayList.add(next);
                        }
                    }
                    MirroringBroadcastPrepareDialogListener host = (MirroringBroadcastPrepareDialogListener) vt1.O0(arrayList);
                    if (host != null) {
                        // The host found must be a MirroringBroadcastActivity. Any other MirroringBroadcastPrepareDialogListener
                        // throws a ClassCastException.
                        MirroringBroadcastActivity parent = (MirroringBroadcastActivity) host;
                        LiveRoomViewModel2 viewModel = parent.getViewModel();
                        // The view model's k() runs before the activity finishes (GUESS: k() is the
                        // view model's unbinding of the mirroring service).
                        viewModel.unbindMirroringService();
                        parent.finish();
                    }
                }
            }
        }
    }
}
