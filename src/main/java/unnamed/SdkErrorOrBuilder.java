package unnamed;

import com.vungle.ads.internal.protos.Sdk;

import java.util.List;

/**
 * Read view of a message holding a list of Sdk$SDKError entries. getErrors takes an index from 0
 * to getErrorsCount() - 1.
 */
public interface SdkErrorOrBuilder extends ListenerBase {
    @Override // unnamed.ListenerBase
    ProtoMessage getDefaultInstanceForType();

    Sdk$SDKError getErrors(int i);

    int getErrorsCount();

    List<Sdk$SDKError> getErrorsList();

    @Override // unnamed.ListenerBase
    boolean isInitialized();
}
