/*
 * Lazy slice over another SourceCollection, with count checked non-negative at construction. Where
 * they can, drop and take fold a further slice into one wrapper, so chains of calls stay shallow.
 * Iteration hands this object to a WrappedIterator, with kind picking which constructor is used.
 */
package unnamed;

import java.util.Iterator;

// Drops (kind 0) or takes (kind 1) count elements of the wrapped sequence.
public final class SlicedSequence implements SourceCollection, SliceableCollection {

    public final SourceCollection sequence;

    public final int count;

    public final int kind;

    @Override
    public final SourceCollection drop(int x) {
        switch (this.kind) {
            case 0:
                SourceCollection seq = this.sequence;
                // A drop of 3 then drop(4) becomes one drop of 7 on the inner sequence; if the sum
                // overflows to a negative value, this wrapper is dropped again instead.
                int  index  = this.count + x;
                if (index < 0) {
                    return new SlicedSequence(this, x, 0);
                } else {
                    return new SlicedSequence(seq, index, 0);
                }
            default:
                if (x >= this.count) {
                    return EmptySourceCollection.INSTANCE;
                } else {
                    // A take of 10 then drop(4) is the range 4 to 10 of the inner sequence;
                    // dropping 10 or more leaves an empty collection.
                    return new SubSourceCollection(this.sequence, x, this.count);
                }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new WrappedIterator(this);
            default:
                return new WrappedIterator(this, (byte) 0);
        }
    }

    @Override
    public final SourceCollection take(int x) {
        switch (this.kind) {
            case 0:
                SourceCollection seq = this.sequence;
                int  index  = this.count + x;
                if (index < 0) {
                    return new SlicedSequence(this, x, 1);
                } else {
                    // A drop of 3 then take(4) is the range 3 to 7 of the inner sequence.
                    return new SubSourceCollection(seq, this.count, index);
                }
            default:
                // Taking fewer than count narrows the take; taking count or more returns this
                // unchanged.
                if (x < this.count) return new SlicedSequence(this.sequence, x, 1);
                else return this;
        }
    }

    public SlicedSequence(SourceCollection sequence, int count, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.sequence = sequence;
                this.count = count;
                if (this.count < 0) {
                    CoroutineFinisher.throwIllegalValue(this.count, "count must be non-negative, but was ");
                    throw null;
                }
                break;
            default:
                this.sequence = sequence;
                this.count = count;
                if (this.count < 0) {
                    CoroutineFinisher.throwIllegalValue(this.count, "count must be non-negative, but was ");
                    throw null;
                }
        }
    }
}
