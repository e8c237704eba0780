package unnamed;

import android.content.Context;
import androidx.media3.exoplayer.DefaultRenderersFactory;

/**
 * media3's DefaultRenderersFactory under the name the player's CustomRenderersFactory extends.
 */
public class BaseRenderersFactory extends DefaultRenderersFactory {
    public BaseRenderersFactory(Context context) {
        super(context);
    }
}
