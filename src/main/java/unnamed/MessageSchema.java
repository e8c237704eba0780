/*
 * Defines what a message schema provides: creating, hashing, comparing, merging from another
 * object or from a reader with an extension registry, writing, sizing and making messages
 * immutable.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    int computeHash(Message message);

    boolean isInitialized(Object obj);

    boolean isSameContent(Message message, Message message2);

    Message newInstance();

    void writeTo(Object obj, Writer writer);

    void mergeFrom(Object obj, Object obj2);

    void mergeFromReader(Object obj, OperationInputs readerBasedInputStream, Registry extensionRegistryLite) throws IOException;

    void makeImmutable(Object obj);

    int getSerializedSize(Message message);
}
