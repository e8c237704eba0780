/*
 * Converts a pixel buffer into an ARGB_8888 Bitmap in two stages: native ImageConverter.convert
 * into a direct buffer, then a RenderScript ScriptIntrinsicYuvToRGB pass over those bytes into the
 * bitmap. One RenderScript context is created per instance and shared by every conversion call.
 * release() destroys that context, so it must be the last call on an instance.
 */
package tv.quasalia.media.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import java.nio.ByteBuffer;

import tv.quasalia.util.NativeByteBuffer;

public class RsImageConverter {
    private RenderScript rs;
    private Context mCtx;
    public RsImageConverter(Context ctx){
        mCtx = ctx;
        rs = RenderScript.create(mCtx);
    }

    public static RsImageConverter createConverter(Context ctx) {
        return new RsImageConverter(ctx);
    }

    public Bitmap convertBufferToBitmap(ByteBuffer buffer, int width, int height){
        // Four bytes per pixel, so a 640x480 frame needs 1,228,800 bytes.
        ByteBuffer out_buf = NativeByteBuffer.allocateDirect(width*height*4);
        // Native pixel format ids: 19 for the source, 21 for the destination
        ImageConverter.convert(buffer, 19, width, height, out_buf, 21, width, height);

        // The bytes are copied into a heap array because the input Allocation is filled from an
        // array, and its one-dimensional size is this length.
        byte[] b = new byte[out_buf.remaining()];
        out_buf.get(b);

        Bitmap bmpOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = null;
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
        Type.Builder yuvType = new Type.Builder(rs, Element.U8(rs)).setX(b.length);
        Allocation in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

        Type.Builder rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height);
        // The output Allocation is backed by bmpOut, so the intrinsic writes straight into the
        // bitmap's pixels.
        Allocation out = Allocation.createFromBitmap(rs, bmpOut, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SHARED | Allocation.USAGE_SCRIPT);
        in.copyFrom(b);

        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);

        // Copying back makes sure the bitmap holds the result before the allocation is destroyed.
        out.copyTo(bmpOut);
        // Only the per-call objects are freed; the RenderScript context stays until release.
        in.destroy();
        out.destroy();
        yuvToRgbIntrinsic.destroy();

        return bmpOut;
    }

    public void release(){
        // finish waits for queued RenderScript work to complete before the context is torn down.
        rs.finish();
        rs.destroy();
    }
}
