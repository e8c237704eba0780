/*
 * Keeps the most recent live comments in a ring of up to 2000 entries and returns the newest ones
 * in arrival order. add writes at writeIndex and counts the comment as pending. drain returns up
 * to 1000 of the pending comments and resets the count. Both methods lock on the static LOCK,
 * which every instance shares.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tv.quasalia.service.data.LiveComment;

public final class LiveCommentBuffer {
    public static final Object LOCK = new Object();
    public final ArrayList<LiveComment> comments = new ArrayList<>();
    public volatile int pendingCount;
    public volatile int writeIndex;

    public final void add(LiveComment liveComment) {
        LiveComment comment = (LiveComment) Objects.requireNonNull(liveComment);
        synchronized (LOCK) {
            // Ring buffer of 2000 entries: wrap around and overwrite the oldest comments
            int index = this.writeIndex;
            // The wrap is checked before writing, so writeIndex can rest at 2000 after an add;
            // drain's start arithmetic accounts for this.
            if (index >= 2000) {
                this.writeIndex = 0;
            }
            int current = this.writeIndex;
            // Until the first wrap the list grows by appending; after that, slots are replaced in
            // place and the size stays at 2000.
            if (current < this.comments.size()) {
                this.comments.set(this.writeIndex, comment);
            } else {
                this.comments.add(comment);
            }
            this.writeIndex++;
            this.pendingCount++;
        }
    }

    public final ArrayList<LiveComment> drain() {
        int pending;
        ArrayList<LiveComment> arrayList;
        synchronized (LOCK) {
            pending = this.pendingCount;
            this.pendingCount = 0;
            // After overwrites, pending can exceed what the list holds, so count is capped by size
            // as well as by 1000; with nothing pending, count is 0 and an empty list is returned.
            int count = Math.min(Math.min(pending, 1000), this.comments.size());
            int start = this.writeIndex - count;
            if (start >= 0) {
                arrayList = new ArrayList<>(this.comments.subList(start, count + start));
            } else {
                // The newest comments wrap around the end of the buffer: take the tail, then the head
                int end = this.writeIndex;
                // Example: with size 2000, writeIndex 3 and count 10, start is -7, so wrapped is
                // 7, the tail covers indices 1993 to 1999 and the head covers 0 to 2, giving
                // oldest first.
                int wrapped = count - end;
                List<LiveComment> head = this.comments.subList(0, end);
                ArrayList<LiveComment> all = this.comments;
                int tailStart = all.size() - wrapped;
                arrayList = new ArrayList<>(all.subList(tailStart, wrapped + tailStart));
                arrayList.addAll(head);
            }
        }
        return arrayList;
    }
}
