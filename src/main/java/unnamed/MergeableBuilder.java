/*
 * A protobuf lite builder built from a default message instance; its merge casts the incoming
 * message to GeneratedMessageLite and passes it to the base builder.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MergeableBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    @Override
    public final AbstractMessageLite.Builder internalMergeFrom(AbstractMessageLite message) {
        // A message that is not a GeneratedMessageLite makes this cast throw ClassCastException.
        return super.internalMergeFrom((GeneratedMessageLite) message);
    }

    public MergeableBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
