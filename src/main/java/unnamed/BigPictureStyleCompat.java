/*
 * Fills an Android BigPictureStyle for a notification, using the builder and context held by the
 * session and the style's title as the expanded title. On API 31 and up, the big picture is passed
 * as a platform Icon. Below that, only an icon whose type resolves to 1 is turned into a Bitmap
 * for the picture. An optional large-icon override and, on API 31 and up, fixed collapsed-view
 * settings are applied after the picture, and getStyleClassName reports the AndroidX compat class
 * name for this style.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends NotificationStyle {
    /**
     * Picture shown when the notification is expanded; when null, no big picture is set at all.
     */
    public IconCompat bigPictureIcon;
    public IconCompat largeIcon;
    /**
     * When true, the expanded view's large icon is replaced by largeIcon, or hidden through
     * bigLargeIcon(null) if largeIcon is null.
     */
    public boolean showLargeIcon;

    @Override
    public final void applyTo(RoomSession session) {
        int type2;
        Notification.Builder builder = (Notification.Builder) session.builder;
        Context context = (Context) session.context;
        Notification.BigPictureStyle bigContentTitle = new Notification.BigPictureStyle(builder).setBigContentTitle((CharSequence) this.title);
        IconCompat iconCompat = this.bigPictureIcon;
        if (iconCompat != null) {
            int i = Build.VERSION.SDK_INT;
            if (i >= 31) {
                BigPictureApi31.setBigPicture(bigContentTitle, iconCompat.d(context));
            } else {
                // A value of -1 in a means the IconCompat wraps a platform Icon in b, so the type
                // is read from that Icon; otherwise a holds the type directly.
                if (iconCompat.a == -1) {
                    type2 = ((Icon) iconCompat.b).getType();
                } else {
                    type2 = iconCompat.a;
                }
                // Below API 31, any other icon type leaves the style without a big picture.
                if (type2 == 1) {
                    IconCompat iconCompat2 = this.bigPictureIcon;
                    Bitmap bitmap = null;
                    // For a wrapped platform Icon, the Bitmap is taken only if b is one; otherwise
                    // bitmap stays null and bigPicture receives null.
                    if (iconCompat2.a == -1) {
                        Object obj = iconCompat2.b;
                        if (obj instanceof Bitmap) {
                            bitmap = (Bitmap) obj;
                        }
                    } else {
                        int i2 = iconCompat2.a;
                        if (i2 == 1) {
                            bitmap = (Bitmap) iconCompat2.b;
                        } else if (i2 != 5) {
                            ErrorReporter.fail(iconCompat2, "called getBitmap() on ");
                            return;
                        } else {
                            // Draws the adaptive icon bitmap as a circle with a drop shadow.
                            Bitmap bitmap2 = (Bitmap) iconCompat2.b;
                            // The output side is two thirds of the shorter source side: a 96x144
                            // source gives min 64, centre f2 32, circle radius f3 about 29.3,
                            // shadow blur f4 about 0.67 and a downward shadow offset of about
                            // 1.33.
                            int min = (int) (((float) Math.min(bitmap2.getWidth(), bitmap2.getHeight())) * 0.6666667f);
                            Bitmap createBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(createBitmap);
                            Paint paint = new Paint(3);
                            float f = (float) min;
                            float f2 = 0.5f * f;
                            float f3 = 0.9166667f * f2;
                            float f4 = 0.010416667f * f;
                            // Both shadow passes draw a transparent circle, so only the two
                            // shadows show: one offset downward and one centred.
                            paint.setColor(0);
                            paint.setShadowLayer(f4, 0.0f, f * 0.020833334f, 1023410176);
                            canvas.drawCircle(f2, f2, f3, paint);
                            paint.setShadowLayer(f4, 0.0f, 0.0f, 503316480);
                            canvas.drawCircle(f2, f2, f3, paint);
                            paint.clearShadowLayer();
                            paint.setColor(-16777216);
                            // The shader is shifted by half the size difference so the circle
                            // shows the middle of the source; with a 96x144 source and min 64, the
                            // shift is 16 across and 40 down.
                            BitmapShader bitmapShader = new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                            Matrix matrix = new Matrix();
                            float width = (bitmap2.getWidth() - min) / 2.0f;
                            float height = (bitmap2.getHeight() - min) / 2.0f;
                            matrix.setTranslate(-width, -height);
                            bitmapShader.setLocalMatrix(matrix);
                            paint.setShader(bitmapShader);
                            canvas.drawCircle(f2, f2, f3, paint);
                            // Detaching the bitmap from the canvas ends drawing into it before it
                            // is used as the picture.
                            canvas.setBitmap((Bitmap) null);
                            bitmap = createBitmap;
                        }
                    }
                    bigContentTitle = bigContentTitle.bigPicture(bitmap);
                }
            }
        }
        if (this.showLargeIcon) {
            IconCompat iconCompat3 = this.largeIcon;
            if (iconCompat3 == null) {
                bigContentTitle.bigLargeIcon((Bitmap) null);
            } else {
                BigPictureApi23.setBigLargeIcon(bigContentTitle, iconCompat3.d(context));
            }
        }
        // On API 31 and up, the picture is kept out of the collapsed view and the content
        // description is cleared to null.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureApi31.showBigPictureWhenCollapsed(bigContentTitle, false);
            BigPictureApi31.setContentDescription(bigContentTitle, (CharSequence) null);
        }
    }

    @Override
    public final String getStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    public BigPictureStyleCompat() {
        super(0);
    }
}
