package tv.quasalia.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.testing.startManifestProvider

/** The QR check of an image: ML Kit's barcode scanner first (started by its provider), ZXing when it finds nothing. */
@RunWith(RobolectricTestRunner::class)
class ImageUtilsQrTest {
    @Test
    fun aQrCodeIsFoundAndAPlainImageIsNot() {
        startManifestProvider(RuntimeEnvironment.getApplication(), MlKitInitProvider::class.java)
        val matrix = QRCodeWriter().encode("quasalia", BarcodeFormat.QR_CODE, 120, 120)
        val qr = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        for (x in 0 until 120) for (y in 0 until 120) qr.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val plain = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Off the main thread, as the app's upload worker calls it: Tasks.await waits there for the scanner.
        val pool = Executors.newSingleThreadExecutor()
        val found = pool.submit<List<Boolean>> { listOf(ImageUtils.isContainsQrCode(qr), ImageUtils.isContainsQrCode(plain)) }.get()
        pool.shutdown()
        assertEquals(listOf(true, false), found)
    }
}
