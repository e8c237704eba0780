/*
 * Runs one of nine small posted actions, chosen by kind, against a target object and an int count
 * set by the constructor. Kinds 0 and 8 reschedule themselves and change count between runs. Kind
 * 0 counts down once per second and then dismisses a dialog. Kind 8 counts up while polling
 * whether the app process is in the foreground, then finishes a controller. The other kinds pass
 * count once to the target, as a position, index, id or selector.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.widget.SimpleProgressView;

public final class IndexedTask implements Runnable {
    public final int kind;
    /**
     * Not final because kinds 0 and 8 change it on each run; for the other kinds it is a fixed
     * argument.
     */
    public int count;
    public final Object target;

    public IndexedTask(List list, int count, Throwable error) {
        kind = 2;
        ht5.B(list, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list do not change which items are
        // called.
        target = new ArrayList<>(list);
        this.count = count;
    }

    @Override
    public final void run() {
        int index = 0;
        switch (kind) {
            case 0: {
                AutoDismissDialogFragment dialog = (AutoDismissDialogFragment) target;
                Activity activity = dialog.getActivity();
                if (activity != null) {
                    if (!activity.isDestroyed()) {
                        // With the starting count of 2, runs one and two repost after 1000 ms,
                        // taking count to 1 and then 0. Run three dismisses, about two seconds
                        // after the first run.
                        if (this.count-- <= 0) {
                            dialog.dismissAllowingStateLoss();
                        } else {
                            AutoDismissDialogBinding binding = dialog.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // This reposts the same instance, so the decremented count carries
                            // over to the next run.
                            binding.contentView.postDelayed(this, 1000L);
                        }
                    } else {
                        DebugLog.logMessage("*** dead activity found!! ***");
                    }
                } else {
                    DebugLog.logMessage("*** dead activity found!! ***");
                }
                return;
            }
            case 1: {
                ListenerHolder holder = (ListenerHolder) target;
                int value = this.count;
                IndexCallback callback = (IndexCallback) holder.listener;
                if (callback != null) {
                    callback.onIndex(value);
                }
                return;
            }
            case 2: {
                ArrayList list = (ArrayList) target;
                int size = list.size();
                // A count of 1 calls b on every item; any other count, including 0, calls a. Items
                // are called in list order.
                if (this.count != 1) {
                    for (; index < size; index++) {
                        ((pm3) list.get(index)).a();
                    }
                } else {
                    for (; index < size; index++) {
                        ((pm3) list.get(index)).b();
                    }
                }
                return;
            }
            case 3: {
                InsertingRecyclerView view = (InsertingRecyclerView) target;
                // insertedPosition is stored on the view before the adapter is told about the
                // insertion.
                int position = view.insertedPosition = this.count;
                view.getAdapter().notifyItemInserted(position);
                return;
            }
            case 4:
                ((com.google.android.material.datepicker.m) target).j.smoothScrollToPosition(this.count);
                return;
            case 5: {
                SimpleProgressView view = (SimpleProgressView) target;
                // The task removes itself from the view's pending list before applying its
                // progress value.
                view.pendingTasks.remove(this);
                SimpleProgressView.applyProgress(view, this.count);
                return;
            }
            case 6:
                ((SystemForegroundService) target).d.cancel(this.count);
                return;
            case 7:
                ((RecyclerView) target).smoothScrollToPosition(this.count);
                return;
            default: {
                cxd controller = (cxd) target;
                // Retry up to 25 times while the app process is still in the foreground.
                if (this.count++ <= 25L) {
                    Context context = controller.a;
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    notForeground: {
                        if (activityManager != null) {
                            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                            if (processes != null) {
                                String packageName = context.getPackageName();
                                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                                ActivityManager.RunningAppProcessInfo info;
                                do {
                                    if (!iterator.hasNext()) {
                                        break notForeground;
                                    }
                                    info = iterator.next();
                                } while (info.importance != 100 || !info.processName.equals(packageName));
                                controller.d.postDelayed(this, 200L);
                                return;
                            }
                        }
                    }
                    // Reached when no such process is found, or when the manager or process list
                    // is null. A failure in j is reported to controller.c with the current
                    // position in ms and a cid error.
                    try {
                        controller.j();
                    } catch (Exception e) {
                        cid error = new cid(v0e.AD_CONTROLLER_POST_EXIT_AFTER_REDIRECTING, null, e, null);
                        controller.c(controller.h.getCurrentPositionMs(), error);
                    }
                }
                return;
            }
        }
    }

    public IndexedTask(Object target, int count, int kind) {
        this.kind = kind;
        this.target = target;
        this.count = count;
    }

    /**
     * Starts the kind 0 countdown at 2.
     */
    public IndexedTask(AutoDismissDialogFragment target) {
        kind = 0;
        this.target = target;
        count = 2;
    }

    public IndexedTask(int count, CustomRecyclerView target) {
        kind = 7;
        this.count = count;
        this.target = target;
    }

    /**
     * Kind 8 begins its poll count at 0.
     */
    public IndexedTask(cxd target) {
        kind = 8;
        this.target = target;
        count = 0;
    }
}
