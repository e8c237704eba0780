/*
 * Decodes images from content Uris or file paths into bitmaps, downsampled toward a requested
 * size, and bakes their Exif or media-store rotation into the pixels by redrawing them on a new
 * canvas with convert or convertExact. The load variants share one path: a raw loader picks an
 * integer inSampleSize from the image bounds, decodes, and returns a BitmapInfo whose orientation
 * the caller then applies and resets to 0. Separate helpers compress bitmaps to PNG or JPEG bytes
 * and test bitmaps for QR codes, with ML Kit first and ZXing second. Others launch the system crop
 * action and the photo picker through an ActivityResultLauncher, write and resolve fixed-name
 * files in the external cache directory through the app's FileProvider, and look up or insert
 * media-store rows. The last two methods crop a still bitmap to the video frame and store it in an
 * ImageRawVideo paired with an empty MemoryRawAudio.
 */
package tv.quasalia.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.graphics.PointF;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import tv.quasalia.media.base.ImageConverter;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.flow.RawMovieOutputCombiner;
import tv.quasalia.media.frame.store.ImageRawVideo;
import tv.quasalia.media.frame.store.MemoryRawAudio;
import unnamed.ApiUrlBuilder;
import unnamed.AppLogger;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import unnamed.ConfigurableDispatcher;
import com.google.zxing.DecodeHintType;
import unnamed.ErrorReporter;
import com.google.zxing.common.GlobalHistogramBinarizer;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import unnamed.PermissionHelper;
import com.google.zxing.RGBLuminanceSource;
import androidx.activity.result.ActivityResultLauncher;

public class ImageUtils {
    /**
     * Fixed name in the external cache directory that getCachedBitmapFile rewrites on every call,
     * so only one pre-crop image exists at a time.
     */
    public static final String IMAGE_CACHE_BEFORE_CROP = "image_cache_before_crop.jpg";
    /**
     * Default output file for intentCrop through getTempCacheFile(Context); a second crop started
     * before the first result is read writes over the same file.
     */
    public static final String IMAGE_CACHE_AFTER_CROP = "image_cache_after_crop.jpg";

