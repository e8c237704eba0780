/*
 * Builds list messages by accumulating two element lists from merged parsed or existing messages,
 * then freezing them into a ListMessage. While unchanged, the lists are shared with merged and
 * built messages, and they are copied into a private ArrayList only on the first append. bitField
 * tracks which list is currently a private copy, and buildResult wraps private copies as
 * unmodifiable before handing the same lists to the message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoBuilder extends MessageBuilder implements MessageAccessor {

    // Bits 0x1 and 0x2 mark that listA and listB are private mutable copies
    public int bitField;
    public List listA;
    public List listB;

    @Override
    public final ProtoMessage build() {
        ListMessage result = buildResult();
        result.isInitialized();
        return result;
    }

    @Override
    public final MessageBuilder mergeFrom(ProtoInput source, ExtensionTable extensions) throws ProtoParseException {
        ListMessage listMessage = null;
        try {
            ListMessage.PARSER.getClass();
            // On success the merge happens here and listMessage stays null, so the finally block
            // does nothing.
            ListMessage listMessage2 = new ListMessage(source, extensions);
            mergeFrom(listMessage2);
            return this;
        } catch (ProtoParseException e) {
            // When parsing fails, the partially parsed message is merged in the finally block
            // before the exception propagates, so fields read before the error stay in the
            // builder.
            listMessage = (ListMessage) e.partialMessage;
            throw e;
        } finally {
            if (listMessage != null) mergeFrom(listMessage);
        }
    }

    @Override
    public final MessageBuilder mergeFrom(GeneratedProto message) {
        mergeFrom((ListMessage) message);
        return this;
    }

    @Override
    public final Object clone() {
        ProtoBuilder listMessageBuilder = new ProtoBuilder();
        // The new builder starts with empty lists because mergeFrom reads them, then merges a
        // snapshot of this builder. Building that snapshot freezes this builder's private lists,
        // so both builders share them until one of them appends and copies.
        listMessageBuilder.listB = listMessageBuilder.listA = Collections.EMPTY_LIST;
        listMessageBuilder.mergeFrom(buildResult());
        return listMessageBuilder;
    }

    public final ListMessage buildResult() {
        ListMessage listMessage = new ListMessage(this);

        if ((this.bitField & 0x1) == 0x1) {
            this.listA = Collections.unmodifiableList(this.listA);
            // -0x2 is ~0x1, so this clears bit 0: the list now also belongs to the message and
            // must be copied before the next append.
            this.bitField &= -0x2;
        }
        listMessage.firstList = this.listA;
        if ((this.bitField & 0x2) == 0x2) {
            this.listB = Collections.unmodifiableList(this.listB);
            // -0x3 is ~0x2, and it clears bit 1 for listB in the same way.
            this.bitField &= -0x3;
        }
        listMessage.secondList = this.listB;
        return listMessage;
    }

    public final void mergeFrom(ListMessage listMessage) {
        // Merging the default instance leaves the builder unchanged.
        if (listMessage == ListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (listMessage.firstList.isEmpty()) {
        } else if (this.listA.isEmpty()) {
            // An empty builder list adopts the incoming list by reference and clears its bit. For
            // example, merging [x] into an empty builder makes listA that list. Merging [y] next
            // copies it into a new ArrayList [x], sets bit 0 and appends, giving [x, y].
            this.listA = listMessage.firstList;
            this.bitField &= -0x2;
        } else {
            if ((this.bitField & 0x1) != 0x1) {
                this.listA = new ArrayList<Object>(this.listA);
                this.bitField |= 0x1;
            }
            this.listA.addAll(listMessage.firstList);
        }
        if (listMessage.secondList.isEmpty()) {
        } else if (this.listB.isEmpty()) {
            this.listB = listMessage.secondList;
            this.bitField &= -0x3;
        } else {
            if ((this.bitField & 0x2) != 0x2) {
                this.listB = new ArrayList<Object>(this.listB);
                this.bitField |= 0x2;
            }
            this.listB.addAll(listMessage.secondList);
        }
        // Unknown fields accumulate in merge order.
        this.unknownFields = this.unknownFields.concat(listMessage.unknownFields);
    }
}
