/*
 * A List view over a window of a SnapshotStateList: backing indices offset through offset+size-1,
 * with each index shifted by offset. After each write through the view it stores the backing
 * list's nt7.P value. Most operations compare that value first and call os7.o on a mismatch, so
 * changes made to the backing list outside this view are caught. size is tracked here and adjusted
 * by each write. Nested subList calls make another view on the same backing list with the offsets
 * added together.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class SnapshotSubList implements List, pb6 {
    public final SnapshotStateList backingList;
    /**
     * Backing index of the view's first element.
     */
    public final int offset;
    /**
     * The nt7.P value of the backing list taken after this view's last write; it must be refreshed
     * after every write, or the next check fails.
     */
    public int modCount;
    /**
     * Element count of the window, kept in step by each add and remove.
     */
    public int size;

    /**
     * For example, indices 2 and 5 give a view over backing elements 2, 3 and 4, with size 3.
     */
    public SnapshotSubList(SnapshotStateList snapshotStateList, int fromIndex, int toIndex) {
        this.backingList = snapshotStateList;
        this.offset = fromIndex;
        this.modCount = nt7.P(snapshotStateList);
        this.size = toIndex - fromIndex;
    }

    @Override
    public final boolean add(Object obj) {
        checkForComodification();
        // Inserts at offset+size, just after the window's last element, which can be in the middle
        // of the backing list.
        this.backingList.add(this.offset + this.size, obj);
        this.size++;
        this.modCount = nt7.P(this.backingList);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        checkForComodification();
        SnapshotStateList snapshotStateList = this.backingList;
        // The index is relative to the view; size grows by the collection's size only when the
        // backing list reports a change.
        boolean addAll = snapshotStateList.addAll(index + this.offset, collection);
        if (addAll) {
            this.size = collection.size() + this.size;
            this.modCount = nt7.P(snapshotStateList);
        }
        return addAll;
    }

    public final void checkForComodification() {
        if (nt7.P(this.backingList) != this.modCount) {
            os7.o();
        }
    }

    @Override
    public final void clear() {
        // An empty view returns at once, without the modification check.
        if (this.size > 0) {
            checkForComodification();
            SnapshotStateList snapshotStateList = this.backingList;
            int start = this.offset;
            // Passes the window's bounds to g; for example, offset 2 and size 3 give 2 and 5.
            snapshotStateList.g(start, this.size + start);
            this.size = 0;
            this.modCount = nt7.P(snapshotStateList);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained trivially; otherwise each element goes through
        // contains, which scans the window linearly.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            if (!contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkForComodification();
        nt7.w(index, this.size);
        return this.backingList.get(this.offset + index);
    }

    @Override
    public final int indexOf(Object obj) {
        checkForComodification();
        int count = this.size;
        int start = this.offset;
        // Walks backing indices from the range built by bz.C0 until its c flag turns false; a
        // match at backing index 4 with offset 2 returns 2.
        Iterator it = bz.C0(start, count + start).iterator();
        while (true) {
            dy5 rangeIterator = (dy5) it;
            if (!rangeIterator.c) {
                return -1;
            }
            int next = rangeIterator.nextInt();
            if (Intrinsics.areEqual(obj, this.backingList.get(next))) {
                return next - start;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        int count = this.size;
        int start = this.offset;
        // Scans from the window's end back to offset, so the first hit is the last occurrence.
        for (int i = (count + start) - 1; i >= start; i--) {
            if (Intrinsics.areEqual(obj, this.backingList.get(i))) {
                return i - start;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        checkForComodification();
        SnapshotStateList snapshotStateList = this.backingList;
        // Removes at the backing position offset+index; size shrinks by one and the modification
        // value is refreshed.
        Object remove = snapshotStateList.remove(this.offset + index);
        this.size--;
        this.modCount = nt7.P(snapshotStateList);
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterator it = collection.iterator();
        boolean z = false;
        while (it.hasNext()) {
            // Each element of the collection removes at most its first occurrence in the window,
            // and the result is true if any removal happened.
            if (remove(it.next()) || z) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // Removes through the snapshot state directly. It reads the current list and its
        // modification number under the nt7.h lock, applies retainAll to the window on a builder,
        // and stops if the rebuilt list equals the old one. Otherwise nt7.z writes the new list
        // only if the modification number still matches, and the loop retries when that write
        // fails.
        checkForComodification();
        SnapshotStateList snapshotStateList = this.backingList;
        int start = this.offset;
        int end = this.size + start;
        int size = snapshotStateList.size();
        boolean updated;
        do {
            int modification;
            y3 list;
            synchronized (nt7.h) {
                psb stateRecord = snapshotStateList.a;
                psb current = (psb) llb.h(stateRecord);
                modification = current.d;
                list = current.c;
            }
            jq9 builder = list.g();
            builder.subList(start, end).retainAll(collection);
            y3 newList = builder.e();
            if (Intrinsics.areEqual(newList, list)) {
                break;
            }
            psb stateRecord2 = snapshotStateList.a;
            glb snapshot;
            synchronized (llb.c) {
                snapshot = llb.j();
                updated = nt7.z((psb) llb.w(stateRecord2, snapshotStateList, snapshot), modification, newList, true);
            }
            llb.n(snapshot, snapshotStateList);
        } while (!updated);
        // The count removed is the drop in backing size; for example, 10 before and 7 after gives
        // 3, and the window shrinks by 3.
        int removed = size - snapshotStateList.size();
        if (removed > 0) {
            this.modCount = nt7.P(this.backingList);
            this.size -= removed;
        }
        return removed > 0;
    }

    @Override
    public final Object set(int index, Object obj) {
        // Unlike get, the index is passed to nt7.w before the modification check.
        nt7.w(index, this.size);
        checkForComodification();
        SnapshotStateList snapshotStateList = this.backingList;
        Object previous = snapshotStateList.set(index + this.offset, obj);
        this.modCount = nt7.P(snapshotStateList);
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Bounds are relative to this view; for example, with offset 2 and size 5, subList(1, 3)
        // covers backing indices 3 and 4.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > this.size) {
            vx9.a("fromIndex or toIndex are out of bounds");
        }
        checkForComodification();
        SnapshotStateList snapshotStateList = this.backingList;
        int start = this.offset;
        return new SnapshotSubList(snapshotStateList, fromIndex + start, toIndex + start);
    }

    @Override
    public final Object[] toArray() {
        return gq8.A0(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return gq8.B0(this, array);
    }

    @Override
    public final ListIterator listIterator(int index) {
        checkForComodification();
        // The cursor starts at index - 1, one before the first element the iterator returns.
        bia current = new bia();
        current.a = index - 1;
        return new kra(current, this);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only the first occurrence is removed, located through indexOf.
        int indexOf = indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public final void add(int index, Object obj) {
        checkForComodification();
        SnapshotStateList snapshotStateList = this.backingList;
        snapshotStateList.add(index + this.offset, obj);
        this.size++;
        this.modCount = nt7.P(snapshotStateList);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends at the view's end, index size, not at the end of the backing list.
        return addAll(this.size, collection);
    }
}
