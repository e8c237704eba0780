/*
 * Handles clicks in a live schedule confirmation fragment, with the behavior chosen by actionType:
 * 0 dismisses the fragment, and any other value carries out the confirmed action on the hosting
 * screen. The host is looked for among the fragment's parent fragment and its activity, and must
 * be a LiveScheduleEditActivity. The fragment's ScheduleAction type picks one of three flows. Each
 * flow builds a DelayedLifecycleObserver on that activity, observes its visibleData and
 * statusData, and then calls init with a LiveScheduleAction for the current schedule.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import tv.quasalia.android.LiveScheduleEditActivity;
import tv.quasalia.service.data.LiveSchedule;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.DialogUtilsKt;

public final class LiveScheduleClickListener implements View.OnClickListener {
    /**
     * 0 means dismiss; every other value runs the scheduled action.
     */
    public final int actionType;
    public final LiveScheduleConfirmFragment fragment;

    public LiveScheduleClickListener(LiveScheduleConfirmFragment fragment, int i) {
        this.actionType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        LiveScheduleConfirmFragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                LiveScheduleConfirmFragment.Companion objectPool = LiveScheduleConfirmFragment.Companion;
                // Closes the fragment and does nothing else.
                DialogUtilsKt.dismissSafely(fragment2);
                return;
            default:
                LiveScheduleConfirmFragment.Companion cache = LiveScheduleConfirmFragment.Companion;
                // Nothing happens unless the fragment is alive and has a non-null, active
                // activity.
                if (ActivityUtilsKt.isAlive(fragment2)) {
                    FragmentActivity activity = fragment2.getActivity();
                    boolean z = false;
                    if (activity != null && ActivityUtilsKt.isActive(activity)) {
                        z = true;
                    }
                    if (z) {
                        // Candidates are checked parent fragment first, then activity. The first
                        // one implementing LiveScheduleHost is used, so a host parent fragment
                        // wins over a host activity.
                        Object[] objArr = new Object[2];
                        FragmentActivity activity2 = fragment2.getActivity();
                        // The activity is read again here, and getClass throws if it has become
                        // null since the check above.
                        activity2.getClass();
                        objArr[0] = fragment2.getParentFragment();
                        objArr[1] = activity2;
                        Iterable listOfArgs = ComposeUiUtils2.listOfArgs(objArr);
                        Collection arrayList = new ArrayList();
                        Iterator it = listOfArgs.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (next instanceof LiveScheduleHost) {
                                arrayList.add(next);
                            }
                        }
                        LiveScheduleHost host = (LiveScheduleHost) CategoryUtils.firstOrNull((List) arrayList);
                        // When no candidate implements LiveScheduleHost, the click does nothing.
                        if (host != null) {
                            ScheduleAction typeToUse = fragment2.getType();
                            // A host of any class other than LiveScheduleEditActivity fails this
                            // cast with ClassCastException.
                            LiveScheduleEditActivity liveScheduleEditActivity = (LiveScheduleEditActivity) host;
                            typeToUse.getClass();
                            // Ordinal 0 acts on any loaded schedule, while ordinals 1 and 2 also
                            // skip a schedule whose id is -1. The three flows differ only in their
                            // observer codes and in the LiveScheduleAction code, which is 1, 0 and
                            // 2 for ordinals 0, 1 and 2.
                            int ordinal = typeToUse.ordinal();
                            if (ordinal == 0) {
                                LiveSchedule schedule = liveScheduleEditActivity.getLiveSchedule();
                                if (schedule != null) {
                                    // Both LiveData observers are registered, with the activity as
                                    // lifecycle owner, before init starts the action. A null
                                    // schedule skips the whole flow.
                                    DelayedLifecycleObserver observer = new DelayedLifecycleObserver(liveScheduleEditActivity, 14);
                                    observer.visibleData.observe(liveScheduleEditActivity, new ObserverCallback(liveScheduleEditActivity, schedule, 6));
                                    observer.statusData.observe(liveScheduleEditActivity, new LiveScheduleEditObserver(liveScheduleEditActivity, 0));
                                    observer.init(liveScheduleEditActivity, new LiveScheduleAction(schedule, observer, 1));
                                }
                            } else if (ordinal == 1) {
                                LiveSchedule liveSchedule22 = liveScheduleEditActivity.getLiveSchedule();
                                LiveSchedule schedule2 = null;
                                if (liveSchedule22 != null) {
                                    // An id of -1 leaves schedule2 null, so nothing is built or
                                    // started.
                                    if (liveSchedule22.getId() != -1) {
                                        schedule2 = liveSchedule22;
                                    }
                                    if (schedule2 != null) {
                                        DelayedLifecycleObserver observer2 = new DelayedLifecycleObserver(liveScheduleEditActivity, 14);
                                        observer2.visibleData.observe(liveScheduleEditActivity, new LiveScheduleEditObserver(liveScheduleEditActivity, 3));
                                        observer2.statusData.observe(liveScheduleEditActivity, new LiveScheduleEditObserver(liveScheduleEditActivity, 4));
                                        observer2.init(liveScheduleEditActivity, new LiveScheduleAction(schedule2, observer2, 0));
                                    }
                                }
                            } else if (ordinal == 2) {
                                LiveSchedule liveSchedule23 = liveScheduleEditActivity.getLiveSchedule();
                                LiveSchedule schedule3 = null;
                                if (liveSchedule23 != null) {
                                    if (liveSchedule23.getId() != -1) {
                                        schedule3 = liveSchedule23;
                                    }
                                    if (schedule3 != null) {
                                        DelayedLifecycleObserver observer3 = new DelayedLifecycleObserver(liveScheduleEditActivity, 14);
                                        observer3.visibleData.observe(liveScheduleEditActivity, new LiveScheduleEditObserver(liveScheduleEditActivity, 1));
                                        observer3.statusData.observe(liveScheduleEditActivity, new LiveScheduleEditObserver(liveScheduleEditActivity, 2));
                                        observer3.init(liveScheduleEditActivity, new LiveScheduleAction(schedule3, observer3, 2));
                                    }
                                }
                            } else {
                                // Any further ScheduleAction constant ends up here rather than
                                // being silently ignored.
                                ConfigurableDispatcher.throwUnsupportedOperation();
                            }
                        }
                    }
                }
                return;
        }
    }
}
