/*
 * Protobuf lite builder seeded with a default instance and also marked as a DataTag.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMergeBuilder2 extends GeneratedMessageLite.Builder
        implements DataTag {

        @Override
        public final AbstractMessageLite.Builder internalMergeFrom(AbstractMessageLite message) {
            return super.internalMergeFrom((GeneratedMessageLite) message);
        }

        public ProtoMergeBuilder2(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
}
