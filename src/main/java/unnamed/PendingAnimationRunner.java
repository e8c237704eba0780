/*
 * Runs one batch of pending RecyclerView item animations for a ListItemAnimator. Phase 0 animates
 * moves; any other phase fades in additions. Each started holder is added to the animator's
 * tracking list for its kind, and the batch is then emptied and removed from the animator's list
 * of batches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class PendingAnimationRunner implements Runnable {

    public final int phase;
    public final ListItemAnimator owner;
    public final ArrayList items;

    public PendingAnimationRunner(ListItemAnimator itemAnimator, ArrayList arrayList, int phase) {
        this.phase = phase;
        this.owner = itemAnimator;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        int phase = this.phase;
        ArrayList arrayList = this.items;
        ListItemAnimator itemAnimator = this.owner;
        switch (phase) {
            case 0:
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    MoveInfo moveInfo = (MoveInfo) it.next();
                    RecyclerView.ViewHolder viewHolder = moveInfo.holder;
                    int fromX = moveInfo.fromX;
                    int fromY = moveInfo.fromY;
                    int toX = moveInfo.toX;
                    int toY = moveInfo.toY;
                    itemAnimator.getClass();
                    View view = viewHolder.itemView;
                    // Deltas run from the start position to the end position; for example, fromX
                    // 100 and toX 40 give deltaX -60, while a zero delta leaves that axis alone.
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    // Each axis that moved is animated toward translation 0, and the listener
                    // receives both deltas along with the view and animator.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    itemAnimator.moveAnimations.add(viewHolder);
                    animate.setDuration(itemAnimator.moveDuration).setListener(new ChangeAnimatorListener(itemAnimator, viewHolder, deltaX, view, deltaY, animate)).start();
                }
                // The list is emptied first and then removed from movesList, which takes this
                // exact batch object out of the pending batches.
                arrayList.clear();
                itemAnimator.movesList.remove(arrayList);
                return;
            default:
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) it2.next();
                    itemAnimator.getClass();
                    View view2 = viewHolder2.itemView;
                    ViewPropertyAnimator animate2 = view2.animate();
                    itemAnimator.addAnimations.add(viewHolder2);
                    // Additions fade alpha to 1 over addDuration, with a listener that is given
                    // the holder, view and animator.
                    animate2.alpha(1.0f).setDuration(itemAnimator.addDuration).setListener(new AddAnimatorListener(itemAnimator, viewHolder2, view2, animate2)).start();
                }
                arrayList.clear();
                itemAnimator.additionsList.remove(arrayList);
                return;
        }
    }
}
