/*
 * Starts a pending scene transition at the first pre-draw of its scene root, or cancels it if the
 * root detaches first. mode picks one of two parallel paths: 0 drives a TransitionSet2 tracked
 * through PendingTransitions, and any other value drives a Transition2 tracked through
 * SceneTransitions. Both handlers expect transition and sceneRoot to be set and this object to be
 * registered on the root as both pre-draw and attach-state listener, since each handler removes it
 * from both. The pre-draw path records the transition as running and pauses earlier ones. It then
 * pairs captured start and end values, cancels conflicting animators, and creates and runs the new
 * ones.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Fixed at construction; 0 selects the TransitionSet2 path and every other value selects the
     * Transition2 path in both callbacks.
     */
    public final int mode;
    /**
     * Typed loosely and cast at each use, to TransitionSet2 in mode 0 and to Transition2
     * otherwise, so a mismatch fails with ClassCastException.
     */
    public Cloneable transition;
    /**
     * Dereferenced by onPreDraw and onViewDetachedFromWindow with no null check, so it must be set
     * before either can run.
     */
    public ViewGroup sceneRoot;

    public TransitionStarter(int i) {
        this.mode = i;
    }

    /**
     * Runs the pending start once. It returns true early if the root is no longer pending;
     * otherwise it starts the transition and returns whether the current frame should be drawn.
     */
    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                ViewGroup root_ = this.sceneRoot;
                // Unregistering first makes the start one-shot, so later frames or a detach no
                // longer reach this object.
                root_.getViewTreeObserver().removeOnPreDrawListener(this);
                root_.removeOnAttachStateChangeListener(this);
                // remove returns false when the root is not pending, for example after
                // onViewDetachedFromWindow has already removed it; the frame then draws with
                // nothing started.
                if (!PendingTransitions.SCENES.remove(this.sceneRoot)) {
                    return true;
                }
                // Earlier transitions are snapshotted before the new one is added, so only they
                // are paused below; previous_ stays null when none are running.
                ArrayList transitions_ = PendingTransitions.transitionsFor(this.sceneRoot);
                ArrayList previous_ = transitions_.size() > 0 ? new ArrayList(transitions_) : null;
                // The new transition joins the root's list and gets a StarterListener built with
                // this object before its values are captured.
                transitions_.add((TransitionSet2)this.transition);
                ((TransitionSet2)this.transition).addListener(new StarterListener(this, 1));
                // Read before the animators are created; it decides this method's return value.
                boolean isBeginActive_ = PendingTransitions.isBeginActive(this.sceneRoot);
                ((TransitionSet2)this.transition).captureValues(this.sceneRoot, false);
                // Earlier transitions on the same root are paused only after the new one has
                // captured its values.
                if (previous_ != null) {
                    for (Object running_ : previous_) {
                        ((TransitionSet2)running_).pause(this.sceneRoot);
                    }
                }
                TransitionSet2 transition_ = (TransitionSet2)this.transition;
                // Fresh pairing lists are made on each start.
                transition_.startValuesList = new ArrayList();
                transition_.endValuesList = new ArrayList();
                CacheHolder _startValues = transition_.startValues;
                CacheHolder _endValues = transition_.endValues;
                // These per-view maps are the working sets that each pass removes matched entries
                // from, and whatever remains in them becomes a leftover; the name, id and item-id
                // maps are only read.
                IndexedMap startValuesInList = new MutableArrayMap((MutableArrayMap)_startValues.viewValues);
                IndexedMap endValuesInList = new MutableArrayMap((MutableArrayMap)_endValues.viewValues);
                // Pair start and end values in the transition's match order.
                int i = 0;
                while (i < transition_.matchOrder.length) {
                    // Codes 1 to 4 pair by view, by name key, by int id and by long item id, and
                    // any other code matches nothing. Example: with matchOrder {1, 3}, start views
                    // A and B, and end views A and C where C shares B's id, pass 1 pairs A with A
                    // and pass 3 pairs B with C, leaving no leftovers.
                    switch (transition_.matchOrder[i]) {
                        case 1:
                            // Runs downward because removeAt(k) shifts later entries; counting
                            // down keeps every unvisited index valid.
                            for (int k = startValuesInList.count - 1; k >= 0; k--) {
                                View view_ = (View)startValuesInList.keyAt(k);
                                if (view_ != null && transition_.isValidTarget(view_)) {
                                    // The end entry keyed by the same view is taken out here,
                                    // before the end view's own target check.
                                    ViewValues endValues_ = (ViewValues)endValuesInList.remove(view_);
                                    if (endValues_ != null) {
                                        View endView_ = endValues_.view;
                                        if (endView_ != null && transition_.isValidTarget(endView_)) {
                                            ViewValues startValues_ = (ViewValues)startValuesInList.removeAt(k);
                                            // Each match appends to both lists together, which
                                            // keeps index i of startValuesList paired with index i
                                            // of endValuesList.
                                            transition_.startValuesList.add(startValues_);
                                            transition_.endValuesList.add(endValues_);
                                        }
                                    }
                                }
                            }
                            break;
                        case 2:
                            // Walks the name map rather than the working sets. Both views must
                            // still be in the working sets, so a view already paired by an earlier
                            // pass is skipped.
                            IndexedMap startNames_ = (MutableArrayMap)_startValues.nameValues;
                            IndexedMap endNames_ = (MutableArrayMap)_endValues.nameValues;
                            int count = startNames_.count;
                            for (int l = 0; l < count; l++) {
                                View view_ = (View)startNames_.valueAt(l);
                                if (view_ != null && transition_.isValidTarget(view_)) {
                                    Object name_ = startNames_.keyAt(l);
                                    View matchView_ = (View)endNames_.get(name_);
                                    if (matchView_ != null && transition_.isValidTarget(matchView_)) {
                                        ViewValues startMatch_ = (ViewValues)startValuesInList.get(view_);
                                        ViewValues endMatch_ = (ViewValues)endValuesInList.get(matchView_);
                                        if (startMatch_ != null && endMatch_ != null) {
                                            transition_.startValuesList.add(startMatch_);
                                            transition_.endValuesList.add(endMatch_);
                                            startValuesInList.remove(view_);
                                            endValuesInList.remove(matchView_);
                                        }
                                    }
                                }
                            }
                            break;
                        case 3:
                            // Same rule as the name pass, keyed by the SparseArray's int keys.
                            SparseArray startIds_ = (SparseArray)_startValues.idValues;
                            SparseArray endIds_ = (SparseArray)_endValues.idValues;
                            int size = startIds_.size();
                            for (int l = 0; l < size; l++) {
                                View view_ = (View)startIds_.valueAt(l);
                                if (view_ != null && transition_.isValidTarget(view_)) {
                                    View matchView_ = (View)endIds_.get(startIds_.keyAt(l));
                                    if (matchView_ != null && transition_.isValidTarget(matchView_)) {
                                        ViewValues startMatch_ = (ViewValues)startValuesInList.get(view_);
                                        ViewValues endMatch_ = (ViewValues)endValuesInList.get(matchView_);
                                        if (startMatch_ != null && endMatch_ != null) {
                                            transition_.startValuesList.add(startMatch_);
                                            transition_.endValuesList.add(endMatch_);
                                            startValuesInList.remove(view_);
                                            endValuesInList.remove(matchView_);
                                        }
                                    }
                                }
                            }
                            break;
                        case 4:
                            // Same rule again, keyed by long item ids.
                            LongKeyedArray startItemIds_ = (LongKeyedArray)_startValues.itemIdValues;
                            LongKeyedArray endItemIds_ = (LongKeyedArray)_endValues.itemIdValues;
                            int itemCount_ = startItemIds_.size();
                            for (int l = 0; l < itemCount_; l++) {
                                View view_ = (View)startItemIds_.valueAt(l);
                                if (view_ != null && transition_.isValidTarget(view_)) {
                                    View matchView_ = (View)endItemIds_.get(startItemIds_.keyAt(l));
                                    if (matchView_ != null && transition_.isValidTarget(matchView_)) {
                                        ViewValues startMatch_ = (ViewValues)startValuesInList.get(view_);
                                        ViewValues endMatch_ = (ViewValues)endValuesInList.get(matchView_);
                                        if (startMatch_ != null && endMatch_ != null) {
                                            transition_.startValuesList.add(startMatch_);
                                            transition_.endValuesList.add(endMatch_);
                                            startValuesInList.remove(view_);
                                            endValuesInList.remove(matchView_);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                    ++i;
                }
                // Unmatched start values get a null end, and in the next loop unmatched end values
                // get a null start, so both lists keep the same length and stay index-aligned. For
                // example, 3 start and 2 end leftovers add 5 entries to each list.
                for (int j = 0; j < startValuesInList.count; ++j) {
                    ViewValues leftoverStart_ = (ViewValues)startValuesInList.valueAt(j);
                    transition_.startValuesList.add(leftoverStart_);
                    transition_.endValuesList.add(null);
                }
                for (int j = 0; j < endValuesInList.count; ++j) {
                    ViewValues leftoverEnd_ = (ViewValues)endValuesInList.valueAt(j);
                    transition_.endValuesList.add(leftoverEnd_);
                    transition_.startValuesList.add(null);
                }
                IndexedMap runningAnimators_ = TransitionSet2.getRunningAnimators();
                // The running-animator map is read and pruned while holding animatorLock.
                synchronized (TransitionSet2.animatorLock) {
                    int animatorCount_ = runningAnimators_.count;
                    ViewHelper.compat.getClass();
                    WindowId windowId_ = root_.getWindowId();
                    // Walks downward because entries may be removed. Only animators in the root's
                    // window (compared by reference) whose view has values in the new transition
                    // are considered.
                    for (int j = animatorCount_ - 1; j >= 0; --j) {
                        Animator animator = (Animator)runningAnimators_.keyAt(j);
                        if (animator != null) {
                            AnimatorRecord animatorInfo_ = (AnimatorRecord)runningAnimators_.get(animator);
                            if (animatorInfo_ != null) {
                                View animatedView_ = animatorInfo_.view;
                                if (animatedView_ != null && animatorInfo_.windowId == windowId_) {
                                    ViewValues oldValues_ = animatorInfo_.values;
                                    // Both lookups pass true; either result being non-null means
                                    // the view takes part in the new transition.
                                    ViewValues currentStart_ = transition_.getTransitionValues(animatedView_, true);
                                    ViewValues currentEnd_ = transition_.getMatchedTransitionValues(animatedView_, true);
                                    // A view with no pairing still counts when it has an entry in
                                    // endValues.viewValues.
                                    if (currentStart_ == null && currentEnd_ == null) {
                                        currentEnd_ = (ViewValues)((MutableArrayMap)transition_.endValues.viewValues).get(animatedView_);
                                    }
                                    if ((currentStart_ != null || currentEnd_ != null)) {
                                        // When the owning transition reports isTransitionRequired
                                        // for its old values and the new end values, a started or
                                        // running animator is cancelled and an idle one is only
                                        // dropped from the map.
                                        if (animatorInfo_.transition.isTransitionRequired(oldValues_, currentEnd_)) {
                                            // Example: a started animator X that needs a
                                            // transition gets cancel(), while an unstarted
                                            // animator Y is just removed.
                                            if (!animator.isRunning() && !animator.isStarted()) {
                                                runningAnimators_.remove(animator);
                                            } else {
                                                animator.cancel();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Animators are created from the paired lists and then run.
                transition_.createAnimators(root_, transition_.startValues, transition_.endValues, transition_.startValuesList, transition_.endValuesList);
                transition_.runAnimators();
                // Per OnPreDrawListener, returning false cancels this draw pass, so the frame is
                // skipped when isBeginActive reported true.
                return !isBeginActive_;
            default:
                // Mirrors mode 0 with Transition2 and SceneTransitions; differences are noted
                // where they occur.
                Transition2 transition2_ = (Transition2)this.transition;
                ViewGroup sceneRoot_ = this.sceneRoot;
                sceneRoot_.getViewTreeObserver().removeOnPreDrawListener(this);
                sceneRoot_.removeOnAttachStateChangeListener(this);
                // A root no longer in SceneTransitions.SCENES draws normally with nothing started.
                if (!SceneTransitions.SCENES.remove(sceneRoot_)) {
                    return true;
                }
                MutableArrayMap runningTransitions_ = SceneTransitions.getRunningTransitions();
                ArrayList existingTransitions_ = (ArrayList)runningTransitions_.get(sceneRoot_);
                ArrayList earlier_ = null;
                // If the root has no running list yet, a new one is stored in the map; earlier_ is
                // set only when an existing list already holds transitions.
                if (existingTransitions_ == null) {
                    existingTransitions_ = new ArrayList();
                    runningTransitions_.put(sceneRoot_, existingTransitions_);
                } else if (existingTransitions_.size() > 0) {
                    earlier_ = new ArrayList(existingTransitions_);
                }
                existingTransitions_.add(transition2_);
                transition2_.addListener(new TransitionRemovalListener(this, runningTransitions_));
                // As in mode 0, values are captured before earlier transitions are paused.
                transition2_.captureValues(sceneRoot_, false);
                if (earlier_ != null) {
                    for (Object running_ : earlier_) {
                        ((Transition2)running_).pause(sceneRoot_);
                    }
                }
                // Fresh pairing lists again, with startByView_ and endByView_ as the working sets.
                transition2_.startValuesList = new ArrayList();
                transition2_.endValuesList = new ArrayList();
                AsyncResultFetcher startMaps_ = transition2_.startValues;
                AsyncResultFetcher endMaps_ = transition2_.endValues;
                IndexedMap startByView_ = new MutableArrayMap((MutableArrayMap)startMaps_.viewValues);
                IndexedMap endByView_ = new MutableArrayMap((MutableArrayMap)endMaps_.viewValues);
                int matchIndex = 0;
                // Passes 1 to 4 follow the same rules as in mode 0.
                while (matchIndex < transition2_.matchOrder.length) {
                    switch (transition2_.matchOrder[matchIndex]) {
                        case 1:
                            for (int k = startByView_.count - 1; k >= 0; k--) {
                                View view_ = (View)startByView_.keyAt(k);
                                if (view_ != null) {
                                    if (transition2_.isValidTarget(view_)) {
                                        // As in mode 0, the end entry leaves the working set
                                        // before its view is checked.
                                        TargetValues endMatch_ = (TargetValues)endByView_.remove(view_);
                                        if (endMatch_ != null && transition2_.isValidTarget(endMatch_.view)) {
                                            TargetValues startMatch_ = (TargetValues)startByView_.removeAt(k);
                                            transition2_.startValuesList.add(startMatch_);
                                            transition2_.endValuesList.add(endMatch_);
                                        }
                                    }
                                }
                            }
                            break;
                        case 2:
                            IndexedMap startNames_ = (MutableArrayMap)startMaps_.nameValues;
                            IndexedMap endNames_ = (MutableArrayMap)endMaps_.nameValues;
                            int count = startNames_.count;
                            for (int l = 0; l < count; l++) {
                                View view_ = (View)startNames_.valueAt(l);
                                if (view_ != null && transition2_.isValidTarget(view_)) {
                                    String name_ = (String)startNames_.keyAt(l);
                                    View matchView_ = (View)endNames_.get(name_);
                                    if (matchView_ != null && transition2_.isValidTarget(matchView_)) {
                                        TargetValues startMatch_ = (TargetValues)startByView_.get(view_);
                                        TargetValues endMatch_ = (TargetValues)endByView_.get(matchView_);
                                        if (startMatch_ != null && endMatch_ != null) {
                                            transition2_.startValuesList.add(startMatch_);
                                            transition2_.endValuesList.add(endMatch_);
                                            startByView_.remove(view_);
                                            endByView_.remove(matchView_);
                                        }
                                    }
                                }
                            }
                            break;
                        case 3:
                            SparseArray startIds_ = (SparseArray)startMaps_.idValues;
                            SparseArray endIds_ = (SparseArray)endMaps_.idValues;
                            int size = startIds_.size();
                            for (int l = 0; l < size; l++) {
                                View view_ = (View)startIds_.valueAt(l);
                                if (view_ != null && transition2_.isValidTarget(view_)) {
                                    View matchView_ = (View)endIds_.get(startIds_.keyAt(l));
                                    if (matchView_ != null && transition2_.isValidTarget(matchView_)) {
                                        TargetValues startMatch_ = (TargetValues)startByView_.get(view_);
                                        TargetValues endMatch_ = (TargetValues)endByView_.get(matchView_);
                                        if (startMatch_ != null && endMatch_ != null) {
                                            transition2_.startValuesList.add(startMatch_);
                                            transition2_.endValuesList.add(endMatch_);
                                            startByView_.remove(view_);
                                            endByView_.remove(matchView_);
                                        }
                                    }
                                }
                            }
                            break;
                        case 4:
                            LongKeyedArray startItemIds_ = (LongKeyedArray)startMaps_.itemIdValues;
                            LongKeyedArray endItemIds_ = (LongKeyedArray)endMaps_.itemIdValues;
                            int itemCount_ = startItemIds_.size();
                            for (int p = 0; p < itemCount_; p++) {
                                View view_ = (View)startItemIds_.valueAt(p);
                                if (view_ != null && transition2_.isValidTarget(view_)) {
                                    View matchView_ = (View)endItemIds_.get(startItemIds_.keyAt(p));
                                    if (matchView_ != null && transition2_.isValidTarget(matchView_)) {
                                        TargetValues startMatch_ = (TargetValues)startByView_.get(view_);
                                        TargetValues endMatch_ = (TargetValues)endByView_.get(matchView_);
                                        if (startMatch_ != null && endMatch_ != null) {
                                            transition2_.startValuesList.add(startMatch_);
                                            transition2_.endValuesList.add(endMatch_);
                                            startByView_.remove(view_);
                                            endByView_.remove(matchView_);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                    ++matchIndex;
                }
                // Unlike mode 0, a leftover is kept only when its view passes isValidTarget, so
                // some unmatched values drop out; each kept one is still paired with a null.
                for (int j = 0; j < startByView_.count; ++j) {
                    TargetValues value_ = (TargetValues)startByView_.valueAt(j);
                    if (transition2_.isValidTarget(value_.view)) {
                        transition2_.startValuesList.add(value_);
                        transition2_.endValuesList.add(null);
                    }
                }
                // Same filter for end-only leftovers, each paired with a null start.
                for (int j = 0; j < endByView_.count; ++j) {
                    TargetValues value2_ = (TargetValues)endByView_.valueAt(j);
                    if (transition2_.isValidTarget(value2_.view)) {
                        transition2_.endValuesList.add(value2_);
                        transition2_.startValuesList.add(null);
                    }
                }
                // Unlike mode 0, this walk takes no lock and compares window ids with equals.
                IndexedMap runningAnimatorMap_ = Transition2.getRunningAnimators();
                int animatorTotal_ = runningAnimatorMap_.count;
                WindowId rootWindowId_ = sceneRoot_.getWindowId();
                ArrayList pendingNotify_ = new ArrayList();
                // Counts down so removeAt(k) never shifts an index that has not been visited yet.
                for (int k = animatorTotal_ - 1; k >= 0; --k) {
                    Animator animator_ = (Animator)runningAnimatorMap_.keyAt(k);
                    if (animator_ != null) {
                        TransitionHolder2 animationInfo_ = (TransitionHolder2)runningAnimatorMap_.get(animator_);
                        if (animationInfo_ != null) {
                            Transition2 runningTransition_ = animationInfo_.transition;
                            View animatedView_ = animationInfo_.view;
                            // Only animators on a view in the root's window are candidates. The
                            // current start or matched end values decide involvement, with
                            // endValues.viewValues as the fallback.
                            if (animatedView_ != null && rootWindowId_.equals(animationInfo_.windowId)) {
                                TargetValues oldValues_ = animationInfo_.values;
                                TargetValues currentStart_ = transition2_.getTransitionValues(animatedView_, true);
                                TargetValues currentEnd_ = transition2_.getMatchedTransitionValues(animatedView_, true);
                                if (currentStart_ == null && currentEnd_ == null) {
                                    currentEnd_ = (TargetValues)((MutableArrayMap)transition2_.endValues.viewValues).get(animatedView_);
                                }
                                if ((currentStart_ != null || currentEnd_ != null)) {
                                    // Same cancel-or-drop rule as mode 0, except an idle animator
                                    // is removed by index.
                                    if (runningTransition_.isTransitionRequired(oldValues_, currentEnd_)) {
                                        runningTransition_.root().getClass();
                                        if (!animator_.isRunning() && !animator_.isStarted()) {
                                            runningAnimatorMap_.removeAt(k);
                                        } else {
                                            animator_.cancel();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                for (int n = 0; n < pendingNotify_.size(); ++n) {
                    Transition2 pending_ = (Transition2)pendingNotify_.get(n);
                    pending_.notifyListeners(pending_, TransitionEvent.ON_CANCEL);
                    if (!pending_.ended) {
                        pending_.ended = true;
                        pending_.notifyListeners(pending_, TransitionEvent.ON_END);
                    }
                }
                // Animators are created from the filtered pairs and run.
                transition2_.createAnimators(sceneRoot_, transition2_.startValues, transition2_.endValues, transition2_.startValuesList, transition2_.endValuesList);
                transition2_.runAnimators();
                // This path never skips the current frame.
                return true;
        }
    }

    private final void handleAttach(View view) {
    }

    /**
     * Attaching needs no action in either mode.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void handleDetach(View view) {
    }

    /**
     * A detach before the first pre-draw cancels the start. Both listeners go, and the root leaves
     * its pending set so a later onPreDraw would return early. Transitions running on the root are
     * paused, and this transition's captured values are cleared.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.mode) {
            case 0:
                ViewGroup root_ = this.sceneRoot;
                // Listeners are removed here too, so no frame after the detach reaches onPreDraw.
                root_.getViewTreeObserver().removeOnPreDrawListener(this);
                root_.removeOnAttachStateChangeListener(this);
                PendingTransitions.SCENES.remove(root_);
                ArrayList transitions_ = PendingTransitions.transitionsFor(root_);
                if (transitions_.size() > 0) {
                    for (Object running_ : transitions_) {
                        ((TransitionSet2)running_).pause(root_);
                    }
                }
                ((TransitionSet2)this.transition).clearValues(true);
                return;
            default:
                ViewGroup sceneRoot_ = this.sceneRoot;
                sceneRoot_.getViewTreeObserver().removeOnPreDrawListener(this);
                sceneRoot_.removeOnAttachStateChangeListener(this);
                SceneTransitions.SCENES.remove(sceneRoot_);
                MutableArrayMap runningTransitions_ = SceneTransitions.getRunningTransitions();
                // Unlike mode 0, the map may hold no list for this root, so null is checked before
                // pausing.
                ArrayList runningList_ = (ArrayList)runningTransitions_.get(sceneRoot_);
                if (runningList_ != null && runningList_.size() > 0) {
                    for (Object running_ : runningList_) {
                        ((Transition2)running_).pause(sceneRoot_);
                    }
                }
                ((Transition2)this.transition).clearValues(true);
                return;
        }
    }
}
