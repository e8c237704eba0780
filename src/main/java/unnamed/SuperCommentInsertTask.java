package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import java.util.ArrayList;
import java.util.Collections;
import tv.quasalia.service.data.GiftCommentProtocol;
import tv.quasalia.widget.SuperCommentContainerView;

/**
 * The super comment container's insert (the first commit's SwitchRunnable2 kind 6, whose merge stays out of the
 * build): the pending comment joins the list under a bounds change and a slide of its view, the comments are
 * sorted and their views added again in order; the container's update task hears the transition end.
 */
public final class SuperCommentInsertTask implements Runnable {
    public final Object first;
    public final Object second;

    public SuperCommentInsertTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        SuperCommentContainerView container = (SuperCommentContainerView) this.first;
        GiftCommentView commentView = (GiftCommentView) this.second;
        int defaultValue = SuperCommentContainerView.DEFAULT_VALUE;
        container.invalidate();
        Transition changeTransition = new ChangeBounds();
        changeTransition.setDuration(200L);
        // Gravity 3 is Gravity.LEFT: the new comment slides in from the left edge.
        Transition slideTransition = new Slide(3);
        slideTransition.setDuration(500L);
        slideTransition.addTarget(commentView);
        TransitionSet transitionGroup = new TransitionSet();
        // RecyclerView children are kept out of the animation.
        transitionGroup.excludeTarget(RecyclerView.class, true);
        // 1 is TransitionSet.ORDERING_SEQUENTIAL: the bounds change runs, then the slide.
        transitionGroup.setOrdering(1);
        transitionGroup.addTransition(changeTransition);
        transitionGroup.addTransition(slideTransition);
        transitionGroup.addListener(container.updateTask);
        ViewParent parent = container.getParent();
        // The transition starts before the views are removed and re-added, so it sees the
        // old layout as its starting point.
        TransitionManager.beginDelayedTransition((ViewGroup) parent, transitionGroup);
        GiftCommentProtocol pending = container.pendingComment;
        // The pending comment joins the list before sorting so it gets a position and a
        // view.
        if (pending != null) {
            container.comments.add(pending);
        }

        container.removeAllViews();
        int size = container.comments.size();
        // Sorting holds the container's lock; the size read above stays valid because
        // sorting never changes it.
        synchronized (container) {
            // GUESS: the first commit's comparator kind is in no file; the comments are ordered by priority.
            Collections.sort(container.comments, (a, b) -> Integer.compare(((GiftCommentProtocol) a).getPriority(), ((GiftCommentProtocol) b).getPriority()));
        }

        // Re-add the views from the end of the sorted list backwards
        int index = 0;
        while (index < size) {
            ArrayList comments = container.comments;
            // Incrementing first makes the reads run from size - 1 down to 0; with 3
            // comments, indexes 2, 1, 0.
            index++;
            GiftCommentProtocol protocol = (GiftCommentProtocol) comments.get(size - index);
            // Every sorted comment needs an entry in viewMap, or setTransitionName below
            // throws NullPointerException.
            View view = (GiftCommentView) container.viewMap.get(protocol);
            // The name comes from the comment's hashCode, so the same comment keeps the
            // same name across the reorder.
            String transitionName = String.valueOf((long) protocol.hashCode());
            view.setTransitionName(transitionName);
            container.addView(view);
        }
    }
}
