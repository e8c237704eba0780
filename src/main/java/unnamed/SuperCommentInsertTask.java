package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.recyclerview.widget.RecyclerView;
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
        TransitionBase changeTransition = new ChangeTransition();
        changeTransition.duration = 200L;
        TransitionBase slideTransition = new SlideTransition(3);
        slideTransition.duration = 500L;
        slideTransition.targets.add(commentView);
        TransitionGroup transitionGroup = new TransitionGroup();
        // RecyclerView children are kept out of the animation.
        transitionGroup.excludedTypes = TransitionBase.excludeType(transitionGroup.excludedTypes, RecyclerView.class);
        transitionGroup.setOrder(1);
        transitionGroup.addTransition(changeTransition);
        transitionGroup.addTransition(slideTransition);
        transitionGroup.addListener(container.updateTask);
        ViewParent parent = container.getParent();
        // The transition starts before the views are removed and re-added, so it sees the
        // old layout as its starting point.
        TransitionManagerHelper.beginTransition((ViewGroup) parent, transitionGroup);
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
            Collections.sort(container.comments, new ReportComparator(29));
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
            ViewHelper.compat.getClass();
            view.setTransitionName(transitionName);
            container.addView(view);
        }
    }
}
