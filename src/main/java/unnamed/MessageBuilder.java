/*
 * Protocol buffer builder for a message with one int field and two repeated lists. The bits field
 * records what the builder owns: bit 1 means value was set, and bits 2 and 4 mean items and extras
 * are private mutable copies. Lists are shared with built and merged messages until an append
 * needs a private ArrayList, so buildPartial and mergeFrom must keep those bits accurate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends LiteBuilder {
    public int bits;
    public int value;
    public List items;
    public List extras;

    public static MessageBuilder newBuilder() {
        MessageBuilder newBuilder = new MessageBuilder();
        // The value starts at 6 without setting bit 1, so a built message reports it as unset
        // until a merge supplies one.
        newBuilder.value = 6;
        List items = Collections.EMPTY_LIST;
        newBuilder.extras = items;
        newBuilder.items = items;
        return newBuilder;
    }

    @Override
    public final ProtoMessageBase build() {
        MessageData messageData = buildPartial();
        // build throws when the partial message reports that it is not initialized.
        if (messageData.isInitialized()) {
            return messageData;
        }
        throw new UninitializedException();
    }

    @Override
    public final ProtoBuilder parsePartialFrom(CodedInput input, ExtensionRegistryRef extensionRegistry) throws ProtocolBufferException {
        MessageData partial = null;
        MessageData parsed;
        try {
            try {
                MessageData.PARSER.getClass();
                parsed = new MessageData(input, extensionRegistry);
            } catch (ProtocolBufferException e) {
                // partial stays null when the exception carries no unfinished message, and then
                // nothing is merged.
                partial = (MessageData) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Keep whatever was read before the failure.
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final ProtoBuilder mergeFrom(GeneratedMessage generatedMessage) {
        mergeFrom((MessageData) generatedMessage);
        return this;
    }

    @Override
    public final Object clone() {
        MessageBuilder newBuilder = newBuilder();
        // buildPartial freezes this builder's lists, so the clone and the original share them
        // until either one appends and copies.
        newBuilder.mergeFrom(buildPartial());
        return newBuilder;
    }

    public final MessageData buildPartial() {
        MessageData messageData = new MessageData(this);
        int i = this.bits;
        boolean z = (i & 1) == 1;
        messageData.value = this.value;
        if ((i & 2) == 2) {
            // Wrapping the list and clearing bit 2 hands it to the message read-only; a later
            // merge that appends copies it first instead of changing the built message.
            this.items = Collections.unmodifiableList(this.items);
            this.bits &= -3;
        }
        messageData.items = this.items;
        if ((this.bits & 4) == 4) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bits &= -5;
        }
        messageData.extras = this.extras;
        // Only the value's set flag carries over to the message.
        messageData.bitField = z ? 1 : 0;
        return messageData;
    }

    public final void mergeFrom(MessageData messageData) {
        // Merging the shared default instance changes nothing.
        if (messageData == MessageData.DEFAULT_INSTANCE) {
            return;
        }
        if ((messageData.bitField & 1) == 1) {
            int i = messageData.value;
            this.bits |= 1;
            this.value = i;
        }
        if (!messageData.items.isEmpty()) {
            // An empty builder list adopts the other message's list without copying; bit 2 is
            // cleared because that list is not owned.
            if (this.items.isEmpty()) {
                this.items = messageData.items;
                this.bits &= -3;
            } else {
                // Copies once before the first append. For example, items [a] merged with [b, c]
                // become a new list [a, b, c] with bit 2 set, and further merges append in place.
                if ((this.bits & 2) != 2) {
                    this.items = new ArrayList(this.items);
                    this.bits |= 2;
                }
                this.items.addAll(messageData.items);
            }
        }
        // extras follows the same rules as items, using bit 4.
        if (!messageData.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = messageData.extras;
                this.bits &= -5;
            } else {
                if ((this.bits & 4) != 4) {
                    this.extras = new ArrayList(this.extras);
                    this.bits |= 4;
                }
                this.extras.addAll(messageData.extras);
            }
        }
        mergeExtensionFields(messageData);
        // Unknown fields from the merged message are appended after the builder's own.
        this.unknownFields = this.unknownFields.concat(messageData.unknownFields);
    }
}