    /**
     * Encodes as PNG only when the MIME type ends with "/png"; every other type, "image/webp"
     * included, becomes JPEG, and a null mimeType throws NullPointerException. Quality 92 affects
     * only JPEG, because Android ignores the quality hint for lossless PNG.
     */
    public static byte[] compress(Bitmap bitmap, String mimeType) {
        int quality = 92;

        Bitmap.CompressFormat compFormat =
                mimeType.endsWith("/png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;

        // Only the starting capacity: ByteArrayOutputStream grows past 10 KiB as needed, and
        // toByteArray returns a copy sized to the bytes actually written.
        int defaultBufferSize = 10 * 1024;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(defaultBufferSize);
        bitmap.compress(compFormat, quality, buffer);

        return buffer.toByteArray();
    }

    /**
     * 指定したサイズに合うように等倍率でスケールし、
     * 指定のサイズ内で中央配置された画像を作る
     *
     * @param src        元画像
     * @param maxSize    出力画像の辺の最大の長さ
     * @param rotation   回転角
     * @param zoomIn     true の場合は短辺を基準にスケールし、maxSize 四方の画像にする
     * @return 変換された画像
     */
    public static Bitmap convert(Bitmap src, int maxSize, int rotation, boolean zoomIn) {
        // 回転を加味した元画像のサイズを取得
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();

        // For a quarter turn the width and height swap, so all sizing below happens in the upright
        // frame. Any rotation other than 90, 180 or 270, including negative values or 360, neither
        // swaps the sides nor rotates the image.
        if (rotation == 90 || rotation == 270) {
            srcWidth = src.getHeight();
            srcHeight = src.getWidth();
        }

        float scale;
        int dstWidth = maxSize;
        int dstHeight;

        // Example: a 4000x3000 source with maxSize 1080 has shortSide 3000 and scale 0.36, giving
        // a 1080x1080 output in which the 1440-wide scaled image is cut equally on both sides. An
        // 800x600 source keeps scale 1 and is centred on a white 1080 square, because this branch
        // never enlarges.
        if (zoomIn) {
            // 短いほうの辺が maxSize に収まるようなスケールを計算
            int shortSide = srcWidth > srcHeight ? srcHeight : srcWidth;
            if (shortSide <= maxSize) {
                scale = 1.0f;
            } else {
                scale = (float) maxSize / shortSide;
            }
            dstHeight = maxSize;
        } else if (srcWidth > srcHeight) {
            // src のアスペクト比を維持した状態で
            // 辺の長いほうが maxSizeに収まるようなスケールを計算
            if (srcWidth > maxSize) {
                // Landscape wider than maxSize: the width becomes maxSize and the height follows
                // the ratio. For example, 3000x2000 with maxSize 1080 gives scale 0.36, a 1080x720
                // output, and dx and dy of 0.
                scale = (float) maxSize / srcWidth;
                // 出力する画像のサイズをスケールに合わせて変更します。
                dstHeight = (int) (srcHeight * scale);
            } else {
                // A landscape image that already fits keeps its size and sits centred on a maxSize
                // square, so small images gain white borders.
                scale = 1.0f;
                dstHeight = maxSize;
            }
        } else if (srcHeight > maxSize) {
            // Square images also take this portrait branch. For example, 2000x3000 with maxSize
            // 1080 gives scale 0.36 and a 720x1080 output.
            scale = (float) maxSize / srcHeight;
            // 出力する画像のサイズをスケールに合わせて変更します。
            dstHeight = maxSize;
            dstWidth = (int) (srcWidth * scale);
        } else {
            // Portrait or square images no larger than maxSize keep scale 1 on a maxSize square
            // canvas.
            scale = 1.0f;
            dstHeight = maxSize;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // 回転も加味した結果の幅と高さで中央寄せになるようにする。
        int dx = (int) ((dstWidth - srcWidth * scale) / 2 / scale);
        int dy = (int) ((dstHeight - srcHeight * scale) / 2 / scale);
        // The rotation is about the output centre and applied after the scale, so the image is
        // drawn unrotated at (dx, dy) and then turned in place. In that pre-rotation frame the
        // source's own sides lie along the other axes, which is why the two offsets are exchanged.
        if (rotation == 90) {
            matrix.postRotate(90.0f, dstWidth / 2.0f, dstHeight / 2.0f);
            // 回転しているのでオフセットの縦横を入れ替える
            int tmp = dy;
            dy = dx;
            dx = tmp;
        } else if (rotation == 180) {
            matrix.postRotate(180.0f, dstWidth / 2.0f, dstHeight / 2.0f);
        } else if (rotation == 270) {
            // A turn of -90 degrees is the same as 270.
            matrix.postRotate(-90.0f, dstWidth / 2.0f, dstHeight / 2.0f);
            // 回転しているのでオフセットの縦横を入れ替える
            int tmp = dy;
            dy = dx;
            dx = tmp;
        }
        // 行列計算の結果、dx dy がマイナスになることがあるので
        // そこは allow

        AppLogger.debug("%f %dx%d to %dx%d, %dx%d, %d", scale, srcWidth, srcHeight, dstWidth, dstHeight, dx, dy, rotation);

        // 出力用ビットマップの準備
        Bitmap dst = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        // 背景を白に
        int c = Color.WHITE;
        // The white fill shows wherever the scaled image does not cover the canvas, such as the
        // borders around a small image; a new ARGB_8888 bitmap would otherwise stay transparent
        // there.
        canvas.drawColor(c);
        // 変形マトリクスを設定して描画
        canvas.setMatrix(matrix);
        // FILTER_BITMAP_FLAG gives bilinear sampling under scaling and rotation. The source bitmap
        // is not recycled here and remains the caller's.
        canvas.drawBitmap(src, dx, dy, new Paint(Paint.FILTER_BITMAP_FLAG));

        return dst;
    }

    /**
     * Scales the upright image so its long side equals w when it is relatively wider than w:h, and
     * otherwise so its short side equals h, then draws it rotated into a bitmap of exactly the
     * scaled upright size. Example: for 4000x3000 with w 1280 and h 720, aspect 1.33 is not above
     * 1.78, so scale = 720/3000 = 0.24 and the output is 960x720, not w x h. For 3000x1000 (aspect
     * 3.0) the scale is 1280/3000 and the output is 1280x426.
     */
    public static Bitmap convertExact(Bitmap src, int w, int h, int rotation) {
        int sw = src.getWidth();
        int sh = src.getHeight();

        if (rotation == 90 || rotation == 270) {
            sw = src.getHeight();
            sh = src.getWidth();
        }

        // The aspect is folded to at least 1, so a portrait and a landscape of the same
        // proportions get the same scale; orientation only decides which of dw and dh is the long
        // side.
        float aspectImage = (float) sw / sh;
        if (aspectImage < 1) {
            aspectImage = 1 / aspectImage;
        }

        boolean fitW = aspectImage > (float) w / h;

        float scale;
        if (fitW) {
            scale = (float) w / Math.max(sw, sh);
        } else {
            scale = (float) h / Math.min(sw, sh);
        }

        int dw = (int) (sw * scale);
        int dh = (int) (sh * scale);

        Matrix matrix = new Matrix();
        // cx and cy use the stored, unswapped size, so they are the centre of the scaled,
        // unrotated image, and rotating about that point keeps the image centred on its own box.
        float cx = (float) src.getWidth() * scale / 2;
        float cy = (float) src.getHeight() * scale / 2;
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation, cx, cy);

        // A quarter turn about that centre swaps the box's sides around the same centre, so a
        // shift by half the difference brings it back to the origin. Example: a source stored as
        // 3000x4000 with rotation 90 and scale 0.24 spans x -120..840 and y 120..840 after the
        // turn, and the shift (120, -120) lands it exactly on the 960x720 output.
        if (rotation % 180 != 0) {
            int tx = (dw - dh) / 2;
            int ty = (dh - dw) / 2;
            matrix.postTranslate(tx, ty);
        }

        // 出力用ビットマップの準備
        Bitmap dst = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dst);
        // 変形マトリクスを設定して描画
        canvas.setMatrix(matrix);
        // The whole placement lives in the matrix, so the image is drawn at the origin; it covers
        // the output up to rounding, and no background fill is drawn.
        canvas.drawBitmap(src, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        return dst;
    }

    /**
     * ML Kit runs first, and ZXing runs only when ML Kit finds nothing, fails or times out, so a
     * positive from either one is enough. Both block the calling thread; on the main thread
     * Tasks.await throws, which the catch turns into false, leaving the answer to ZXing.
     */
    public static boolean isContainsQrCode(Bitmap bitmap) {
        if (bitmap == null) { return false; }

        return (detectQrCodeByMLKit(bitmap) || detectQrCodeByZXing(bitmap));
    }

    private static boolean detectQrCodeByMLKit(Bitmap bitmap) {
        // fromBitmap and getClient log their own use (image size, start time, the scanner module).
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        // A new scanner client is built on every call and closed in the finally block, whether
        // processing succeeds, fails or times out.
        final BarcodeScannerOptions barcodeScannerOptions = new BarcodeScannerOptions.Builder().setBarcodeFormats(256).build();
        final BarcodeScanner scannerInstance = BarcodeScanning.getClient(barcodeScannerOptions);
        List barcodes;
        try {
            // Waits at most 3 seconds. A timeout, an interruption, a failed task or any other
            // exception all give false.
            barcodes = (List) Tasks.await(scannerInstance.process(image), 3, TimeUnit.SECONDS);
        } catch (Exception e) {
            return false;
        } finally {
            scannerInstance.close();
        }

        // Only the presence of a detected barcode counts; the decoded values are never read.
        return barcodes != null && !barcodes.isEmpty();
    }

    private static boolean detectQrCodeByZXing(Bitmap bitmap) {
        int targetWidth = bitmap.getWidth();
        int targetHeight = bitmap.getHeight();
        // Holds one ARGB int per pixel while decoding, so a 4000x3000 bitmap needs 48 MB on top of
        // the bitmap itself.
        int[] intArray = new int[targetWidth * targetHeight];
        bitmap.getPixels(intArray, 0, targetWidth, 0, 0, targetWidth, targetHeight);
        RGBLuminanceSource source = new RGBLuminanceSource(targetWidth, targetHeight, intArray);

        // GlobalHistogramBinarizer picks a single black point for the whole image. TRY_HARDER plus
        // the QR-only format hint make the reader search more thoroughly, but for QR codes only.
        GlobalHistogramBinarizer binarizer = new GlobalHistogramBinarizer(source);
        BinaryBitmap binaryBitmap = new BinaryBitmap(binarizer);
        Map<DecodeHintType, Object> map = new EnumMap<>(DecodeHintType.class);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));

