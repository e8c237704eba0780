package unnamed;

import com.vungle.ads.internal.protos.Sdk;

import java.util.List;

/**
 * Read view of a message holding a list of Sdk.SDKError entries. getErrors takes an index from 0
 * to getErrorsCount() - 1.
 */
public interface SdkErrorOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    @Override // com.google.protobuf.MessageLiteOrBuilder
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    Sdk.SDKError getErrors(int i);

    int getErrorsCount();

    List<Sdk.SDKError> getErrorsList();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
