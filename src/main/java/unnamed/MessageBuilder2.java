/*
 * Protobuf lite builder for a generated message, created from that message's default instance.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder2 extends GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public MessageBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final AbstractMessageLite.Builder internalMergeFrom(AbstractMessageLite other) {
        return super.internalMergeFrom((GeneratedMessageLite) other);
    }
}