        QRCodeMultiReader multipleBarcodeReader = new QRCodeMultiReader();

        try {
            // decodeMultiple が宣言していない ChecksumException を catch できるようにするため
            if (false) {
                throw (ChecksumException) null;
            }
            if (false) {
                throw (FormatException) null;
            }
            // decodeMultiple returns only after it has decoded at least one code; when none is
            // found it throws NotFoundException instead.
            multipleBarcodeReader.decodeMultiple(binaryBitmap, map);
            return true;
        } catch (NotFoundException e) {
            return false;
        } catch (ChecksumException | FormatException e1) {
            return true;
        } catch (Exception e2) {
            // Any other failure is logged and treated as having no QR code.
            AppLogger.error("detectQrCodeByZXing threw exception: %s", e2);
            return false;
        }
    }

    /**
     * Sets zoomIn to true, so the result is always a maxSize by maxSize square.
     */
    public static BitmapInfo load(Context context, Uri uri, int maxSize) throws IOException {
        return load(context, uri, maxSize, true);
    }

    /**
     * loadRaw decodes near maxSize and reports the rotation, and convert bakes that rotation into
     * the pixels, so orientation is reset to 0 to keep callers from rotating again. mimeType stays
     * the value from the media store, and the bitmap from loadRaw is replaced without being
     * recycled.
     */
    public static BitmapInfo load(Context context, Uri uri, int maxSize, boolean zoomIn) throws IOException {
        BitmapInfo rawInfo = loadRaw(context, uri, maxSize);

        Bitmap newBitmap = convert(rawInfo.bitmap, maxSize, rawInfo.orientation, zoomIn);
        rawInfo.bitmap = newBitmap;
        rawInfo.orientation = 0;
        return rawInfo;
    }

    /**
     * The file-path counterpart, which takes its rotation from the file's own Exif tag. If the
     * path cannot be decoded, loadRaw leaves the bitmap null, and convert then throws
     * NullPointerException.
     */
    public static BitmapInfo load(String filePath, int maxSize, boolean zoomIn) throws IOException {
        BitmapInfo rawInfo = loadRaw(filePath, maxSize);

        rawInfo.bitmap = convert(rawInfo.bitmap, maxSize, rawInfo.orientation, zoomIn);
        rawInfo.orientation = 0;
        return rawInfo;
    }

    /**
     * The Uri becomes a file path, either from the file scheme or the media store's DATA column,
     * or becomes an input stream when DATA is null. Only a DATA path receives a sample size, the
     * store's MIME type and its ORIENTATION column. A file Uri is sampled too but keeps rotation 0
     * and image/jpeg, and a stream is decoded at full size with rotation 0 as image/jpeg.
     */
    public static BitmapInfo load2(Context context, Uri uri, int maxSize, boolean zoomIn) throws IOException {
        String filePath = null;
        InputStream inputStream = null;
        int orientation = 0;
        String mimeType = "image/jpeg";
        if (uri.getScheme().equals("file")) {
            filePath = uri.getPath();
        } else {
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.ImageColumns.ORIENTATION};
            // ContentResolverHelper is tried first; the plain resolver query is only the fallback
            // when it yields no cursor.
            Cursor cursor = ContentResolverHelper.getContentResolverCursor(context, uri, projection);
            if (cursor == null)
                cursor = context.getContentResolver().query(uri, projection, null, null, null);

            if (cursor == null) {
                // A missing cursor returns null instead of throwing, so callers must handle a null
                // BitmapInfo.
                return null;
            }
            cursor.moveToNext();
            filePath = cursor.getString(0);
            if (filePath == null) {
                inputStream = context.getContentResolver().openInputStream(uri);
                if (inputStream == null) {
                    throw new FileNotFoundException();
                }
            } else {
                mimeType = cursor.getString(1);
                orientation = cursor.getInt(2);
            }
            cursor.close();
        }

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;

        if (filePath != null) {
            BitmapFactory.decodeFile(filePath, option);
            int srcWidth = option.outWidth;
            int srcHeight = option.outHeight;

            // 幅または高さが、指定した最大サイズより大きい場合は
            // サンプルサイズを決定する。
            if (srcWidth > srcHeight) {
                if (srcHeight > maxSize) {
                    option.inSampleSize = srcHeight / maxSize;
                }
            } else {
                if (srcWidth > maxSize) {
                    option.inSampleSize = srcWidth / maxSize;
                }
            }
        }
        // The second pass decodes pixels with the same options object, which now carries
        // inSampleSize.
        option.inJustDecodeBounds = false;

        Bitmap bitmap
                = (filePath != null) ? BitmapFactory.decodeFile(filePath, option)
                : (inputStream != null) ? BitmapFactory.decodeStream(inputStream, null, option)
                : null;
        // Closed before the null check, so a decode that returns null still releases the stream.
        if (inputStream != null)
            inputStream.close();
        // BitmapFactory returns null for data it cannot decode, and that becomes an IOException
        // here.
        if (bitmap == null)
            throw new IOException();

        // The rotation is baked in at this point, so the result keeps the default orientation of
        // 0.
        bitmap = convert(bitmap, maxSize, orientation, zoomIn);

        BitmapInfo bitmapInfo = new BitmapInfo();
        bitmapInfo.bitmap = bitmap;
        bitmapInfo.mimeType = mimeType;

        return bitmapInfo;
    }

    /**
     * Decodes the whole file at full resolution before any shrinking and reads no Exif rotation;
     * the MIME type comes only from a case-sensitive ".png" suffix, and context is unused. An
     * undecodable file passes null to resizeIfNeeded, which throws.
     */
    public static BitmapInfo loadFromFileUri(Context context, Uri uri, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;

        Bitmap bitmap = resizeIfNeeded(BitmapFactory.decodeFile(uri.getPath(), options), maxSize);

        BitmapInfo bitmapInfo = new BitmapInfo();
        bitmapInfo.bitmap = bitmap;
        if (uri.getPath().endsWith(".png")) {
            bitmapInfo.mimeType = "image/png";
        } else {
            bitmapInfo.mimeType = "image/jpeg";
        }

        return bitmapInfo;
    }

    /**
     * Makes every result portrait or square for convertExact: an image that is landscape once
     * upright gets an extra quarter turn, and orientation is then set to 90 to mark that turn,
     * otherwise 0. Example: a stored 4000x3000 photo with Exif rotation 0 is landscape, so it is
     * drawn with rotation 90 and comes back as a portrait bitmap with orientation 90.
     */
    public static BitmapInfo loadForRadio(Context context, Uri uri, int width, int height) throws IOException {
        // The requested width is used as maxSize, so the short side is sampled down toward width,
        // not height.
        BitmapInfo rawInfo = loadRaw(context, uri, width);
        // Normalises negative angles into 0..359, for example -90 to 270; values already in that
        // range are unchanged.
        rawInfo.orientation = (rawInfo.orientation + 360) % 360;
        int resultRotate = rawInfo.orientation;

        Bitmap bitmap = rawInfo.bitmap;
        // Checks whether the upright image is wider than tall: at 0 or 180 the stored sides are
        // compared directly, and at 90 or 270 they are swapped. A square image is never landscape.
        boolean isLandscape =
                resultRotate % 180 == 0 ? bitmap.getHeight() < bitmap.getWidth() :
                        bitmap.getHeight() > bitmap.getWidth();

        if (isLandscape) {
            // 回転方向は 0/180 から 90/270に変わる
            resultRotate = (rawInfo.orientation + 90) % 360;
        }

        rawInfo.bitmap = convertExact(rawInfo.bitmap, width, height, resultRotate);
        rawInfo.orientation = isLandscape ? 90 : 0;

        return rawInfo;
    }

    /**
     * When the shorter side exceeds maxSize, scales it to maxSize and keeps the aspect ratio, so
     * 4000x3000 with maxSize 1080 becomes 1440x1080. Otherwise the same bitmap object comes back,
     * not a copy. Filtering is off, so sampling is nearest-neighbour, and square images take the
     * second branch.
     */
    public static Bitmap resizeIfNeeded(Bitmap bitmap, int maxSize) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (bitmapWidth > bitmapHeight) {
            if (bitmapHeight > maxSize) {
                int newBitmapWidth = bitmapWidth * maxSize / bitmapHeight;
                return Bitmap.createScaledBitmap(bitmap, newBitmapWidth, maxSize, false);
            }
        } else {
            if (bitmapWidth > maxSize) {
                int newBitmapHeight = bitmapHeight * maxSize / bitmapWidth;
                return Bitmap.createScaledBitmap(bitmap, maxSize, newBitmapHeight, false);
            }
        }

        return bitmap;
    }

    public static boolean isImageUri(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);
        // Trusts the type the resolver reports rather than the content, and a provider that
        // reports no type gives false.
        return mimeType != null && mimeType.startsWith("image/");
    }


    /**
     * Any failure in loadRawImpl is recorded in Crashlytics with diagnostic keys, then rethrown as
     * an IOException whose cause is the original. A null result from loadRawImpl is not an
     * exception and is returned unchanged.
     */
    public static BitmapInfo loadRaw(Context context, Uri uri, int maxSize) throws IOException {
        try {
            return loadRawImpl(context, uri, maxSize);
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // Each diagnostic query has its own try, so one failing query neither stops the others
            // nor replaces the original exception; try-with-resources closes each cursor.
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null) {
                    crashlytics.setCustomKey("columnNames", TextUtils.join(",", cursor.getColumnNames()));
                }
            } catch (Exception e2) {
                crashlytics.setCustomKey("columnNames", "fail to get columnNames: " + e2);
            }
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
                if (cursor != null) {
                    // The moveToFirst result is ignored, so an empty cursor makes getString throw,
                    // and the catch stores that failure as the key's value instead.
                    cursor.moveToFirst();
                    crashlytics.setCustomKey("mimeType", cursor.getString(0));
                }
            } catch (Exception e2) {
                crashlytics.setCustomKey("mimeType", "fail to get mimeType: " + e2);
            }
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null) {
                    cursor.moveToFirst();
                    crashlytics.setCustomKey("fileSize", cursor.getString(0));
                }
            } catch (Exception e2) {
                crashlytics.setCustomKey("fileSize", "fail to get fileSize: " + e2);
            }
            // The exception is recorded after the keys are set so that the report carries them.
            crashlytics.recordException(e);
            throw new IOException("failed to loadRaw", e);
        }
    }

    /**
     * Decodes in two passes, first the bounds to choose inSampleSize from the shorter side and
     * then the pixels, and reads the Exif rotation last. A path that fails to decode leaves bitmap
     * null rather than throwing, and an unreadable Exif block leaves orientation at 0 after
     * printing the stack trace.
     */
    public static BitmapInfo loadRaw(String filePath, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;

        // 幅または高さが、指定した最大サイズより大きい場合は
        // サンプルサイズを決定する。
        if (srcWidth > srcHeight) {
            if (srcHeight > maxSize) {
                options.inSampleSize = srcHeight / maxSize;
            }
        } else if (srcWidth > maxSize) {
            options.inSampleSize = srcWidth / maxSize;
        }
        // outMimeType comes from the bounds pass and is null when the decoder could not identify
        // the file, hence the image/jpeg fallback.
        String mimeType = options.outMimeType == null ? "image/jpeg" : options.outMimeType;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        BitmapInfo bitmapInfo = new BitmapInfo();
        bitmapInfo.bitmap = bitmap;
        bitmapInfo.mimeType = mimeType;

        // Exif から回転角を取得
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientationTag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the four plain rotation tags are mapped; mirrored or transposed tags leave
            // orientation at its default 0.
            switch (orientationTag) {
                case ExifInterface.ORIENTATION_NORMAL:
                    bitmapInfo.orientation = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmapInfo.orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmapInfo.orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmapInfo.orientation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmapInfo;
    }

    /**
     * Reads the MIME type and size from the media store's first row and the rotation from Exif,
     * then decodes through a file descriptor with an inSampleSize chosen from the shorter side.
     * When the store gives no positive width and height, a bounds-only decode supplies them, and
     * if that fails too, the image is decoded at full size. Returns null when the query or the
     * first descriptor yields nothing, and throws when the second descriptor or the decode fails.
     */
    public static BitmapInfo loadRawImpl(Context context, Uri uri, int maxSize) throws IOException {
        // MIMEタイプ・幅・高さを取得
        String[] projection = {MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.ImageColumns.WIDTH, MediaStore.Images.ImageColumns.HEIGHT};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        // 1行目だけ読む。
        String mimeType;
        int originalWidth;
        int originalHeight;
        try {
            // The moveToNext result is ignored, so on an empty cursor the getters throw, and
            // finally still closes the cursor.
            cursor.moveToNext();
            mimeType = cursor.getString(0);
            originalWidth = cursor.getInt(1);
            originalHeight = cursor.getInt(2);
        } finally {
            cursor.close();
        }

        // Exif から回転角を取得
        int orientation = getOrientation(context, uri);

        BitmapFactory.Options options = new BitmapFactory.Options();

        // サイズが取得できた場合はそのサイズからサンプルサイズの決定を行う。
        // サイズが取得できなければ、デコードしてサイズを取得する。
        if (originalWidth > 0 && originalHeight > 0) {
            if (originalWidth > originalHeight) {
                if (originalHeight > maxSize) {
                    options.inSampleSize = originalHeight / maxSize;
                }
            } else {
                if (originalWidth > maxSize) {
                    options.inSampleSize = originalWidth / maxSize;
                }
            }
        } else {
            // The bounds pass shares the options object; inJustDecodeBounds is switched back to
            // false before the real decode.
            options.inJustDecodeBounds = true;
            ParcelFileDescriptor fileDescriptor;
            fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (fileDescriptor == null || fileDescriptor.getFileDescriptor() == null) {
                return null;
            }
            try {
                // A failure here is swallowed and the sizes keep their cursor values, which
                // already failed the check, so no sample size is set.
                BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
                originalWidth = options.outWidth;
                originalHeight = options.outHeight;
            } catch (Exception e) {
                // nothing to do
            } finally {
                fileDescriptor.close();
            }

            if (originalWidth > 0 && originalHeight > 0) {
                if (originalWidth > originalHeight) {
                    if (originalHeight > maxSize) {
                        options.inSampleSize = originalHeight / maxSize;
                    }
                } else {
                    if (originalWidth > maxSize) {
                        options.inSampleSize = originalWidth / maxSize;
                    }
                }
            }
        }

        Bitmap bitmap = null;
        ParcelFileDescriptor fileDescriptor;
        // A fresh descriptor is opened for the pixel decode in both branches, since the one from
        // the bounds pass is already closed.
        fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (fileDescriptor == null || fileDescriptor.getFileDescriptor() == null) {
            throw new FileNotFoundException();
        }
        try {
            options.inJustDecodeBounds = false;
            // Decode exceptions are swallowed and show up only through the null check below.
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
        } catch (Exception e) {
            // nothing to do
        } finally {
            fileDescriptor.close();
        }

        if (bitmap == null)
            throw new IOException();

        BitmapInfo bitmapInfo = new BitmapInfo();
        bitmapInfo.bitmap = bitmap;
        bitmapInfo.mimeType = mimeType;
        bitmapInfo.orientation = orientation;

        return bitmapInfo;
    }

    /**
     * Reads the Exif orientation from a fresh stream and maps only the three plain rotation tags
     * to degrees. A missing stream, a normal, mirrored or absent tag all give 0, and an Exif parse
     * failure propagates as IOException after the stream is closed.
     */
    private static int getOrientation(Context context, Uri uri) throws IOException {
        InputStream inputStream = null;
        inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) return 0;

        try {
            ExifInterface exif = new ExifInterface(inputStream);

            int orientationTag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientationTag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } finally {
            inputStream.close();
        }

        return 0;
    }

    /**
     * Shrinks by halving while the remaining factor is below 0.5, then applies the rest in one
     * draw, so no single draw shrinks by more than half. Example: scale 0.2 halves (0.4 left),
     * halves again (0.8 left), then scales by 0.8, for 0.25 × 0.8 = 0.2 overall. A scale of 1 or
     * more returns the input itself.
     */
    private static Bitmap stepScale(Bitmap bitmap, float scale) {
        // 0.5 倍ずつ段階的に縮小する
        while (scale < 1.0f) {
            Matrix matrix = new Matrix();
            Bitmap scaled;
            if (scale < 0.5f) {
                scaled = Bitmap.createBitmap((int) (bitmap.getWidth() * 0.5f), (int) (bitmap.getHeight() * 0.5f),
                        Bitmap.Config.ARGB_8888);
                matrix.postScale(0.5f, 0.5f);
                scale /= 0.5f;
            } else {
                scaled = Bitmap.createBitmap((int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale),
                        Bitmap.Config.ARGB_8888);
                matrix.postScale(scale, scale);
                scale = 1.0f;
            }
            Canvas canvas = new Canvas(scaled);
            canvas.setMatrix(matrix);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f,
                    new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * A mutable result passed between the loaders. orientation is the rotation in degrees still to
     * be applied, and 0 once convert has baked it in; loadRaw(String, int) can leave bitmap null.
     */
    public static class BitmapInfo {
        public Bitmap bitmap;
        public String mimeType;
        public int orientation;
    }

    /**
     * Asks the system crop action for a 1:1 crop of srcFile written as JPEG to destFile. Both
     * files are turned into FileProvider Uris, and PermissionHelper grants the receiving app
     * access to both before launch. The raw launcher must have been registered for Intent input.
     */
    public static void showCrop(Activity activity, File srcFile, File destFile, ActivityResultLauncher launcher) {
        if (activity == null) return;

        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        Uri srcContentUri = getProviderUriFromFile(activity, srcFile);
        Uri destContentUri = getProviderUriFromFile(activity, destFile);

        cropIntent.setDataAndType(srcContentUri, "image/*");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.name());
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destContentUri);
        PermissionHelper.grantUriPermissions(activity, cropIntent, srcContentUri, destContentUri);
        launcher.launch(cropIntent);
    }

    /**
     * The same 1:1 JPEG crop request for any Uri, plus the "crop" extra, with the output always
     * going to the shared after-crop cache file; the result is read back through
     * getTempCacheFile(Context). imageUri is passed as is and only receives a permission grant.
     */
    public static void intentCrop(Activity activity, Uri imageUri, ActivityResultLauncher launcher) {
        if (activity == null) return;

        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(imageUri, "image/*");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.name());
        cropIntent.putExtra("crop", "true");
        File file = getTempCacheFile(activity);
        Uri outputUri = getProviderUriFromFile(activity, file);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        PermissionHelper.grantUriPermissions(activity, cropIntent, imageUri, outputUri);
        launcher.launch(cropIntent);
    }

    /**
     * Opens the photo picker limited to images, so the launcher must take a
     * PickVisualMediaRequest. Returns false for a null activity, or when no activity can handle
     * the request, after logging to Crashlytics and showing an error toast.
     */
    public static boolean showGallery(Activity activity, ActivityResultLauncher launcher) {
        if (activity == null) return false;

        try {
            ImageOnly mediaType = ImageOnly.INSTANCE;
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
            launcher.launch(request);
            return true;
        } catch (ActivityNotFoundException anfe) {
            FirebaseCrashlytics.getInstance().log("写真選択画面の起動に失敗しました");
            FirebaseCrashlytics.getInstance().recordException(anfe);
            ViewUtilsKt.showErrorToast(activity, tv.quasalia.live.R.string.start_photo_selection_error);
            return false;
        }
    }

    public static File getTempCacheFile(Context context) {
        return getTempCacheFile(context, IMAGE_CACHE_AFTER_CROP);
    }

    /**
     * getExternalCacheDir can return null when external storage is unavailable, and new File(null,
     * name) then yields the bare relative name.
     */
    public static File getTempCacheFile(Context context, String fileName) {
        File dir = context.getExternalCacheDir();
        return new File(dir, fileName);
    }

    /**
     * Writes the bitmap to the shared before-crop file and returns its FileProvider Uri, ready for
     * a crop intent; each call replaces the previous contents.
     */
    public static Uri getCachedBitmap(Context context, Bitmap bitmap) throws IOException {
        File file = getCachedBitmapFile(context, bitmap);
        return getProviderUriFromFile(context, file);
    }

    public static File getCachedBitmapFile(Context context, Bitmap bitmap) throws IOException {
        String fileName = IMAGE_CACHE_BEFORE_CROP;
        File file = getTempCacheFile(context, fileName);
        FileOutputStream outputStream = new FileOutputStream(file);
        // Always JPEG at quality 92, whatever the bitmap's alpha channel holds.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 92, outputStream);
        outputStream.close();
        return file;
    }

    public static String getPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        // DATA can be null when the provider has no file path for the row, a case load2 handles
        // separately.
        String filePath = cursor.getString(0);
        cursor.close();
        return filePath;
    }

    /**
     * Looks up the media-store row whose DATA equals absPath and returns its Uri built from _ID.
     * If there is no row but the file exists, it inserts a row carrying only DATA and returns the
     * inserted Uri, which insert may report as null; otherwise it returns null.
     */
    public static Uri getImageContentUri(Context context, String absPath) {
        File targetFile = new File(absPath);
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{absPath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id + "");
        } else if (targetFile.exists()) {
            if (cursor != null) cursor.close();
            ContentValues value = new ContentValues();
            value.put(MediaStore.Images.Media.DATA, absPath);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * Canonicalises the path so that symbolic links and ".." segments resolve to the real location
     * FileProvider matches against its roots. On failure it reports the file and returns null, and
     * a file outside those roots makes getUriForFile throw IllegalArgumentException. The authority
     * must match the provider declared as package name plus ".fileprovider".
     */
    public static Uri getProviderUriFromFile(Context context, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            ErrorReporter.report(file, "Failed to resolve canonical path for ");
            return null;
        }

        // The roots are the provider's own (its file_paths): FileProvider builds the content Uri.
        return FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * Draws src into a w x h bitmap, scaled by ratio, with the source point (centerX, centerY) at
     * the output's centre (the image importer's crop: its view scale and centre mapped to the
     * 480 px output). Uncovered parts stay transparent.
     */
    public static Bitmap createCroppedBitmap(Bitmap src, int w, int h, float ratio, float centerX, float centerY) {
        Matrix matrix = new Matrix();
        // The matrix maps a source point p to (p - centre) × ratio + (w/2, h/2), so the centre
        // must move to the origin before scaling or the scale would shift it as well. Example:
        // ratio 0.5, centre (1000, 750), w = h = 480: the centre lands on (240, 240), and source x
        // 520 lands on 0, so source columns 520 to 1480 fill the width.
        matrix.postTranslate(-centerX, -centerY);
        matrix.postScale(ratio, ratio);
        matrix.postTranslate(w / 2f, h / 2f);
        Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(dst).drawBitmap(src, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return dst;
    }

    /**
     * One still image as a movie chapter (MaterialListActivity's batch import): the image's
     * shorter side fills the 480 x 480 frame, centred.
     */
    public static RawMovieOutputCombiner loadImageToMovie(Context context, Bitmap bitmap, Uri uri, long durationMicros) throws IOException {
        // The scaling makes the shorter side exactly VideoFrame.WIDTH, and createCroppedBitmap
        // cuts the longer side evenly on both ends; a 1920x1080 bitmap is scaled to 1.78 frame
        // widths across. The Uri's string form is kept as the source, and context is unused.
        float scaling = (float) VideoFrame.WIDTH / Math.min(bitmap.getWidth(), bitmap.getHeight());
        PointF center = new PointF(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        Bitmap square = createCroppedBitmap(bitmap, VideoFrame.WIDTH, VideoFrame.HEIGHT, scaling, center.x, center.y);
        return loadImageToMovie(square, uri.toString(), durationMicros, scaling, center);
    }

    /**
     * A 480 x 480 image as a movie chapter lasting durationMicros: an ImageRawVideo holding the
     * frame at the start and again at the end (its frame count is one), which keeps its source,
     * scaling and centre for a later chapter edit; the audio is empty (the combiner pads silence).
     */
    public static RawMovieOutputCombiner loadImageToMovie(Bitmap bitmap, String source, long durationMicros, float scaling, PointF center) throws IOException {
        // Format 99 is ImageConverter's 32-bit ARGB, one big-endian int per pixel (VideoFrame.getBitmap).
        int[] pixels = new int[VideoFrame.WIDTH * VideoFrame.HEIGHT];
        // The bitmap must be at least VideoFrame.WIDTH by VideoFrame.HEIGHT, because getPixels
        // throws IllegalArgumentException when the requested area exceeds it.
        bitmap.getPixels(pixels, 0, VideoFrame.WIDTH, 0, 0, VideoFrame.WIDTH, VideoFrame.HEIGHT);
        ByteBuffer argb = NativeByteBuffer.allocateDirect(VideoFrame.getByteSize(99));
        argb.asIntBuffer().put(pixels);
        ByteBuffer yuv = NativeByteBuffer.allocateDirect(VideoFrame.getByteSize());
        // Converts the ARGB pixels into planar YUV 4:2:0 of the same dimensions in the yuv buffer,
        // which is sized by VideoFrame.getByteSize(); the single resulting frame backs both the
        // first and last video frames.
        ImageConverter.convert(argb, 99, VideoFrame.WIDTH, VideoFrame.HEIGHT, yuv, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar, VideoFrame.WIDTH, VideoFrame.HEIGHT);
        VideoFrame frame = new VideoFrame(yuv, 0);

        ImageRawVideo video = new ImageRawVideo();
        video.setBitmapSource(source);
        video.setScaling(scaling);
        video.setCenter(center);
        video.addVideoFrame(frame);
        // The duration spans first to last pts inclusive, so the end frame sits one unit early.
        video.addVideoFrame(VideoFrame.addDurationTo(frame, Timebase.getDurationFromMicroseconds(durationMicros) - 1));
        return new RawMovieOutputCombiner(new MemoryRawAudio(), video);
    }
}
