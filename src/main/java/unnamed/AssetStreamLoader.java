/*
 * Opens an asset by path from an AssetManager in one of two forms, chosen by mode. Mode 0 gives an
 * AssetFileDescriptor and any other mode gives an InputStream. dataClass, openData and closeData
 * all switch on the same mode. This keeps the reported type, the opened object and the cast on
 * close in agreement.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamLoader extends AssetDataFetcher {
    /**
     * Fixed at construction: 0 selects file descriptors, every other value selects streams.
     */
    public final int mode;

    public AssetStreamLoader(AssetManager assetManager, String str, int i) {
        super(0, str, assetManager);
        this.mode = i;
    }

    @Override
    public final Class dataClass() {
        switch (this.mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void closeData(Object obj) throws IOException {
        switch (this.mode) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }

    @Override
    public final Object openData(AssetManager assetManager, String str) throws IOException {
        switch (this.mode) {
            case 0:
                return assetManager.openFd(str);
            default:
                return assetManager.open(str);
        }
    }
}
