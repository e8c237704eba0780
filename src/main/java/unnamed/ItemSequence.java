/*
 * An ordered collection of encodable items that can be compared, hashed and written out as a
 * tagged, length-prefixed block. The content length is the sum of the items' encoded sizes,
 * computed once and cached in cachedLength, where -1 means not yet computed. visit writes the tag,
 * the length and then each item, and kind returns the full encoded size. resolve returns a new
 * instance that shares the same item vector.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public final class ItemSequence
        extends AbstractValue
        implements Iterable {
    public Vector items;
    public int cachedLength;

    public ItemSequence() {
    }

    public ItemSequence(MultiTypeHolder multiTypeHolder) {
        // payload must be a Vector; each element is cast to Encodable as it is copied, so any
        // other element type throws.
        var v = (Vector)multiTypeHolder.payload;

        items = new Vector();

        for (int i = 0; i != v.size(); ++i)
            items.addElement((Encodable)v.elementAt(i));

        cachedLength = -1;
    }

    @Override
    public final boolean matches(AbstractValue other) {
        if (!(other instanceof ItemSequence))
            return false;

        var otherSequence = (ItemSequence)other;
        // Sizes are checked first, so the two enumerations below advance in lockstep and end
        // together.
        if (this.items.size() != otherSequence.items.size())
            return false;

        var thisItems = this.items.elements();
        var otherItems = otherSequence.items.elements();

        while (thisItems.hasMoreElements()) {
            var thisNext = (Encodable)thisItems.nextElement();
            var otherNext = (Encodable)otherItems.nextElement();

            var thisValue = thisNext.toValue();
            var otherValue = otherNext.toValue();
            // Items match when their values are the same object or equal.
            if (thisValue != otherValue && !thisValue.equals(otherValue))
                return false;
        }

        return true;
    }

    @Override
    public final void visit(DerWriter writer) {
        var list = writer.getElementWriter();

        var length = calculateLength();

        writer.writeTag(48);
        writer.writeLength(length);

        for (var elements = items.elements(); elements.hasMoreElements(); )
            list.write((Encodable)elements.nextElement());
    }

    @Override
    public final int kind() {
        var length = calculateLength();
        // The result is the tag byte plus the length field plus the contents; e.g. 10 content
        // bytes with a one-byte length field give 12.
        return 1 + LengthEncoder.sizeOf(length) + length;
    }

    @Override
    public final AbstractValue resolve() {
        var instance = new ItemSequence();
        instance.items = new Vector();
        instance.cachedLength = -1;

        // The new instance shares this vector; it is not copied.
        instance.items = items;
        return instance;
    }

    // Sum of the encoded sizes of all items, cached after the first call
    public final int calculateLength() {
        // Once computed, the value is reused without summing again.
        if (cachedLength >= 0)
            return cachedLength;

        var length = 0;
        for (var elements = items.elements(); elements.hasMoreElements(); ) {
            var obj = (Encodable)elements.nextElement();
            // Each item adds the full size reported by kind() of its resolved value.
            length += obj.toValue().resolve().kind();
        }

        return cachedLength = length;
    }

    @Override
    public final int hashCode() {
        Enumeration enumeration = items.elements();
        int value = items.size();

        while (enumeration.hasMoreElements())
            value = 17 * value ^ ((Encodable)enumeration.nextElement()).hashCode();

        return value;
    }

    @Override
    public final Iterator iterator() {
        // The iterator walks a snapshot array, so later changes to items are not seen by it.
        var elements = new Encodable[items.size()];
        for (var i = 0; i != elements.length; i++)
            elements[i] = (Encodable)items.elementAt(i);

        return new ArrayIterator(elements, 0);
    }

    @Override
    public final String toString() {
        return items.toString();
    }
}
