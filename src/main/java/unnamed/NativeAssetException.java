package unnamed;

import com.vungle.ads.internal.protos.Sdk;

public final class NativeAssetException extends oid {
    public NativeAssetException(String message) {
        super(Sdk.SDKError.Reason.NATIVE_ASSET_ERROR, message, null);
        message.getClass();
    }
}
