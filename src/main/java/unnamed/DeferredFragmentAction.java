/*
 * Deferred action that, once given a host activity, runs one of two behaviours on its dialog
 * target, chosen by actionType. Type 0 asks the parent fragment and then the host, wherever they
 * implement FanRequestListener, to show a fan request for LACK_COIN. Any other type sets up a
 * LiveProfileDialogFragment2: it fills in a view model, picks ranking tabs from the event kind and
 * installs a pager adapter. It then sets the query to the first tab's title and pushes the event
 * to the trigger.
 */
package unnamed;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.util.ActivityUtilsKt;

public final class DeferredFragmentAction extends ActivityDeferredAction {

    public final int actionType;
    public final BaseDialogFragment target;

    public DeferredFragmentAction(BaseDialogFragment target, int actionType) {
        super(7);
        this.actionType = actionType;
        this.target = target;
    }

    /**
     * The cast of target depends on actionType, so a target of the wrong class for its type fails
     * with ClassCastException.
     */
    @Override
    public final void attachFragment(FragmentActivity host) {
        int type = this.actionType;
        BaseDialogFragment dialogTarget = this.target;
        switch (type) {
            case 0:
                Fragment fragment = (UserInfoSheet) dialogTarget;
                int flags = UserInfoSheet.DEFAULT_FLAGS;
                // Listeners are collected with the parent fragment first and the host second.
                // Either may be absent, and if both are, nothing is called.
                ArrayList list = new ArrayList();
                Fragment parentFragment =
                    fragment.getParentFragment();
                FanRequestListener parentFragmentListener =
                    parentFragment instanceof FanRequestListener ? (FanRequestListener) parentFragment : null;
                if (parentFragmentListener != null) {
                    list.add(parentFragmentListener);
                }
                FanRequestListener hostFragmentListener =
                    host instanceof FanRequestListener ? (FanRequestListener) host : null;
                if (hostFragmentListener != null) {
                    list.add(hostFragmentListener);
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each listener is called through FanRequestListener.
                    FanRequestListener listener = (FanRequestListener) it.next();
                    FanRequestReason reason = FanRequestReason.LACK_COIN;
                    listener.onShowFanRequest(reason);
                }
                return;
            default:
                LiveProfileDialogFragment2 dialog = (LiveProfileDialogFragment2) dialogTarget;
                RankingDialogBinding binding = dialog.binding;
                // A null binding ends the action with no effect.
                if (binding == null) {
                    return;
                } else {
                    ViewPager2 pager = binding.viewPager;
                    // A view model is attached only when the binding has none, so an existing one
                    // is kept.
                    if (binding.viewModel == null) {
                        LiveProfileDialogFragment2.ProfileViewModel viewModel =
                            dialog.getViewModel();
                        binding.setViewModel(viewModel);
                    }

                    // Tabs keep the declaration order of RankingTab. The arguments are read once
                    // per tab, and if they were never set, throwUninitialized is called and the
                    // loop ends by throwing.
                    RankingTab[] tabTypeArr = RankingTab.values();
                    ArrayList tabs = new ArrayList();
                    for (RankingTab tabType : tabTypeArr) {
                        PlayerSessionState arguments = dialog.arguments;
                        if (arguments == null) {
                            RuntimeChecks.throwUninitialized("arguments");
                            throw null;
                        }
                        LiveEvent event = (LiveEvent) arguments.interpolator;
                        Integer kind;
                        if (event != null) {
                            kind = event.getKind();
                        } else {
                            // A missing event gives kind -1, which keeps every tab.
                            kind = -1;
                        }
                        // Kind 0 shows only the event ranking, kind 1 only the team ranking, others show all tabs
                        if (kind.intValue() == 0 ? tabType == RankingTab.EventRanking
                                : kind.intValue() != 1 || tabType == RankingTab.TeamRanking) {
                            tabs.add(tabType);
                        }
                    }

                    // The adapter is built from the filtered tabs together with the dialog's child
                    // fragment manager and lifecycle.
                    FragmentManager fragmentManager = dialog.getChildFragmentManager();
                    androidx.lifecycle.Lifecycle lifecycle = dialog.getLifecycle();
                    EventPagerAdapter adapter = new EventPagerAdapter(
                        dialog,
                        tabs,
                        fragmentManager,
                        lifecycle
                    );
                    pager.setAdapter(adapter);
                    // Swiping is turned off, so pages change only through code.
                    pager.setUserInputEnabled(false);
                    LiveProfileDialogFragment2.ProfileViewModel profileViewModel = binding.viewModel;
                    if (profileViewModel != null) {
                        androidx.lifecycle.MutableLiveData<String> query = profileViewModel.getQuery();
                        if (query != null) {
                            String title;
                            // A title is looked up only when all of these hold: the dialog is
                            // alive, its activity is non-null and active, and at least one tab
                            // survived filtering. In every other case the query receives an empty
                            // string.
                            if (ActivityUtilsKt.isAlive(dialog)) {
                                FragmentActivity activity = dialog.getActivity();
                                if (activity != null && ActivityUtilsKt.isActive(activity)) {
                                    dialog.getActivity().getClass();
                                    RankingTab firstType =
                                        (RankingTab) kotlin.collections.CollectionsKt.firstOrNull(tabs);
                                    if (firstType != null) {
                                        Resources resources = dialog.getResources();
                                        resources.getClass();
                                        // The title comes from the first tab's string resource,
                                        // for example EventRanking's when the kind is 0.
                                        title = resources.getString(firstType.titleRes);
                                        title.getClass();
                                    } else {
                                        title = null;
                                    }
                                } else {
                                    title = null;
                                }
                            } else {
                                title = null;
                            }
                            query.setValue(title == null ? "" : title);
                        }
                    }
                    LiveProfileDialogFragment2.ProfileViewModel eventViewModel = binding.viewModel;
                    if (eventViewModel == null) {
                        return;
                    } else {
                        // The trigger receives the event taken from the arguments, which may be
                        // null. Missing arguments throw the same way as in the tab loop.
                        androidx.lifecycle.MutableLiveData trigger = eventViewModel.getTrigger();
                        if (trigger == null) {
                            return;
                        }
                        PlayerSessionState arguments = dialog.arguments;
                        if (arguments != null) {
                            trigger.setValue((LiveEvent) arguments.interpolator);
                            return;
                        } else {
                            RuntimeChecks.throwUninitialized("arguments");
                            throw null;
                        }
                    }
                }
        }
    }
}
