/*
 * Holds the data of a Lottie animation: frame range and rate, canvas bounds, layers, image assets,
 * precomps, fonts, glyphs and markers, plus the warnings gathered while loading it. Its methods
 * turn the frame range into milliseconds, rescale image assets to the current display density, and
 * look up fonts by name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AnimationComposition {
    public float endFrame;
    public float frameRate;
    public HashMap imageAssets;
    public Rect bounds;
    public SparseObjectArray markers;
    public HashMap precomps;
    public ArrayList layers;
    public HashMap layerMap;
    public ArrayList fonts;
    public float scale;
    public CharacterMap characters;
    public final PerformanceTracker performanceTracker = new PerformanceTracker();
    public final HashSet warnings = new HashSet();
    public int flags = 0;
    public float startFrame;

    /**
     * The text goes to LottieLogger.warnOnce and is also kept in the set, so a repeated warning is
     * stored once.
     */
    public final void addWarning(String str) {
        LottieLogger.warnOnce(str);
        this.warnings.add(str);
    }

    /**
     * Frames divided by frame rate give seconds, and times 1000 give milliseconds, cut to a whole
     * number by the long cast: frames 0 to 45 at 30 fps give 1.5 s, so 1500.
     */
    public final float getDuration() {
        return (long) (((this.endFrame - this.startFrame) / this.frameRate) * 1000.0f);
    }

    public final Map scaledImages() {
        float displayDensity = PathUtils.getDisplayDensity();
        // Assets are rebuilt only when the density differs from the one recorded last; scale then
        // stores the new density, so a second call at the same density returns the map untouched.
        // With scale 2 and density 3, a 300x150 asset becomes 200x100.
        if (displayDensity != this.scale) {
            for (Map.Entry entry : (Set<Map.Entry>) this.imageAssets.entrySet()) {
                Map map = this.imageAssets;
                String str = (String) entry.getKey();
                ImageAsset imageAsset = (ImageAsset) entry.getValue();
                float f = this.scale / displayDensity;
                int i = (int) (imageAsset.width * f);
                int i2 = (int) (imageAsset.height * f);
                ImageAsset imageAsset2 = new ImageAsset(i, imageAsset.id, i2, imageAsset.fileName, imageAsset.directory);
                Bitmap bitmap = imageAsset.bitmap;
                if (bitmap != null) {
                    imageAsset2.bitmap = Bitmap.createScaledBitmap(bitmap, i, i2, true);
                }
                map.put(str, imageAsset2);
            }
        }
        this.scale = displayDensity;
        return this.imageAssets;
    }

    public final FontFace findFont(String str) {
        int size = this.fonts.size();
        for (int i = 0; i < size; i++) {
            FontFace fontFace = (FontFace) this.fonts.get(i);
            String name = fontFace.name;
            // Matching ignores case, and a stored name that ends in a carriage return also matches
            // without it; the first match in list order wins, and null means none matched.
            if (name.equalsIgnoreCase(str) || (name.endsWith("\r") && name.substring(0, name.length() - 1).equalsIgnoreCase(str))) {
                return fontFace;
            }
        }
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        Iterator it = this.layers.iterator();
        while (it.hasNext()) {
            sb.append(((Layer) it.next()).describe("\t"));
        }
        return sb.toString();
    }
}
