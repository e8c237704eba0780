package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class NativeAssetException extends oid {
    public NativeAssetException(String message) {
        super(Sdk$SDKError.b.NATIVE_ASSET_ERROR, message, null);
        message.getClass();
    }
}
