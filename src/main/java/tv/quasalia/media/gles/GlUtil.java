package tv.quasalia.media.gles;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;
import tv.quasalia.media.filter.GPURenderedImage;

/**
 * Written from its callers GPUBlitter and GPURenderer (in no file of the tree): the full-target quad
 * and the fitting of an image into a target, after GPUImage's GPUImageRenderer.adjustImageScaling,
 * with the pipeline's scale types.
 */
public final class GlUtil {
    /** The quad that covers the whole target, as a triangle strip (x, y pairs). */
    public static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    private GlUtil() {
    }

    /**
     * Fills cubeBuffer and textureBuffer so that an imageWidth x imageHeight image, turned by
     * rotation and flipped, fits an outputWidth x outputHeight target: CENTER_CROP crops the overflow
     * evenly, CENTER_TOP crops it from the bottom, CUSTOM_CROP keeps the part that starts cropTop (a
     * fraction of the image height) from the top, CENTER_INSIDE shrinks the quad to show the whole
     * image, FIT_XY stretches it.
     */
    public static void adjustImageScaling(FloatBuffer cubeBuffer, FloatBuffer textureBuffer,
                                          int outputWidth, int outputHeight, int imageWidth, int imageHeight,
                                          float cropTop, Rotation rotation, boolean flipHorizontal,
                                          boolean flipVertical, GPURenderedImage.ScaleType scaleType) {
        float outW = outputWidth;
        float outH = outputHeight;
        if (rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270) {
            outW = outputHeight;
            outH = outputWidth;
        }
        float[] cube = CUBE.clone();
        float[] texture = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical).clone();
        if (imageWidth > 0 && imageHeight > 0 && outW > 0 && outH > 0 && scaleType != GPURenderedImage.ScaleType.FIT_XY) {
            float ratioMax = Math.max(outW / imageWidth, outH / imageHeight);
            float ratioWidth = Math.round(imageWidth * ratioMax) / outW;
            float ratioHeight = Math.round(imageHeight * ratioMax) / outH;
            if (scaleType == GPURenderedImage.ScaleType.CENTER_INSIDE) {
                for (int i = 0; i < cube.length; i += 2) {
                    cube[i] = CUBE[i] / ratioHeight;
                    cube[i + 1] = CUBE[i + 1] / ratioWidth;
                }
            } else {
                float keptWidth = 1 / ratioWidth;
                float keptHeight = 1 / ratioHeight;
                float left = (1 - keptWidth) / 2;
                float top;
                if (scaleType == GPURenderedImage.ScaleType.CENTER_CROP) {
                    top = (1 - keptHeight) / 2;
                } else if (scaleType == GPURenderedImage.ScaleType.CENTER_TOP) {
                    top = 0;
                } else {
                    top = Math.min(Math.max(cropTop, 0), 1 - keptHeight);
                }
                for (int i = 0; i < texture.length; i += 2) {
                    texture[i] = texture[i] == 0 ? left : left + keptWidth;
                    texture[i + 1] = texture[i + 1] == 0 ? top : top + keptHeight;
                }
            }
        }
        cubeBuffer.clear();
        cubeBuffer.put(cube).position(0);
        textureBuffer.clear();
        textureBuffer.put(texture).position(0);
    }
}
