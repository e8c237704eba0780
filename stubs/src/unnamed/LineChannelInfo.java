// Part of the stand-in for the LINE SDK (not served): the channel a sign-in config is built from,
// under the shrunk name the app's callers use.
package unnamed;

import android.content.Context;

public final class LineChannelInfo {
    public final String channelId;
    public final Context context;

    public LineChannelInfo(String channelId, Context context) {
        this.channelId = channelId;
        this.context = context;
    }
}
