/*
 * Draws a texture into the current framebuffer through a pass-through shader, using presets that
 * fix the output size and the vertex and texture coordinates. A preset is either registered by
 * index with addPreset and replaced with updatePreset, or built with the point-based constructor
 * and passed to blitFrame directly. Each blit sets the viewport to the preset size, clears to
 * clearColor, then draws.
 */
package tv.quasalia.media.filter;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import tv.quasalia.media.gles.GlUtil;

import unnamed.BufferUtil;
import unnamed.GPUFilter;
import unnamed.LogUtil;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

public class GPUBlitter {

    private GPUFilter mFilter;
    private List<Preset> mPresets = new ArrayList<>();
    /**
     * Static and public, so one clear color is shared by every blitter; blitFrame divides each
     * channel by 255.
     */
    public static int clearColor = Color.argb(255, 255, 255, 255);

    public GPUBlitter() {
        // The vertex shader passes the position and texture coordinate through unchanged, and the
        // fragment shader copies the sampled texel, so a blit only repositions and resamples the
        // texture.
        mFilter = new GPUFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");

        mFilter.ifNeedInit();
    }

    public static class Preset {

        private int mWidth;
        private int mHeight;
        private int mImageWidth;
        private int mImageHeight;
        private float mCropTop;
        private boolean mFlipHorizontal;
        private boolean mFlipVertical;
        private Rotation mRotation;
        private GPURenderedImage.ScaleType mScaleType;

        /**
         * Vertex positions and texture coordinates, built once per preset and handed to the filter
         * on every blit.
         */
        private FloatBuffer mCubeBuffer;
        private FloatBuffer mTextureBuffer;

        public Preset(int width, int height, int imageWidth, int imageHeight,
                      float cropTop, boolean flipHorizontal, boolean flipVertical,
                      Rotation rotation, GPURenderedImage.ScaleType scaleType) {

            this.mWidth = width;
            this.mHeight = height;
            this.mImageWidth = imageWidth;
            this.mImageHeight = imageHeight;
            this.mCropTop = cropTop;
            this.mFlipHorizontal = flipHorizontal;
            this.mFlipVertical = flipVertical;
            this.mRotation = rotation;
            this.mScaleType = scaleType;

            float[] CUBE = GlUtil.CUBE;
            // Four bytes per float, so the buffer holds exactly as many values as GlUtil.CUBE.
            this.mCubeBuffer = BufferUtil.toFloatBuffer(ByteBuffer.allocateDirect(CUBE.length * 4));
            this.mCubeBuffer.put(CUBE).position(0);

            float[] TEXTURE_NO_ROTATION = TextureRotationUtil.TEXTURE_NO_ROTATION;
            // 32 bytes is eight floats, or four two-component texture coordinates.
            this.mTextureBuffer = BufferUtil.toFloatBuffer(ByteBuffer.allocateDirect(32));
            this.mTextureBuffer.put(TEXTURE_NO_ROTATION).position(0);

            GlUtil.adjustImageScaling(mCubeBuffer, mTextureBuffer,
                    mWidth, mHeight, mImageWidth, mImageHeight, mCropTop, mRotation,
                    mFlipHorizontal, mFlipVertical, mScaleType);
        }

