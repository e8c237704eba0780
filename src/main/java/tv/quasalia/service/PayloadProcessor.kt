package tv.quasalia.service

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64

import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONObject

import tv.quasalia.media.base.NativeBackend
import tv.quasalia.util.NativeByteBuffer
import tv.quasalia.util.ServerClock
import android.graphics.Color.alpha as getAlpha
import android.graphics.Color.blue as getBlue
import android.graphics.Color.green as getGreen
import android.graphics.Color.red as getRed

import unnamed.AuthTokenStore as AuthToken
import unnamed.BitmapPixelFilter
import unnamed.BoundedSequence
import unnamed.SeedProvider
import unnamed.SequenceFactory
import unnamed.SequenceStep

fun Context.encryptPayload(message: JSONObject): String {
    NativeBackend.load()
    var mask: ByteArray? = synchronized(SeedProvider.lock) { SeedProvider.cachedSeed }
    if (mask == null) {
        // Build the 32-byte mask from the pixels of a bundled image
        val bitmap = BitmapFactory.decodeStream(resources.openRawResource(2131886132))
        val pixels = SequenceFactory.limit(
            SequenceFactory.transform(
                BoundedSequence(SequenceFactory.generate(SequenceStep(18), 0), BitmapPixelFilter(bitmap, 0)),
                BitmapPixelFilter(bitmap, 1)
            ),
            32
        )
        val newMask = ByteArray(32)
        var index = 0
        val iterator = pixels.iterator()
        while (iterator.hasNext()) {
            val pixel = (iterator.next() as Number).toInt()
            val high = ((255 - getAlpha(pixel)) shl 6) or (getRed(pixel) shl 4) or (getGreen(pixel) shl 2)
            var value = getBlue(pixel) or high
            if (value > 127) {
                value = -(value - 127)
            }
            newMask[index] = value.toByte()
            index++
        }
        synchronized(SeedProvider.lock) { SeedProvider.cachedSeed = newMask }
        mask = newMask
    }

    val signatures = packageManager.getPackageInfo(packageName, 64).signatures
    val signature = signatures?.firstOrNull {
        val digest = MessageDigest.getInstance("")
        digest.update(it.toByteArray())
        Base64.encodeToString(digest.digest(), Base64.DEFAULT).startsWith("")
    }
    val signatureHash = signature?.let {
        val digest = MessageDigest.getInstance("SHA")
        digest.update(it.toByteArray())
        digest.digest()
    }

    // Combine the signature hash with the mask and let the native side derive the key
    var key: ByteArray? = null
    if (signatureHash != null) {
        val buffer = NativeByteBuffer.allocateDirect(fsbl())
        val capacity = buffer.capacity()
        for (i in 0 until capacity) {
            buffer.put((signatureHash[i % signatureHash.size].toInt() xor mask[i].toInt()).toByte())
        }
        fs(buffer)
        (buffer as Buffer).position(0)
        val bytes = ByteArray(buffer.capacity())
        val size = buffer.capacity()
        for (i in 0 until size) {
            bytes[i] = buffer.get(i)
        }
        key = bytes
    }

    if (key != null) {
        val authToken = AuthToken.load(this)
        message.put("", authToken?.userId ?: -1L)
        message.put("", ServerClock.getCurrentTime())
        val json = message.toString()
        val cipher = Cipher.getInstance("")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        val iv = cipher.parameters.getParameterSpec(IvParameterSpec::class.java).iv
        val encrypted = cipher.doFinal(json.toByteArray())
        return Base64.encodeToString(iv + encrypted, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
    return ""
}

private external fun fs(buffer: ByteBuffer)

private external fun fsbl(): Int
