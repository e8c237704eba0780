/*
 * Records finished SoundPool loads in the owner's soundIds map. On a zero status, a sample id
 * equal to the stored level-up or explosion id is put under the matching SoundCue. A non-zero
 * status or any other id leaves the map unchanged.
 */
package unnamed;

import android.media.SoundPool;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int levelUpSoundId;
    public final GiftSoundPlayer owner;
    public final int explosionSoundId;

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        // The owner's map must be a LinkedHashMap, or this cast throws.
        Map map = (LinkedHashMap) this.owner.soundIds;
        if (i2 == 0) {
            if (i == this.levelUpSoundId) {
                map.put(SoundCue.LevelUp, Integer.valueOf(i));
                return;
            } else if (i == this.explosionSoundId) {
                map.put(SoundCue.Explosion, Integer.valueOf(i));
                return;
            } else {
                return;
            }
        }
    }

    public SoundLoadListener(int i, GiftSoundPlayer cacheHolder, int i2) {
        this.levelUpSoundId = i;
        this.owner = cacheHolder;
        this.explosionSoundId = i2;
    }
}