        /**
         * Builds the quad from a Matrix that maps image pixels to clip space in four steps. It
         * rotates the image about its center, scales it to cover the frame, moves a chosen image
         * point onto a chosen frame point, then converts the result to -1..1. center and scale
         * arrive in 0..1 units, and both PointF arguments are overwritten with pixel values.
         */
        public Preset(PointF frameSize, PointF imageSize, Rotation rotation,
                      boolean flipHorizontal, boolean flipVertical, PointF center, PointF scale) {

            this.mWidth = (int) frameSize.x;
            this.mHeight = (int) frameSize.y;
            this.mImageWidth = (int) imageSize.x;
            this.mImageHeight = (int) imageSize.y;
            this.mFlipHorizontal = flipHorizontal;
            this.mFlipVertical = flipVertical;

            float[] CUBE = GlUtil.CUBE;
            this.mCubeBuffer = BufferUtil.toFloatBuffer(ByteBuffer.allocateDirect(CUBE.length * 4));
            this.mCubeBuffer.put(CUBE).position(0);

            float[] TEXTURE_NO_ROTATION = TextureRotationUtil.TEXTURE_NO_ROTATION;
            this.mTextureBuffer = BufferUtil.toFloatBuffer(ByteBuffer.allocateDirect(32));
            this.mTextureBuffer.put(TEXTURE_NO_ROTATION).position(0);

            Matrix matrix = new Matrix();
            PointF rotatedSize = new PointF();
            // ROTATION_90 turns the image by -90 degrees and ROTATION_270 by +90 degrees in y-down
            // pixel space; each quarter turn swaps width and height for the scale calculation.
            switch (rotation) {
                case ROTATION_180:
                    matrix.postRotate(180, imageSize.x / 2, imageSize.y / 2);
                    rotatedSize.x = imageSize.x;
                    rotatedSize.y = imageSize.y;
                    break;
                case ROTATION_90:
                    matrix.postRotate(-90, imageSize.x / 2, imageSize.y / 2);
                    rotatedSize.x = imageSize.y;
                    rotatedSize.y = imageSize.x;
                    break;
                case ROTATION_270:
                    matrix.postRotate(90, imageSize.x / 2, imageSize.y / 2);
                    rotatedSize.x = imageSize.y;
                    rotatedSize.y = imageSize.x;
                    break;
                default:
                    rotatedSize.x = imageSize.x;
                    rotatedSize.y = imageSize.y;
                    break;
            }

            // The larger ratio makes the rotated image cover the whole frame, and any overflow is
            // cropped. For example, a 1280x720 frame with an unrotated 640x480 image gives ratios
            // 2 and 1.5, so 2 is used and the image becomes 1280x960.
            float scaleRatio = Math.max(frameSize.x / rotatedSize.x, frameSize.y / rotatedSize.y);
            matrix.postScale(scaleRatio, scaleRatio, imageSize.x / 2, imageSize.y / 2);
            // Converts scale from a 0..1 anchor within the rotated, scaled image into pixels
            // measured around the image center. A value of 0.5 gives the center itself: with
            // imageSize.x 640, scale.x stays at 320.
            scale.x = imageSize.x / 2 + (scale.x - 0.5f) * rotatedSize.x * scaleRatio;
            scale.y = imageSize.y / 2 + (scale.y - 0.5f) * rotatedSize.y * scaleRatio;
            // center gives the point in the frame where that anchor lands, also in 0..1 units; the
            // translation below moves the anchor there.
            float centerX = (center.x *= frameSize.x);
            float centerY = (center.y *= frameSize.y);
            matrix.postTranslate(centerX - scale.x, centerY - scale.y);
            // These three steps map pixel x to 2x/w - 1 and y to 1 - 2y/h. The frame's top-left
            // corner (0,0) becomes (-1,1), and (w,h) becomes (1,-1).
            matrix.postScale(2.0f / frameSize.x, 2.0f / frameSize.y, 0.0f, 0.0f);
            matrix.postScale(1, -1, 0, 0);
            matrix.postTranslate(-1, 1);

            // The image corners in strip order, in y-down pixels: bottom-left, bottom-right,
            // top-left, top-right.
            float[] pts = {
                    0f, imageSize.y, imageSize.x, imageSize.y,
                    0f, 0f, imageSize.x, 0f};
            matrix.mapPoints(pts);

            // clear resets the position to 0, so the mapped corners overwrite the start of the
            // default cube.
            mCubeBuffer.clear();
            mCubeBuffer.put(pts);

            // With no flip requested, the default texture coordinates filled above are kept.
            if (!flipHorizontal && !flipVertical)
                return;
            Matrix textureMatrix = new Matrix();
            // After a quarter turn the image's axes are swapped on screen, so a flip requested on
            // one screen axis must be applied to the other texture axis.
            if (rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270) {
                boolean temp = flipVertical;
                flipVertical = flipHorizontal;
                flipHorizontal = temp;
            }

            // Scaling by -1 about (0.5,0.5) mirrors a coordinate from u to 1-u, so 0 becomes 1.
            // pts is reused to receive the mirrored default coordinates.
            textureMatrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1, 0.5f, 0.5f);
            textureMatrix.mapPoints(pts, TEXTURE_NO_ROTATION);

            mTextureBuffer.clear();
            mTextureBuffer.put(pts);
        }

        public FloatBuffer getCubeBuffer() {
            return mCubeBuffer;
        }

        public int getHeight() {
            return mHeight;
        }

        public FloatBuffer getTextureBuffer() {
            return mTextureBuffer;
        }

        public int getWidth() {
            return mWidth;
        }
    }

    /**
     * Returns the new preset's index, which updatePreset and blitFrame take as idPreset. Indexes
     * stay valid because presets are only ever appended or replaced.
     */
    public int addPreset(int width, int height, int imageWidth, int imageHeight,
                         float cropTop, boolean flipHorizontal, boolean flipVertical,
                         Rotation rotation, GPURenderedImage.ScaleType scaleType) {

        mPresets.add(new Preset(width, height, imageWidth, imageHeight, cropTop,
                flipHorizontal, flipVertical, rotation, scaleType));

        return mPresets.size() - 1;
    }

    public void blitFrame(int texNo, Preset preset) {
        if (mFilter == null) {
            LogUtil.error("blitter filter is null");
            return;
        }
        GLES20.glUseProgram(mFilter.getProgram());
        // The program is made current first; then the filter is told the output size and the
        // viewport is set to match it, so the quad's clip-space corners span the preset's width
        // and height.
        mFilter.onOutputSizeChanged(preset.getWidth(), preset.getHeight());
        GLES20.glViewport(0, 0, preset.getWidth(), preset.getHeight());

        // For example, the default white clearColor gives 1.0 for every channel.
        GLES20.glClearColor(Color.red(clearColor) / 255f, Color.green(clearColor) / 255f, Color.blue(clearColor) / 255f, Color.alpha(clearColor) / 255f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        mFilter.onDraw(texNo, preset.getCubeBuffer(), preset.getTextureBuffer());
    }

    public void updatePreset(int idPreset, int width, int height, int imageWidth, int imageHeight,
                             float cropTop, boolean flipHorizontal, boolean flipVertical,
                             Rotation rotation, GPURenderedImage.ScaleType scaleType) {
        // ArrayList.set throws IndexOutOfBoundsException for an id that addPreset never returned.
        mPresets.set(idPreset, new Preset(width, height, imageWidth, imageHeight, cropTop,
                flipHorizontal, flipVertical, rotation, scaleType));
    }

    public void blitFrame(int texNo, int idPreset) {
        blitFrame(texNo, mPresets.get(idPreset));
    }
}
