/*
 * Declares an abstract contract of state setters, text setters, queries and key handlers, and
 * attaches to it a companion of static helpers. The helpers cover permission and app-op checks,
 * typeface synthesis, file and package checksums, multiword modular inversion, logging with
 * throwable details, argument and state guards, reflective module loading, override resolution
 * with null-argument reporting, and many Jetpack Compose UI functions. Each Compose function opens
 * a restart group, merges the caller's change flags with the composer's own comparisons, then
 * either emits nodes or skips, and finally registers a lambda that re-invokes it with the same
 * arguments. AwardSummary feeds AwardSection, which draws HeaderRow and then either
 * EmptyStateMessage or AwardedEventList, whose rows use CountLabelRow and PairLayout. The log
 * helpers serialise on LOCK, and formatLogMessage calls describeThrowable, which takes the same
 * monitor again on the same thread.
 */
package unnamed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composer
import com.bumptech.glide.module.GlideModule

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.os.Binder
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import androidx.compose.ui.platform.LocalContext
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import java.util.logging.Logger
import tv.quasalia.service.data.AwardedEvent
import tv.quasalia.util.NumberUtils
import tv.quasalia.util.compose.clickableNoRipple
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.draw.scale

abstract class FanclubChatController {

    abstract fun setExpandedState(expanded: Boolean)

    open fun isActiveDefault(): Boolean {
        return false
    }

    abstract fun dismissAll()

    abstract fun setTitleText(title: String)

    abstract fun isReady(): Boolean

    abstract fun getCurrentCount(): Int

    abstract fun setSelectedState(isSelected: Boolean)

    abstract fun setVisibleState(isVisible: Boolean)

    abstract fun setSubtitleText(subtitle: CharSequence)

    abstract fun getHostContext(): Context

    abstract fun onKeyDownDefault(keyCode: Int, event: KeyEvent): Boolean

    /**
     * Returns null unless a subclass overrides it, so by default no handle is produced for the
     * given holder.
     */
    open fun createTypeInfo(gx: ActivityHolder): ActionModeHandle? {
        return null
    }

    open fun onDefaultAction() {}

    open fun isEmptyDefault(): Boolean {
        return false
    }

    open fun isFalseDefault(): Boolean {
        return false
    }

    /**
     * Returns false unless overridden, which reports the key event as not consumed.
     */
    open fun handleKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    abstract fun resetState()

    abstract fun setEnabledState(isEnabled: Boolean)

    companion object {
        // Two Base64-encoded X.509 certificates. insertCertificates decodes both, in order, and
        // passes them to the platform checksum request as its trusted-installer list. The loop
        // there indexes exactly 0 and 1, so the array and that loop must change together.
        @JvmField
        val CERTIFICATES: Array<String> = arrayOf(
            "MIIEQzCCAyugAwIBAgIJAMLgh0ZkSjCNMA0GCSqGSIb3DQEBBAUAMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpDYWxpZm9ybmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDAeFw0wODA4MjEyMzEzMzRaFw0zNjAxMDcyMzEzMzRaMHQxCzAJBgNVBAYTAlVTMRMwEQYDVQQIEwpDYWxpZm9ybmlhMRYwFAYDVQQHEw1Nb3VudGFpbiBWaWV3MRQwEgYDVQQKEwtHb29nbGUgSW5jLjEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBAKtWLgDYO6IIrgqWbxJOKdoR8qtW0I9Y4sypEwPpt1TTcvZApxsdyxMJZ2JORland2qSGT2y5b+3JKkedxiLDmpHpDsz2WCbdxgxRczfey5YZnTJ4VZbH0xqWVW/8lGmPav5xVwnIiJS6HXk+BVKZF+JcWjAsb/GEuq/eFdpuzSqeYTcfi6idkyugwfYwXFU1+5fZKUaRKYCwkkFQVfcAs1fXA5V+++FGfvjJ/CxURaSxaBvGdGDhfXE28LWuT9ozCl5xw4Yq5OGazvV24mZVSoOO0yZ31j7kYvtwYK6NeADwbSxDdJEqO4k//0zOHKrUiGYXtqw/A0LFFtqoZKFjnkCAQOjgdkwgdYwHQYDVR0OBBYEFMd9jMIhF1Ylmn/Tgt9r45jk14alMIGmBgNVHSMEgZ4wgZuAFMd9jMIhF1Ylmn/Tgt9r45jk14aloXikdjB0MQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEUMBIGA1UEChMLR29vZ2xlIEluYy4xEDAOBgNVBAsTB0FuZHJvaWQxEDAOBgNVBAMTB0FuZHJvaWSCCQDC4IdGZEowjTAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBAUAA4IBAQBt0lLO74UwLDYKqs6Tm8/yzKkEu116FmH4rkaymUIE0P9KaMftGlMexFlaYjzmB2OxZyl6euNXEsQH8gjwyxCUKRJNexBiGcCEyj6z+a1fuHHvkiaai+KL8W1EyNmgjmyy8AW7P+LLlkR+ho5zEHatRbM/YAnqGcFh5iZBqpknHf1SKMXFh4dd239FJ1jWYfbMDMy3NS5CTMQ2XFI1MvcyUTdZPErjQfTbQe3aDQsQcafEQPD+nqActifKZ0Np0IS9L9kR/wbNvyz6ENwPiTrjV2KRkEjH78ZMcUQXg0L3BYHJ3lc69Vs5Ddf9uUGGMYldX3WfMBEmh/9iFBDAaTCK",
            "MIIEqDCCA5CgAwIBAgIJANWFuGx90071MA0GCSqGSIb3DQEBBAUAMIGUMQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEQMA4GA1UEChMHQW5kcm9pZDEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDEiMCAGCSqGSIb3DQEJARYTYW5kcm9pZEBhbmRyb2lkLmNvbTAeFw0wODA0MTUyMzM2NTZaFw0zNTA5MDEyMzM2NTZaMIGUMQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEQMA4GA1UEChMHQW5kcm9pZDEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDEiMCAGCSqGSIb3DQEJARYTYW5kcm9pZEBhbmRyb2lkLmNvbTCCASAwDQYJKoZIhvcNAQEBBQADggENADCCAQgCggEBANbOLggKv+IxTdGNs8/TGFy0PTP6DHThvbbR24kT9ixcOd9W+EaBPWW+wPPKQmsHxajtWjmQwWfna8mZuSeJS48LIgAZlKkpFeVyxW0qMBujb8X8ETrWy550NaFtI6t9+u7hZeTfHwqNvacKhp1RbE6dBRGWynwMVX8XW8N1+UjFaq6GCJukT4qmpN2afb8sCjUigq0GuMwYXrFVee74bQgLHWGJwPmvmLHC69EH6kWr22ijx4OKXlSIx2xT1AsSHee70w5iDBiK4aph27yH3TxkXy9V89TDdexAcKk/cVHYNnDBapcavl7y0RiQ4biu8ymM8Ga/nmzhRKya6G0cGw8CAQOjgfwwgfkwHQYDVR0OBBYEFI0cxb6VTEM8YYY6FbBMvAPyT+CyMIHJBgNVHSMEgcEwgb6AFI0cxb6VTEM8YYY6FbBMvAPyT+CyoYGapIGXMIGUMQswCQYDVQQGEwJVUzETMBEGA1UECBMKQ2FsaWZvcm5pYTEWMBQGA1UEBxMNTW91bnRhaW4gVmlldzEQMA4GA1UEChMHQW5kcm9pZDEQMA4GA1UECxMHQW5kcm9pZDEQMA4GA1UEAxMHQW5kcm9pZDEiMCAGCSqGSIb3DQEJARYTYW5kcm9pZEBhbmRyb2lkLmNvbYIJANWFuGx90071MAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEEBQADggEBABnTDPEF+3iSP0wNfdIjIz1AlnrPzgAIHVvXxunW7SBrDhEglQZBbKJEk5kT0mtKoOD1JMrSu1xuTKEBahWRbqHsXclaXjoBADb0kkjVEJu/Lh5hgYZnOjvlba8Ld7HCKePCVePoTJBdI4fvugnL8TsgK05aIskyY0hKI9L8KfqfGTl1lzOv2KoWD0KWwtAWPoGChZxmQ+nBli+gwYMzM1vAkP+aayLe0a1EQimlOalO762r0GXO0ks+UeXde2Z4e+8S/pf7pITEI/tP+MxJTALw9QUWEv9lKTk+jkbqxbsh8nfBUapfKqYn0eidpwq2AzVp3juYl7//fKnaPhJD9gs="
        )

        // Lowercase hexadecimal digits indexed by nibble value, so HEX_DIGITS[10] is 'a' and
        // HEX_DIGITS[15] is 'f'.
        @JvmField
        val HEX_DIGITS: CharArray =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        // A single composable lambda built once when the class loads, with a fixed group key,
        // tracking turned off (the false argument) and a ContextFlagBuilder as its block.
        @JvmField
        val composableCache: ComposableLambda = composableLambdaInstance(
            -198958361,
            false,
            ContextFlagBuilder(0.toByte(), 13)
        )

        // Monitor shared by every log helper and by describeThrowable, so formatting and writing
        // one entry finishes before another thread can start. Java monitors are re-entrant, so
        // formatLogMessage can call describeThrowable while a log helper already holds the lock.
        @JvmField
        val LOCK: Any = Any()

        // One shared instance, constructed once with the argument 1022, that all callers of this
        // companion see.
        @JvmField
        val SIZED_POOL: SizedPool = SizedPool(1022)

        // Returns when value is true. Otherwise it fails through StateErrors.fail, unlike
        // checkCondition and checkNonNull, which fail through AssertionErrors.fail.
        @JvmStatic
        fun LetsAssert(value: Boolean) {
            if (value) {
                return
            }
            StateErrors.fail()
        }

        // Reports a bad argument through ErrorThrower.throwIllegalArgument with the caller's
        // message. checkState and checkStateNotNull use throwIllegalState for bad object state
        // instead.
        @JvmStatic
        fun checkArgument(condition: Boolean, message: String) {
            if (condition) {
                return
            }
            ErrorThrower.throwIllegalArgument(message)
        }

        // Checks the permission for the process on the other side of the current Binder call. When
        // no call is in flight, Binder returns this process's own pid and uid, so the check covers
        // this app.
        @JvmStatic
        fun checkCallingOrSelfPermission(context: Context, permission: String): Int {
            // The package name is passed only when the caller is this process. A null package
            // makes checkPermission look the package up from the calling uid.
            val packageName = if (Binder.getCallingPid() == android.os.Process.myPid()) context.packageName else null
            return checkPermission(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName)
        }

        // Accepts only 0 <= index < size, so an empty collection (size 0) rejects every index.
        // Out-of-range values fail through IndexErrors.throwIndexOutOfBounds.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            IndexErrors.throwIndexOutOfBounds()
        }

        // Throws NullPointerException through Objects.requireNonNull when value is null. It does
        // nothing otherwise.
        @JvmStatic
        fun requireValue(value: CheckedItem?) {
            Objects.requireNonNull(value)
        }

        // Fails through CollectionErrors.throwNullPointer with the caller's message when value is
        // null.
        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value != null) {
                return
            }
            CollectionErrors.throwNullPointer(message)
        }

        // Returns 0 when the permission is granted and its app op, if there is one, is allowed. It
        // returns -1 when the permission is denied or no package can be found for uid. It returns
        // -2 when the permission is granted but the app-op check gives any mode other than 0.
        @JvmStatic
        fun checkPermission(context: Context, permission: String, pid: Int, uid: Int, packageName: String?): Int {
            var targetPackage = packageName
            // -1 is the platform's denied result, and any other answer moves on to the app-op
            // stage below.
            if (context.checkPermission(permission, pid, uid) != -1) {
                val op = AppOpsManager.permissionToOp(permission)
                // A permission with no app op is decided by the permission check alone and falls
                // through to return 0.
                if (op != null) {
                    // A null package, which checkCallingOrSelfPermission passes for a remote
                    // caller, is replaced by the first package that shares uid. A uid with no
                    // packages counts as denied.
                    if (targetPackage == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(uid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return -1
                        }
                        targetPackage = packagesForUid[0]
                    }
                    // The self branch below is taken only when both the uid and the package are
                    // this app's own, as checkSelfPermission arranges.
                    val myUid = android.os.Process.myUid()
                    val ownPackageName = context.packageName
                    var mode: Int
                    // For this app's own uid and package on API 29 and later, the op is checked
                    // rather than noted. The check runs first for the Binder calling uid and then,
                    // if that allows it, for uid with the context's op package name, so both must
                    // return 0.
                    if (myUid == uid && ownPackageName == targetPackage) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOps = context.getSystemService(AppOpsManager::class.java)
                            val callingUid = Binder.getCallingUid()
                            val fallback = 1
                            // A missing AppOpsManager gives mode 1, which is not 0, so the method
                            // ends with -2. The same fallback is reused for the second check.
                            mode = if (appOps == null) {
                                1
                            } else {
                                appOps.checkOpNoThrow(op, callingUid, targetPackage)
                            }
                            // The second check runs only after the first returned allowed. A
                            // non-zero first mode goes straight to the -2 test.
                            if (mode == 0) {
                                val opPackage = ContextApis.opPackageName(context)
                                mode = if (appOps != null) appOps.checkOpNoThrow(op, uid, opPackage) else fallback
                            }
                        } else {
                            // Before API 29 the op is noted as a proxy op for targetPackage.
                            // noteProxyOpNoThrow records the access and returns the mode instead
                            // of throwing.
                            mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, targetPackage)
                        }
                    } else {
                        // For any other uid or package, the op is noted as a proxy op on behalf of
                        // targetPackage, whatever the API level.
                        mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, targetPackage)
                    }
                    // Only mode 0 counts as allowed. Ignored, errored or default modes all map to
                    // -2.
                    if (mode != 0) {
                        return -2
                    }
                }
                // Reached when the permission is granted and its app op is either absent or
                // allowed.
                return 0
            }
            return -1
        }

        // Values that are not a Typeface pass through unchanged. Bit 1 of flags allows synthetic
        // weight and bit 2 allows synthetic style, and a new Typeface is created only when one of
        // them applies. Example: font weight 400, requested weight 700, flags 1, with SEMI_BOLD
        // between them: 700 is at least SEMI_BOLD and 400 below it, so Typeface.create(typeface,
        // 700, false) is returned.
        @JvmStatic
        fun resolveTypeface(flags: Int, typeface: Any?, font: FontSpec, weight: WeightSpec, style: Int): Any? {
            if (typeface !is Typeface) {
                return typeface
            }
            var italic = false
            val needsWeight: Int
            // Weight synthesis is skipped when the font already has the requested weight or is
            // itself at least SEMI_BOLD. Only a request at or above SEMI_BOLD on a lighter font
            // qualifies, so a lighter request on a heavy font never thins it.
            if ((flags and 1) != 0 && !IntrinsicOps.areEqual(font.weight, weight)) {
                val threshold = WeightSpec.SEMI_BOLD
                needsWeight = if (weight.compareTo(threshold) >= 0 && IntrinsicOps.compare(font.weight.value, threshold.value) < 0) {
                    1
                } else {
                    0
                }
            } else {
                needsWeight = 0
            }
            // Any non-zero style asks for style synthesis, but only style 1 turns italic on below.
            // Another non-zero value rebuilds the typeface with italic false.
            val needsStyle: Int = if ((flags and 2) != 0) {
                if (style != 0) 1 else 0
            } else {
                0
            }
            if (needsStyle == 0 && needsWeight == 0) {
                return typeface
            }
            // Without weight synthesis the font's own weight is kept, so a style-only change does
            // not alter the stroke thickness.
            val weightValue = if (needsWeight != 0) weight.value else font.weight.value
            if (needsStyle != 0) {
                if (style == 1) {
                    italic = true
                }
            }
            // Three-argument Typeface.create, taking an explicit weight and italic flag on top of
            // the given family.
            return Typeface.create(typeface, weightValue, italic)
        }

        // Checks this process against itself with its own pid, uid and package, so checkPermission
        // always takes its self branch in the app-op stage.
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            return checkPermission(context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.packageName)
        }

        // Always throws a RuntimeException that wraps e, with a message built from the fixed
        // prefix and moduleClass. It never returns normally.
        @JvmStatic
        fun throwInstantiationFailure(moduleClass: Class<*>, e: ReflectiveOperationException) {
            throw RuntimeException(SharedOps.prefixWithClassName(moduleClass, "Unable to instantiate GlideModule implementation for "), e)
        }

        // Fails through AssertionErrors.fail when condition is false. It takes no message.
        @JvmStatic
        fun checkCondition(condition: Boolean) {
            if (condition) {
                return
            }
            AssertionErrors.fail()
        }

        // Formats and writes under LOCK. With no throwable, formatLogMessage returns message
        // unchanged, so the entry is just the message.
        @JvmStatic
        fun logWarning(tag: String, message: String) {
            synchronized(LOCK) {
                Log.w(tag, formatLogMessage(message, null))
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean, message: String) {
            if (condition) {
                return
            }
            ErrorThrower.throwIllegalState(message)
        }

        // Adds a description of throwable below the message. That description is the fixed
        // no-network text when any throwable in its cause chain is an UnknownHostException.
        @JvmStatic
        fun logWarningWithException(tag: String, message: String, throwable: Throwable?) {
            synchronized(LOCK) {
                Log.w(tag, formatLogMessage(message, throwable))
            }
        }

        // Fails through AssertionErrors.fail when value is null. It takes no message, unlike
        // checkNotNull.
        @JvmStatic
        fun checkNonNull(value: Any?) {
            if (value != null) {
                return
            }
            AssertionErrors.fail()
        }

        // Reports a null value as a state error through ErrorThrower.throwIllegalState, not as a
        // null-pointer error.
        @JvmStatic
        fun checkStateNotNull(value: Any?, message: String) {
            if (value != null) {
                return
            }
            ErrorThrower.throwIllegalState(message)
        }

        // Streams the file through an MD5 digest in 1024-byte chunks and returns the digest as a
        // base-16 number. On any failure while reading, the stream is closed with that failure
        // attached and the failure is rethrown. On success the stream is closed after the loop.
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun md5OfFile(path: String): String {
            val file = File(path)
            // The 1024-byte buffered stream matches the read buffer below, so each read call moves
            // at most one chunk.
            val stream = BufferedInputStream(FileInputStream(file), 1024)
            val result: String = try {
                val digest = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(1024)
                var read: Int
                // read returns -1 at end of stream. The > 0 test skips empty reads, and only -1
                // ends the loop.
                do {
                    read = stream.read(buffer)
                    if (read > 0) {
                        digest.update(buffer, 0, read)
                    }
                } while (read != -1)
                // Signum 1 makes the 16 digest bytes read as an unsigned number, so the hex text
                // never carries a minus sign.
                BigInteger(1, digest.digest()).toString(16)
            } catch (e: Throwable) {
                // closeFinally receives the original failure, so a second error while closing
                // cannot hide it. The rethrow keeps the original exception type for callers.
                try {
                    throw e
                } finally {
                    CloseableOps.closeFinally(stream, e)
                }
            }
            stream.close()
            return result
        }

        // Asks the platform, through reflection, for the whole-file MD5 checksum of this app's own
        // package, passing the decoded CERTIFICATES as trusted installers. It blocks the calling
        // thread until the listener proxy's handler signals the condition. Returns the value left
        // in holder as a String, or null when any step throws, including when the checksum classes
        // or method do not exist on the running release.
        @JvmStatic
        @Throws(CertificateException::class)
        fun insertCertificates(context: Context): String? {
            val factory = CertificateFactory.getInstance("X.509")
            val certs = ArrayList<Certificate>(2)
            // Decodes exactly two certificates. Base64 flag 0 selects default decoding, and a
            // malformed entry throws CertificateException out of this method before the lock is
            // taken.
            for (index in 0 until 2) {
                val encoded = CERTIFICATES[index]
                certs.add(factory.generateCertificate(ByteArrayInputStream(Base64.decode(encoded, 0))))
            }
            val certsList = ArrayList(certs)
            // holder receives the result. The lock and its condition are handed to
            // ChecksumReadyHandler so that it can store the value and wake this thread.
            val holder = ValueHolder4()
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            // The lock is taken before the request is made. A handler signalling from another
            // thread must first take this lock, which await releases, so its signal cannot arrive
            // before the wait begins.
            lock.lock()
            val result: String?
            try {
                // TYPE_WHOLE_MD5 is read reflectively as a static field. The same value serves as
                // the requested checksum type and is given to the handler, which matches it
                // against incoming checksums.
                val field = Class.forName("android.content.pm.Checksum").getField("TYPE_WHOLE_MD5")
                val checksumTypeWholeMd5 = field.get(null)
                // The five parameter types match requestChecksums(String, boolean, int, List,
                // OnChecksumsReadyListener) on PackageManager. The listener type is filled in once
                // its class is loaded.
                val parameterTypes = arrayOfNulls<Class<*>>(5)
                parameterTypes[0] = String::class.java
                val listenerTypes = arrayOfNulls<Class<*>>(1)
                val listenerClass = Class.forName("android.content.pm.PackageManager\$OnChecksumsReadyListener")
                listenerTypes[0] = listenerClass
                // A dynamic proxy implements the listener interface, which cannot be named
                // directly here. Every call made on the proxy is routed to ChecksumReadyHandler.
                val proxyListener = Proxy.newProxyInstance(
                    FanclubChatController::class.java.classLoader,
                    listenerTypes,
                    ChecksumReadyHandler(checksumTypeWholeMd5, holder, lock, condition)
                )
                parameterTypes[1] = Boolean::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                parameterTypes[3] = List::class.java
                parameterTypes[4] = listenerClass
                val requestChecksumsMethod = PackageManager::class.java.getMethod("requestChecksums", *parameterTypes)
                // Arguments, in order: this app's package, no split APKs, the MD5 type, a fresh
                // copy of the certificate list, and the proxy listener.
                requestChecksumsMethod.invoke(
                    context.packageManager,
                    context.packageName,
                    java.lang.Boolean.FALSE,
                    checksumTypeWholeMd5,
                    ArrayList(certsList),
                    proxyListener
                )
                // Blocks until signalled. await releases the lock while waiting and reacquires it
                // before returning, so holder is read with the lock held.
                condition.await()
                // The cast allows null, so a handler that stored nothing yields a null result.
                result = holder.value as String?
            } catch (e: Throwable) {
                lock.unlock()
                return null
            }
            lock.unlock()
            return result
        }

        // Picks a callback by list size: a no-op for none, the sole element itself for one, and a
        // composite wrapping the list for two or more. The single-element case casts directly, so
        // a non-callback element there throws ClassCastException.
        @JvmStatic
        fun createCameraStateCallback(callbacks: ArrayList<*>): CameraDevice.StateCallback {
            if (callbacks.isEmpty()) {
                return NoOpStateCallback()
            }
            if (callbacks.size == 1) {
                return callbacks[0] as CameraDevice.StateCallback
            }
            return CompositeStateCallback(callbacks)
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        // Debug-level counterpart of logWarning, written under the same LOCK.
        @JvmStatic
        fun logDebug(tag: String, message: String) {
            synchronized(LOCK) {
                Log.d(tag, formatLogMessage(message, null))
            }
        }

        @JvmStatic
        fun logDebugWithException(tag: String, message: String, exception: Exception?) {
            synchronized(LOCK) {
                Log.d(tag, formatLogMessage(message, exception))
            }
        }

        // Builds a small triangle in path, moves it next to the anchor of bounds, and strokes it
        // rotated about the scope centre. The triangle is 10dp wide and 5dp deep before spec.scale
        // multiplies both. Rotation and drawing run between a canvas save and a restore in a
        // finally block, so the transform never leaks into later drawing, even when drawing
        // throws.
        @JvmStatic
        fun drawTooltipArrow(
            scope: DrawScopeHandle,
            path: PathHandle,
            bounds: RectBounds,
            color: Long,
            alpha: Float,
            spec: ArrowSpec
        ) {
            // reset clears earlier contours, so the same path object can be passed on every frame
            // without the triangles piling up.
            path.reset()
            path.moveTo(0.0f, 0.0f)
            val arrowWidth = scope.toPx(10.0f)
            val scale = spec.scale
            // The apex sits at half the width and 5dp deep. With density 2 and scale 1 the points
            // are (0,0), (10,10) and (20,0) in pixels.
            path.lineTo(arrowWidth * scale / 2.0f, scope.toPx(5.0f) * scale)
            path.lineTo(scope.toPx(10.0f) * scale, 0.0f)
            // Half of the smaller side of bounds. With bounds 40px wide and 20px tall this is
            // 10px.
            val halfSize = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2.0f
            val halfArrow = scope.toPx(10.0f) * scale / 2.0f
            // anchor() packs x as float bits in the high 32 bits and y in the low 32 bits. x is
            // anchor.x plus halfSize minus half the arrow width: with halfSize 10 and halfArrow
            // 10, the arrow's left point lands at anchor.x. y lifts the arrow 2.5dp above
            // anchor.y.
            val x = Float.fromBits((bounds.anchor() shr 32).toInt()) + halfSize - halfArrow
            val y = Float.fromBits((bounds.anchor() and 0xffffffffL).toInt()) - scope.toPx(2.5f)
            // Offset packed as x in the high and y in the low 32 bits
            path.translate((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
            val degrees = spec.rotation - scope.toPx(2.5f)
            val pivot = scope.center()
            val drawContext = scope.drawContext()
            val previousSize = drawContext.getSize()
            // The canvas is saved before rotating. restoreTransform also receives the size
            // captured before the rotation.
            drawContext.getCanvas().save()
            try {
                (drawContext.transform as DrawTransform).rotate(degrees, pivot)
                // Strokes with a width of 2.5dp in pixels, using the colour and alpha passed in.
                DrawScopeHandle.drawPathDefault(scope, path, color, alpha, StrokeSpec(0, 0, scope.toPx(2.5f), 0.0f, 30), 48)
            } finally {
                RestoreOps.restoreTransform(drawContext, previousSize)
            }
        }

        // The three draw-modifier helpers cast the generic Action1 to the function type each
        // Compose modifier expects. Action1 must be a one-argument function object, and its
        // receiver type is not checked at the cast.
        @JvmStatic
        fun drawBehindModifier(modifier: Modifier, onDraw: Action1): Modifier {
            return modifier.drawBehind(onDraw as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)
        }

        @JvmStatic
        fun drawWithCacheModifier(modifier: Modifier, onBuild: Action1): Modifier {
            return modifier.drawWithCache(onBuild as CacheDrawScope.() -> DrawResult)
        }

        @JvmStatic
        fun drawWithContentModifier(modifier: Modifier, onDraw: Action1): Modifier {
            return modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)
        }

        @JvmStatic
        fun logError(tag: String, message: String) {
            synchronized(LOCK) {
                Log.e(tag, formatLogMessage(message, null))
            }
        }

        // Always throws: IllegalArgumentException naming a null parameter for every index except
        // 18, and IllegalStateException for 18, which reports a null return from resolveOverrides.
        // The index selects the parameter name and the method name. Example: index 7 gives
        // "Argument for @NotNull parameter 'membersFromSupertypes' of
        // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverridesForStaticMembers
        // must not be null".
        @JvmStatic
        fun reportNullArgument(index: Int) {
            val format = if (index != 18) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            // Index 18 uses the two-placeholder format, so its array has two entries and the third
            // assignment below is skipped.
            val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
            when (index) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            // For parameter errors the second placeholder is the class path. For the return error
            // the class path already sits in args[0] and the method name goes here.
            if (index != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // Indexes 6 to 11 belong to the static variant and 12 to 17 to resolveOverrides.
            // Indexes 19 and 20 belong to getAnnotationParameterByName, and 0 to 5 or any unlisted
            // index fall to resolveOverridesForNonStaticMembers.
            when (index) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            // String.format fills the %s placeholders in order, so the array must stay aligned
            // with the chosen format.
            val message = String.format(format, *args)
            throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun logErrorWithException(tag: String, message: String, throwable: Throwable?) {
            synchronized(LOCK) {
                Log.e(tag, formatLogMessage(message, throwable))
            }
        }

        // Draws a rounded, coloured column with one RankedEventRow per event, separated by
        // dividers. Every row receives the highest rank in the list for comparison. events must
        // hold AwardedEvent items and must not be empty, because an empty list reaches
        // CollectionErrors.throwNoSuchElement. AwardSection calls this only for a non-empty list.
        @JvmStatic
        fun AwardedEventList(events: List<*>, onEventClick: Action1, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(-324177119)
            // Change flags give each parameter three bits starting at bit 1, where 4 means changed
            // and 2 means unchanged, and the caller may already have filled them. Only when the
            // caller left the events bits at zero does the composer compare events by instance.
            val dirty0 = if ((changed and 6) == 0) {
                (if (w.changedInstance(events)) 4 else 2) or changed
            } else {
                changed
            }
            // The same merge for onEventClick in bits 4 to 6: 32 means changed and 16 means
            // unchanged.
            val dirty = if ((changed and 0x30) == 0) dirty0 or (if (w.changedInstance(onEventClick)) 32 else 16) else dirty0
            // 0x13 keeps the force bit and the low bit of each of the two slots. The value 18
            // means both slots are unchanged and no run is forced, which is the only case in which
            // the body may be skipped.
            if (w.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val background = ColorResolver.colorResource(2131100889, w)
                val shape = LayoutFactory.rounded(3.0f)
                // The background is applied before the 10dp horizontal padding, so the colour also
                // fills the padded area.
                val modifier = PaddingModifiers.paddingSymmetricDefault(
                    ObjectCleanupHelper.background(Modifier, background, shape), 10.0f, 0.0f, 2
                )
                val policy = ComposeHelpers.columnMeasurePolicy(Arrangements.VERTICAL_TOP, Alignments.START, w, 0)
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, modifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                // Node emission pattern used throughout the file. Start a reusable node, create it
                // when inserting or reuse the existing one otherwise, then push the measure
                // policy, composition locals, key hash, reuse updater and modifier before any
                // children, and close with endNode.
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
                Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                // Finds the maximum rank in one pass. Example: ranks 3, 1, 2 give maxRank 3.
                val iterator = events.iterator()
                if (!iterator.hasNext()) {
                    CollectionErrors.throwNoSuchElement()
                    return
                }
                // Highest rank among the events
                var maxRank = (iterator.next() as AwardedEvent).rank
                while (iterator.hasNext()) {
                    val rank = (iterator.next() as AwardedEvent).rank
                    if (maxRank < rank) {
                        maxRank = rank
                    }
                }
                // A replace group keeps the loop's per-item groups apart from the surrounding
                // node's slots.
                w.startReplaceGroup(-781564891)
                @Suppress("UNCHECKED_CAST")
                for (event in events as List<AwardedEvent>) {
                    val target = event.target
                    val title = event.title
                    val rank = event.rank
                    // The remembered click lambda is rebuilt when onEventClick's slot reads
                    // changed (masked with 0x70 it equals 32) or when the composer sees event as
                    // changed. Otherwise the lambda from the previous pass is reused, so the row
                    // sees no new click object.
                    val invalid = ((dirty and 0x70) == 32) or w.changed(event)
                    var onClick = w.rememberedValue()
                    if (invalid || onClick === ComposeDefaults.EMPTY) {
                        onClick = EventClickLambda(onEventClick, event, 2)
                        w.updateRememberedValue(onClick)
                    }
                    RankedEventRow(target, title, rank, maxRank, onClick as Action0, w, 0)
                    // A divider follows every event that is not equal to the last element, so an
                    // event equal to the last one, such as a duplicate, gets none either. The two
                    // branches use distinct group keys, which keeps the divider and no-divider
                    // slots from being mixed up when items move.
                    if (!event.equals(ListOps.last(events))) {
                        w.startReplaceGroup(-668156756)
                        UiBuilders.divider(null, 0.0f, ColorResolver.colorResource(2131100893, w), w, 0, 3)
                    } else {
                        w.startReplaceGroup(-673769554)
                    }
                    w.endReplaceGroup()
                }
                w.endReplaceGroup()
                w.endNode()
            } else {
                w.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing in this scope read observable state.
            // Otherwise the lambda is stored so the runtime can call the function again with the
            // same arguments and flags.
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ListRestartLambda(events, onEventClick, changed, 2))
            }
        }

        // Returns index unless the key no longer sits there. In that case it looks the key up and
        // returns its current position, or index again when the lookup gives -1. Null keys and
        // empty sources leave index unchanged. Example: count 4, key now at position 2, index 3:
        // the key at 3 differs, so 2 is returned. With index 7 and count 4 the lookup also runs,
        // because 7 is out of range.
        @JvmStatic
        fun indexOfItemOrKey(index: Int, itemSource: ItemSource, itemOrKey: Any?): Int {
            if (itemOrKey != null && itemSource.getCount() != 0 &&
                (index >= itemSource.getCount() || !itemOrKey.equals(itemSource.getKey(index)))
            ) {
                val itemIndex = itemSource.indexOf(itemOrKey)
                if (itemIndex != -1) {
                    return itemIndex
                }
            }
            return index
        }

        // One clickable row: a target icon, the title taking the free width, a rank icon, a 5dp
        // gap, the rank and maximum pair from CountLabelRow, and a trailing image. Unlike the list
        // function, it asks the composer about every parameter and then ors in the caller's flags.
        @JvmStatic
        fun RankedEventRow(
            target: Int,
            title: String,
            rank: Int,
            maxRank: Int,
            onClick: Action0,
            composer: Composer,
            changed: Int
        ) {
            val w = composer as Composer
            w.startRestartGroup(-1367910748)
            // Slot layout: target in bits 1 to 3, title in 4 to 6, rank in 7 to 9, maxRank in 10
            // to 12, and onClick in 13 to 15.
            val dirty = changed or (if (w.changed(target)) 4 else 2) or (if (w.changed(title)) 32 else 16) or
                (if (w.changed(rank)) 256 else 128) or (if (w.changed(maxRank)) 2048 else 1024) or
                (if (w.changedInstance(onClick)) 16384 else 8192)
            // 0x2493 keeps the force bit and the low bit of all five slots, and 9362 is the
            // all-unchanged pattern that allows skipping.
            if (w.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                val root = Modifier
                // 12dp vertical padding, full width, and a tap handler without ripple that calls
                // onClick.
                val modifier = UiBuilders.fillMaxWidth(PaddingModifiers.paddingSymmetricDefault(root, 0.0f, 12.0f, 1), 1.0f).clickableNoRipple(onClick = onClick)
                val policy = ComposeHelpers.rowMeasurePolicy(Arrangements.HORIZONTAL_START, verticalAlignment, w, 48)
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, modifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
                Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                val iconCache = IconRegistry.CACHE
                // target values 3 and 1 have their own drawables, and every other value shares a
                // third.
                Widgets.image(
                    Updaters.loadPainter(if (target == 3) 2131231510 else if (target == 1) 2131231505 else 2131231506, w, 0),
                    "", null, null, null, 0.0f, null, w, 56, 124
                )
                // ((dirty shr 3) and 0xe) moves title's slot from bits 4 to 6 down to bits 1 to 3,
                // the text call's first parameter. The extra constants fix the flags of the text
                // call's other slots.
                TextViews.text(
                    title,
                    PaddingModifiers.paddingEdgesDefault(WeightModifier(1.0f, true), 5.0f, 0.0f, 0.0f, 0.0f, 14),
                    ColorResolver.colorResource(2131100522, w),
                    with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() },
                    null, WeightSpec.MEDIUM, null, 0L, null, null, 0L, 2, false, 1, 0, null, w,
                    ((dirty shr 3) and 0xe) or 0x180000, 24960, 241576
                )
                // Ranks 1 to 3 get distinct icons. Any other rank, including 0 or a negative
                // value, gets the shared fallback icon.
                val rankIcon = when (rank) {
                    1 -> 2131231451
                    2 -> 2131231452
                    3 -> 2131231453
                    else -> 2131231875
                }
                Widgets.image(
                    Updaters.loadPainter(rankIcon, w, 0), "",
                    UiBuilders.size(PaddingModifiers.paddingEdgesDefault(root, 10.0f, 0.0f, 0.0f, 0.0f, 14), 16.0f),
                    null, null, 0.0f, null, w, 440, 120
                )
                Spacers.spacer(w, UiBuilders.width(root, 5.0f))
                val labelModifier = PaddingModifiers.paddingEdgesDefault(root, 0.0f, 0.0f, 5.0f, 0.0f, 11)
                // Shifting by 6 moves rank from bits 7 to 9 down to 1 to 3 and maxRank from 10 to
                // 12 down to 4 to 6. 0x180 fixes the modifier slot, so CountLabelRow does not
                // compare it.
                val shifted = dirty shr 6
                CountLabelRow(rank, maxRank, labelModifier, w, (shifted and 0x70) or ((shifted and 0xe) or 0x180))
                Widgets.image(Updaters.loadPainter(2131231424, w, 6), "", null, null, null, 0.0f, null, w, 56, 124)
                w.endNode()
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(EventRowRestartLambda(target, title, rank, maxRank, onClick, changed))
            }
        }

        // Returns the value parameter named name from the sole constructor of annotationClass. It
        // returns null when the class has zero or several constructors, or when no parameter
        // matches. Null arguments are reported through reportNullArgument with indexes 19 and 20.
        @JvmStatic
        fun getAnnotationParameterByName(name: NameToken?, annotationClass: ClassDescriptorHandle?): ValueParameterHandle? {
            if (name == null) {
                reportNullArgument(19)
                // reportNullArgument always throws, but it is declared to return Unit. The
                // explicit throw lets Kotlin's flow analysis treat name as non-null afterwards.
                throw NullPointerException()
            }
            if (annotationClass == null) {
                reportNullArgument(20)
                throw NullPointerException()
            }
            val constructors = annotationClass.getConstructors()
            // Only an annotation class with exactly one constructor is searched, so several
            // constructors give null even if one of them has the name.
            if (constructors.size != 1) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            for (parameter in (constructors.iterator().next() as ConstructorHandle).getValueParameters() as List<ValueParameterHandle>) {
                // The first parameter whose name equals name wins.
                if (parameter.getName().equals(name)) {
                    return parameter
                }
            }
            return null
        }

        // Draws a fixed 8.7 by 6.5 dp canvas using a remembered draw lambda built from color.
        @JvmStatic
        fun ProgressDot(color: Long, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(-1211964155)
            val dirty = if ((changed and 6) == 0) {
                (if (w.changed(color)) 4 else 2) or changed
            } else {
                changed
            }
            if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val modifier = UiBuilders.sizeOf(Modifier, 8.7f, 6.5f)
                // The draw lambda is rebuilt only when color's slot reads 4, meaning changed. A
                // caller that marks color unchanged keeps the previous lambda.
                val invalid = if ((dirty and 0xe) != 4) 0 else 1
                var onDraw = w.rememberedValue()
                if (invalid != 0 || onDraw === ComposeDefaults.EMPTY) {
                    onDraw = ColorDrawLambda(color, 4)
                    w.updateRememberedValue(onDraw)
                }
                CanvasViews.canvas(modifier, onDraw as Action1, w, 6)
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DotRestartLambda(color, changed, 0))
            }
        }

        // Returns the application context adjusted to keep context's device and attribution tag.
        // On API 34 and later a differing device id produces a device context. On API 30 and later
        // a differing attribution tag wraps the result once more. Example: on API 34 with both a
        // different device and a different tag, the result is the application context for that
        // device, then for that tag.
        @JvmStatic
        fun getMatchingApplicationContext(context: Context): Context {
            var applicationContext = context.applicationContext
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 34) {
                // Device ids are compared between the original and the application context. A
                // matching id keeps the plain application context.
                val deviceId = DeviceContexts.deviceId(context)
                if (deviceId != DeviceContexts.deviceId(applicationContext)) {
                    applicationContext = DeviceContexts.create(applicationContext, deviceId)
                }
            }
            if (sdk >= 30) {
                val tag = AttributionContexts.attributionTag(context)
                if (tag != AttributionContexts.attributionTag(applicationContext)) {
                    // The attribution context is built on the possibly device-adjusted context, so
                    // both adjustments survive in the returned value.
                    return AttributionContexts.create(applicationContext, tag)
                }
            }
            return applicationContext
        }

        // Draws a 16dp canvas whose drawing follows an animated float derived from state. The path
        // and the derived state are created on the first composition only and kept afterwards.
        // Size changes go to a lambda built from state. The draw lambda is rebuilt when color,
        // state, the animated value or the path changes.
        @JvmStatic
        fun AnimatedIndicator(state: IndicatorState, color: Long, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(-1353562852)
            val dirty = (if (w.changed(state)) 4 else 2) or changed or (if (w.changed(color)) 32 else 16)
            if (w.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                var remembered = w.rememberedValue()
                val empty = ComposeDefaults.EMPTY
                if (remembered === empty) {
                    // The path is created once, its fill type is set before first use, and the
                    // draw lambda reuses it on every frame.
                    val created = PathFactory.create()
                    remembered = created
                    created.setFillType(1)
                    w.updateRememberedValue(remembered)
                }
                val path = remembered as PathHandle
                var progressState = w.rememberedValue()
                if (progressState === empty) {
                    // derivedStateOf recomputes only when state read inside its lambda changes.
                    // Readers are notified only when the computed value differs from the last one.
                    progressState = derivedStateOf(IndicatorProgressLambda(state, 20))
                    w.updateRememberedValue(progressState)
                }
                // Animates towards the derived value with the motion scheme's default effects
                // spec. The returned State object itself is captured by the draw lambda.
                val animated = FloatAnimations.animateAsState(
                    ((progressState as State<*>).value as Number).toFloat(),
                    MotionSchemes.specFor(EffectSpec.DefaultEffects, w), null, w, 0, 28
                )
                val stateChanged = dirty and 0xe
                val sizeInvalid = if (stateChanged != 4) 0 else 1
                var sizeBlock = w.rememberedValue()
                if (sizeInvalid != 0 || sizeBlock === empty) {
                    sizeBlock = IndicatorSizeLambda(state, 17)
                    w.updateRememberedValue(sizeBlock)
                }
                val onSize = sizeBlock as Action1
                val idCounter = SemanticsIds.COUNTER
                // onSizeChanged is applied before the 16dp size, so it reports the size that
                // results from the size modifier.
                val modifier = UiBuilders.size(Modifier.onSizeChanged(onSize as (IntSize) -> Unit), 16.0f)
                // Combines color's slot test, state's slot test, an identity check on the animated
                // State and on the path. Any one of them rebuilds the draw lambda.
                val drawInvalid = ((dirty and 0x70) == 32) or ((stateChanged == 4) or w.changed(animated)) or
                    w.changedInstance(path)
                var onDraw = w.rememberedValue()
                if (drawInvalid || onDraw === empty) {
                    val draw = IndicatorDrawLambda(state, animated, color, path, 4)
                    w.updateRememberedValue(draw)
                    onDraw = draw
                }
                CanvasViews.canvas(modifier, onDraw as Action1, w, 0)
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(IndicatorRestartLambda(state, color, changed))
            }
        }

        // Shows nothing while controller's dialog state is not visible. When it is visible, it
        // collects three more flows from controller and shows a dialog whose dismiss action calls
        // controller.dismissDialog. The title and content lambdas receive the collected states.
        @JvmStatic
        fun ChatDialog(controller: DialogController, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(145350671)
            val dirty = (if (w.changedInstance(controller)) 4 else 2) or changed
            var scope: ScopeUpdateScope?
            var restart: DialogRestartLambda
            if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val dialogState = ComposeStates.collectAsState(controller.dialogState, w, 0)
                // Even on this early return, the restart group must be ended and the restart
                // lambda registered, because an unbalanced group breaks the composer's slot
                // structure.
                if (!(dialogState.value as DialogState).visible) {
                    scope = w.endRestartGroup()
                    if (scope != null) {
                        restart = DialogRestartLambda(controller, changed, 0)
                        scope.updateScope(restart)
                        return
                    }
                    return
                }
                // The three extra flows are collected only while the dialog is visible, so a
                // hidden dialog does not observe them.
                val primary = ComposeStates.collectAsState(controller.primaryFlow, w, 0)
                val secondary = ComposeStates.collectAsState(controller.secondaryFlow, w, 0)
                val tertiary = ComposeStates.collectAsState(controller.tertiaryFlow, w, 0)
                // The dismiss reference is rebuilt when controller is a different instance.
                // Otherwise the remembered reference is passed again.
                val invalid = w.changedInstance(controller)
                var onDismiss = w.rememberedValue()
                if (invalid || onDismiss === ComposeDefaults.EMPTY) {
                    val reference = FunctionReferenceLambda(
                        0, controller, DialogController::class.java, "dismissDialog", "dismissDialog()V", 0, 17
                    )
                    w.updateRememberedValue(reference)
                    onDismiss = reference
                }
                Widgets.dialog(
                    (onDismiss as FunctionRef) as Action0,
                    null,
                    ComposeHelpers.rememberLambda(1152796079, DialogRestartLambda(controller), w),
                    ComposeHelpers.rememberLambda(
                        1876086512,
                        DialogContentLambda(dialogState, controller, primary, secondary, tertiary, 2),
                        w
                    ),
                    w, 3456, 2
                )
            } else {
                w.skipToGroupEnd()
            }
            scope = w.endRestartGroup()
            if (scope == null) {
                return
            }
            restart = DialogRestartLambda(controller, changed, 2)
            scope.updateScope(restart)
        }

        // Builds one title string per DialogTab entry in declaration order and shows them in a
        // full-size tab row. The selected index is the selected tab's ordinal, so the order of the
        // entries must match the visual tab order.
        @JvmStatic
        fun DialogTabs(state: DialogState, onTabSelected: ComposableLambda, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(-1136649399)
            val dirty = (if (w.changed(state)) 4 else 2) or changed
            if (w.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // The title loop runs inside its own replace group, so a change in the number of
                // entries does not disturb the sibling slots.
                w.startReplaceGroup(-1398371410)
                val entries = DialogTab.ENTRIES
                val titles = ArrayList<Any?>(CollectionSizes.sizeOrDefault(entries, 10))
                val iterator = ArrayIteratorImpl(entries, 0)
                while (iterator.hasNext()) {
                    titles.add(StringResources.stringResource((iterator.next() as DialogTab).titleRes, w))
                }
                w.endReplaceGroup()
                // ordinal starts at 0 for the first entry, matching the position of its title in
                // titles.
                val selectedIndex = state.selectedTab.ordinal
                val padding = PaddingModifiers.paddingValuesDefault(40.0f, 0.0f, 2)
                val indicatorColor = ColorResolver.colorResource(2131100895, w)
                TabRows.tabRow(
                    titles, UiBuilders.fillMaxSize(Modifier, 1.0f), selectedIndex, padding, indicatorColor,
                    ComposeHelpers.rememberLambda(1602801696, TabContentLambda(onTabSelected, 0), w), w, 199728
                )
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TabsRestartLambda(state, onTabSelected, changed, 8))
            }
        }

        // Returns null for null, and a fixed short text when any throwable in the cause chain is
        // an UnknownHostException. Otherwise it returns the full stack trace with whitespace
        // trimmed at both ends and tabs replaced by four spaces.
        @JvmStatic
        fun describeThrowable(throwable: Throwable?): String? {
            if (throwable == null) {
                return null
            }
            synchronized(LOCK) {
                // Walks the cause links until it reaches null or finds an UnknownHostException at
                // any depth.
                var cause: Throwable? = throwable
                val hasUnknownHost: Int
                while (true) {
                    if (cause == null) {
                        hasUnknownHost = 0
                        break
                    }
                    if (cause is UnknownHostException) {
                        hasUnknownHost = 1
                        break
                    }
                    cause = cause.cause
                }
                if (hasUnknownHost != 0) {
                    return "UnknownHostException (no network)"
                }
                // trim with it <= ' ' removes spaces and control characters at both ends.
                // Replacing tabs keeps the indentation added by formatLogMessage consistent.
                return Log.getStackTraceString(throwable).trim { it <= ' ' }.replace("\t", "    ")
            }
        }

        // Centred text formatted from a string resource with count as its only argument, spanning
        // the full width with 16dp vertical padding.
        @JvmStatic
        fun EmptyStateMessage(count: Int, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(357395873)
            val dirty = if ((changed and 6) == 0) {
                (if (w.changed(count)) 4 else 2) or changed
            } else {
                changed
            }
            if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                TextViews.text(
                    StringResources.stringResourceFormat(2131951795, arrayOf<Any?>(count), w),
                    PaddingModifiers.paddingSymmetricDefault(UiBuilders.fillMaxWidth(Modifier, 1.0f), 0.0f, 16.0f, 1),
                    ColorResolver.colorResource(2131100628, w),
                    with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() },
                    null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, w, 48, 0, 261096
                )
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(IntRestartLambda(count, changed, 3, 0.toByte()))
            }
        }

        @JvmStatic
        fun logInfo(tag: String, message: String) {
            synchronized(LOCK) {
                Log.i(tag, formatLogMessage(message, null))
            }
        }

        // A horizontally centred column holding a full-width 25dp pill filled with color, which
        // shows text in bold white. A ProgressDot of the same colour sits beneath it.
        @JvmStatic
        fun ColoredLabel(text: String, color: Long, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            val w = composer as Composer
            w.startRestartGroup(-1990027325)
            var dirty = (if (w.changed(text)) 4 else 2) or changed or (if (w.changed(color)) 32 else 16)
            // Bit 4 of defaults marks modifier as omitted. Its slot is then fixed at 0x180 and
            // Modifier is used in place of the passed value.
            val modifierDefault = defaults and 4
            var actualModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                actualModifier = modifier
            } else if ((changed and 0x180) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (w.changed(modifier)) 256 else 128)
            } else {
                actualModifier = modifier
            }
            // 0x93 keeps the force bit and the low bits of the text, color and modifier slots, and
            // 146 is their all-unchanged pattern.
            if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val root = Modifier
                if (modifierDefault != 0) {
                    actualModifier = root
                }
                val horizontal = Alignments.CENTER_HORIZONTALLY
                val policy = ComposeHelpers.columnMeasurePolicy(Arrangements.VERTICAL_TOP, horizontal, w, 48)
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, actualModifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                val setPolicy = ComposeNodeKeys.SET_MEASURE_POLICY
                Updaters.setNodeProperty(w, setPolicy, policy)
                val setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP
                Updaters.setNodeProperty(w, setLocalMap, localMap)
                val setKeyHash = ComposeNodeKeys.SET_KEY_HASH
                Updaters.setKeyHash(w, keyHash, setKeyHash)
                val onReuse = ComposeNodeKeys.UPDATE_ON_REUSE
                Updaters.applyUpdater(w, onReuse)
                val setModifier = ComposeNodeKeys.SET_MODIFIER
                Updaters.setNodeProperty(w, setModifier, materialized)
                // roundedPercent(50) rounds the corners by half the height, giving the 25dp strip
                // fully round ends.
                val boxModifier = ObjectCleanupHelper.background(
                    UiBuilders.fillMaxWidth(UiBuilders.height(root, 25.0f), 1.0f), color, LayoutFactory.roundedPercent(50)
                )
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.CENTER, false)
                val boxKeyHash = w.compoundKeyHash.hashCode()
                val boxLocalMap = w.currentCompositionLocalMap
                val boxMaterialized = CommonOps.materializeModifier(w, boxModifier)
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, setPolicy, boxPolicy)
                Updaters.setNodeProperty(w, setLocalMap, boxLocalMap)
                Updater<Nothing>(w).init(boxKeyHash, setKeyHash); Updater<Nothing>(w).reconcile(onReuse)
                Updaters.setNodeProperty(w, setModifier, boxMaterialized)
                TextViews.text(
                    text, null, Colors.WHITE, with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() }, null,
                    WeightSpec.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, w,
                    (dirty and 0xe) or 0x180180, 0, 262058
                )
                w.endNode()
                // (dirty shr 3) and 0xe moves color's slot from bits 4 to 6 into ProgressDot's
                // first slot.
                ProgressDot(color, w, (dirty shr 3) and 0xe)
                w.endNode()
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(BadgeRestartLambda(text, color, actualModifier, changed, defaults))
            }
        }

        // Shows seconds formatted by NumberUtils.formatAsCompactDuration at 13dp height and
        // animates each change of seconds through AnimatedContent. Values up to and including 30
        // use an alternate colour and their own transition: 30 counts as short and 31 does not.
        @JvmStatic
        fun CompactDurationLabel(seconds: Int, changed: Int, composer: Composer, modifier: Modifier) {
            val w = composer as Composer
            w.startRestartGroup(673612282)
            var dirty = if ((changed and 6) == 0) {
                (if (w.changed(seconds)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (w.changed(modifier)) 32 else 16)
            }
            var isShort = false
            if (w.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val label = NumberUtils.formatAsCompactDuration(seconds)
                // The same threshold picks both the text colour and the transition.
                if (seconds <= 30) {
                    isShort = true
                }
                val textColor = ColorResolver.colorResource(if (isShort) 2131099923 else 2131100522, w)
                val sized = UiBuilders.height(modifier, 13.0f)
                // The transition lambda is rebuilt when isShort flips between passes, so crossing
                // the 30-second boundary switches the transition.
                val invalid = w.changed(isShort)
                var transition = w.rememberedValue()
                if (invalid || transition === ComposeDefaults.EMPTY) {
                    transition = TransitionLambda(isShort, 1)
                    w.updateRememberedValue(transition)
                }
                // seconds is the target state, so each new value triggers the transition. The
                // label lambda captures the colour and the formatted text.
                AnimatedContents.animatedContent(
                    seconds, sized, null, transition as Action1, 0.0f, false,
                    ComposeHelpers.rememberLambda(-1525522985, DurationTextLambda(textColor, label), w), w,
                    (dirty and 0xe) or 0x180000, 52
                )
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DurationRestartLambda(seconds, modifier, changed, 8))
            }
        }

        /**
         * Strips trailing zero bits from [value] and halves [result] modulo [modulus] the same number of times.
         */
        @JvmStatic
        fun multiplyModulo(length: Int, carry: Int, modulus: IntArray, value: IntArray, result: IntArray): Int {
            // Preconditions: value has at least len words and is not zero, because an all-zero
            // value would never leave the word loop. result has modulus.size words, and modulus
            // must be odd so that adding or subtracting it makes an odd result even. acc is a
            // signed carry word that sits above result's top word.
            var len = length
            var acc = carry
            val modLength = modulus.size
            var shift = 0
            var first: Int
            while (true) {
                // Zero low words are removed first. Each pass moves every word of value down one
                // position, puts 0 on top and counts 32 shifts. Example: value [0, 5] becomes [5,
                // 0] with shift 32.
                first = value[0]
                if (first != 0) {
                    break
                }
                var index = len
                var next = 0
                while (--index >= 0) {
                    val word = value[index]
                    value[index] = next
                    next = word
                }
                shift += 32
            }
            var zeros = 0
            // Counts the trailing zero bits of the lowest word. first is not zero here, so the
            // loop always ends.
            while ((first and 1) == 0) {
                first = first ushr 1
                zeros++
            }
            if (zeros > 0) {
                var previous = 0
                while (--len >= 0) {
                    val word = value[len]
                    // shl -zeros shifts left by 32 minus zeros, because only the low five bits of
                    // a shift count are used. This carries the low bits of the next higher word
                    // into the top of the lower one. Example: zeros 2 turns words [0x4, 0x3] into
                    // [0xC0000001, 0x0].
                    value[len] = (previous shl -zeros) or (word ushr zeros)
                    previous = word
                }
                shift += zeros
            }
            // Each of the shift steps halves result modulo modulus, so result ends up divided by 2
            // to the power shift. An odd result first gets modulus added when acc is negative, or
            // subtracted otherwise, and the helper's return value is added to acc. The words then
            // shift down one bit, with acc's low bit entering the top.
            for (step in 0 until shift) {
                if ((result[0] and 1) != 0) {
                    acc = (if (acc < 0) CommonOps.addTo(modulus, result, modLength) else CommonOps.subtractFrom(modulus, result, modLength)) + acc
                }
                var high = acc
                var index = modLength
                while (--index >= 0) {
                    val word = result[index]
                    result[index] = (high shl 31) or (word ushr 1)
                    high = word
                }
            }
            return acc
        }

        // A clickable strip with a background, holding a 0.75-scaled checkbox in a padded 15dp box
        // and a label. A click anywhere on the row calls ToggleLambda with onCheckedChange and the
        // current checked value. The modifier parameter is not applied: the restart lambda
        // receives Modifier when the body runs, or the passed modifier when the body is skipped.
        @JvmStatic
        fun CheckboxRow(changed: Int, composer: Composer, onCheckedChange: Action1, modifier: Modifier, checked: Boolean) {
            val w = composer as Composer
            w.startRestartGroup(-1897691147)
            // 0x30 fixes the modifier slot, so the composer never compares modifier. checked and
            // onCheckedChange are always compared.
            val dirty = changed or (if (w.changed(checked)) 4 else 2) or 0x30 or
                (if (w.changedInstance(onCheckedChange)) 256 else 128)
            val actualModifier: Modifier
            if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val checkedChanged = dirty and 0xe
                // The click lambda is rebuilt when checked's slot reads 4 or when
                // onCheckedChange's slot, bits 7 to 9, reads 256.
                val invalid = (if (checkedChanged == 4) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
                var onClick = w.rememberedValue()
                if (invalid != 0 || onClick === ComposeDefaults.EMPTY) {
                    onClick = ToggleLambda(onCheckedChange, checked, 0)
                    w.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Action0
                val root = Modifier
                // Clickable comes first, then the background, then 10dp horizontal and 8dp
                // vertical padding, so the click area and the colour both cover the padding.
                val rowModifier = PaddingModifiers.paddingSymmetric(
                    ObjectCleanupHelper.background(
                        ClickModifiers.clickableDefault(false, clickAction, root, 15),
                        ColorResolver.colorResource(2131100897, w),
                        LayoutWidgets.RECTANGLE
                    ),
                    10.0f, 8.0f
                )
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                val policy = ComposeHelpers.rowMeasurePolicy(SpacedArrangement(10.0f, true, SpacingAlign(0)), verticalAlignment, w, 54)
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, rowModifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                val setPolicy = ComposeNodeKeys.SET_MEASURE_POLICY
                Updaters.setNodeProperty(w, setPolicy, policy)
                val setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP
                Updaters.setNodeProperty(w, setLocalMap, localMap)
                val setKeyHash = ComposeNodeKeys.SET_KEY_HASH
                Updaters.setKeyHash(w, keyHash, setKeyHash)
                val onReuse = ComposeNodeKeys.UPDATE_ON_REUSE
                Updaters.applyUpdater(w, onReuse)
                val setModifier = ComposeNodeKeys.SET_MODIFIER
                Updaters.setNodeProperty(w, setModifier, materialized)
                val boxModifier = UiBuilders.size(PaddingModifiers.paddingAll(root, 5.0f), 15.0f)
                val boxPolicy = ComposeHelpers.boxMeasurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = w.compoundKeyHash.hashCode()
                val boxLocalMap = w.currentCompositionLocalMap
                val boxMaterialized = CommonOps.materializeModifier(w, boxModifier)
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, setPolicy, boxPolicy)
                Updaters.setNodeProperty(w, setLocalMap, boxLocalMap)
                Updater<Nothing>(w).init(boxKeyHash, setKeyHash); Updater<Nothing>(w).reconcile(onReuse)
                Updaters.setNodeProperty(w, setModifier, boxMaterialized)
                // Scaling happens at draw time, so the checkbox keeps its layout size inside the
                // 15dp box.
                val checkboxModifier = root.scale(0.75f, 0.75f)
                val defaultColors = CheckboxDefaultsProvider.defaultColors(w)
                val checkedColor = ColorResolver.colorResource(2131100522, w)
                val uncheckedColor = ColorResolver.colorResource(2131100522, w)
                // checkedChanged passes checked's slot straight through as the checkbox's first
                // slot, and 0x1b0 fixes its next two slots.
                CommonOps.checkbox(
                    checked, checkboxModifier, false,
                    CheckboxColorSet.copyDefault(
                        defaultColors, 0L, checkedColor, Colors.WHITE, uncheckedColor,
                        ColorResolver.colorResource(2131100628, w), 3699
                    ),
                    w, checkedChanged or 0x1b0
                )
                w.endNode()
                val label = StringResources.stringResource(2131952034, w)
                val weight = WeightModifier(1.0f, true)
                val labelColor = ColorResolver.colorResource(2131100522, w)
                val fontScalerKey = LocalsKt.FONT_SCALER
                val fontSize = with(w.consume(fontScalerKey) as Density) { Dp(11.0f).toSp() }
                // From here on the restart lambda receives Modifier, not the parameter.
                actualModifier = root
                TextViews.text(
                    label, weight, labelColor, fontSize, null, WeightSpec.MEDIUM, null, 0L, null, null,
                    with(w.consume(fontScalerKey) as Density) { Dp(16.5f).toSp() }, 0, false, 0, 0, null, w, 1572864, 0, 260008
                )
                w.endNode()
            } else {
                w.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CheckRowRestartLambda(checked, actualModifier, onCheckedChange, changed, 0))
            }
        }

        /**
         * Computes the inverse of [value] modulo [modulus] into [result].
         */
        @JvmStatic
        fun invertModulo(modulus: IntArray, value: IntArray, result: IntArray) {
            // Binary extended Euclid on multiword numbers. u starts as value and v as modulus, a
            // as 1 and b as 0. Each step keeps a times value congruent to u, and b times value
            // congruent to v, modulo modulus, so when u or v reaches one the matching coefficient
            // is the inverse. A zero value ends with the 'x cannot be 0' argument error below.
            val length = modulus.size
            if (!CommonOps.isZero(length, value)) {
                if (CommonOps.isOne(length, value)) {
                    // A value of one is its own inverse and is copied straight into result.
                    System.arraycopy(value, 0, result, 0, length)
                    return
                }
                val u = IntArray(length)
                System.arraycopy(value, 0, u, 0, length)
                val a = IntArray(length)
                a[0] = 1
                // An even starting value is first made odd. a is halved the same number of times,
                // which keeps a times value congruent to u.
                var carryA = if ((1 and u[0]) == 0) {
                    multiplyModulo(length, 0, modulus, u, a)
                } else {
                    0
                }
                // A negative carry means a lies below zero by that carry. result then receives a
                // with one modulus added, which brings it back into range.
                if (CommonOps.isOne(length, u)) {
                    if (carryA < 0) {
                        CommonOps.addModulusInto(modulus.size, a, modulus, result)
                        return
                    }
                    System.arraycopy(a, 0, result, 0, modulus.size)
                    return
                }
                val v = IntArray(length)
                System.arraycopy(modulus, 0, v, 0, length)
                val b = IntArray(length)
                var len = length
                var carryB = 0
                while (true) {
                    val top = len - 1
                    // When the top words of both u and v are zero, the working length shrinks by
                    // one, so later comparisons and subtractions skip words that no longer matter.
                    if (u[top] == 0 && v[top] == 0) {
                        len--
                        continue
                    }
                    // The larger of u and v is reduced by the smaller, and its coefficient by the
                    // other coefficient. Both are odd here, so the difference is even, and the
                    // following multiplyModulo call strips at least one bit.
                    if (CommonOps.isGreaterOrEqual(u, v, len)) {
                        CommonOps.subtractFrom(v, u, len)
                        // The coefficient's new carry combines the borrow from a minus b with the
                        // difference of the two stored carries, so the part of a that lies outside
                        // the word range is tracked in carryA.
                        carryA = multiplyModulo(len, CommonOps.subtractFrom(b, a, length) - carryB + carryA, modulus, u, a)
                        if (CommonOps.isOne(len, u)) {
                            if (carryA < 0) {
                                CommonOps.addModulusInto(modulus.size, a, modulus, result)
                                return
                            }
                            System.arraycopy(a, 0, result, 0, modulus.size)
                            return
                        }
                        continue
                    }
                    // Otherwise v is the larger: v loses u, b loses a, and v is made odd again,
                    // with carryB taking the same role as carryA.
                    CommonOps.subtractFrom(u, v, len)
                    carryB = multiplyModulo(len, CommonOps.subtractFrom(a, b, length) - carryA + carryB, modulus, v, b)
                    if (CommonOps.isOne(len, v)) {
                        if (carryB < 0) {
                            CommonOps.addModulusInto(modulus.size, b, modulus, result)
                            return
                        }
                        System.arraycopy(b, 0, result, 0, modulus.size)
                        return
                    }
                }
            }
            ErrorThrower.throwIllegalArgument("'x' cannot be 0")
        }

        // Emits one layout node with the remembered DefaultPolicies.STACK policy and calls content
        // twice inside it, once with first and once with second. Both calls share that node and
        // its measure policy.
        @JvmStatic
        fun PairLayout(first: Int, second: Int, content: ComposableLambda, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(1765272188)
            var dirty = if ((changed and 6) == 0) {
                (if (w.changed(first)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (w.changed(second)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (w.changedInstance(content)) 256 else 128)
            }
            if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                var remembered = w.rememberedValue()
                if (remembered === ComposeDefaults.EMPTY) {
                    // The policy is remembered once and never rebuilt, because no input
                    // invalidates it.
                    remembered = DefaultPolicies.STACK
                    w.updateRememberedValue(remembered)
                }
                val policy = remembered as MeasurePolicy
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, Modifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
                Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                // Flags for content: the first call gets first's slot in bits 1 to 3 and content's
                // own slot moved from bits 7 to 9 into 4 to 6. The second call shifts by 3, so
                // second's slot moves from 4 to 6 into 1 to 3 and content's into 4 to 6.
                val shifted = dirty shr 3
                content.invoke(first, w, (dirty and 0xe) or (shifted and 0x70))
                content.invoke(second, w, shifted and 0x7e)
                w.endNode()
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PairRestartLambda(first, second, changed, 1, content))
            }
        }

        @JvmStatic
        fun isPropertyWithoutGetter(property: ItemNode): Boolean {
            val propertyWithoutGetter = property.getter == null
            return propertyWithoutGetter
        }

        // A row spaced 5dp that calls onClick on tap without ripple, showing a string resource
        // label and a trailing image.
        @JvmStatic
        fun ClickableIconRow(onClick: Action0, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(1728728833)
            val dirty = if ((changed and 6) == 0) {
                (if (w.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val modifier = Modifier.clickableNoRipple(onClick = onClick)
                val policy = ComposeHelpers.rowMeasurePolicy(
                    SpacedArrangement(5.0f, true, SpacingAlign(0)), Alignments.CENTER_VERTICALLY, w, 54
                )
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, modifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
                Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                TextViews.text(
                    StringResources.stringResource(2131953594, w), null, ColorResolver.colorResource(2131099739, w),
                    with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() }, null, WeightSpec.MEDIUM, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, w, 1572864, 0, 262058
                )
                Widgets.image(Updaters.loadPainter(2131231424, w, 6), null, null, null, null, 0.0f, null, w, 56, 124)
                w.endNode()
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ClickRestartLambda(onClick, changed, 7))
            }
        }

        // Substitutes each "%s" in template, in order, with the next argument's string form.
        // Placeholders left over when the arguments run out stay as they are, and arguments left
        // over are appended in square brackets. Example: "a %s b %s" with 1 gives "a 1 b %s"; "x
        // %s" with 1, 2, 3 gives "x 1 [2, 3]".
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var i = 0
            for (index in values.indices) {
                val value = values[index]
                // null becomes the text "null". A toString that throws an Exception is logged at
                // WARNING and replaced by "<ClassName@hash threw ExceptionName>", so such an
                // argument does not stop the formatting.
                values[index] = if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e)
                        TextJoiners.startWith3("<", objectToString, " threw ").append(e.javaClass.name).append(">").toString()
                    }
                }
            }
            val length = template.length
            // The capacity guess is 16 characters per argument plus the template length.
            val estimatedCharacters = values.size * 16 + length
            val builder = StringBuilder(estimatedCharacters)
            var start = 0
            while (i < values.size) {
                // Only the exact two-character "%s" is a placeholder. Other percent sequences are
                // copied unchanged.
                val placeholderIndex = template.indexOf("%s", start)
                if (placeholderIndex == -1) {
                    break
                }
                builder.append(template, start, placeholderIndex)
                builder.append(values[i])
                start = placeholderIndex + 2
                i++
            }
            builder.append(template, start, template.length)
            // i counts the arguments already used, so anything from index i onwards is still
            // unused.
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (k in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[k])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // A 50dp white rounded row with an icon, a bold label taking the free width, a count badge
        // when count is above zero, and a trailing 8 by 10 dp image. A tap calls onClick without
        // ripple. The modifier slot is fixed with 0x180 and the row always builds on Modifier.
        @JvmStatic
        fun RetryMessage(count: Int, changed: Int, composer: Composer, onClick: Action0, modifier: Modifier?) {
            val w = composer as Composer
            w.startRestartGroup(-1908087256)
            val dirty0 = if ((changed and 6) == 0) {
                changed or (if (w.changed(count)) 4 else 2)
            } else {
                changed
            }
            // Slots: count in bits 1 to 3, onClick in 4 to 6, and modifier in 7 to 9, which is
            // forced fixed.
            val dirty = (if ((changed and 0x30) == 0) dirty0 or (if (w.changedInstance(onClick)) 32 else 16) else dirty0) or 0x180
            val actualModifier: Modifier?
            if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val root = Modifier
                val rowModifier = PaddingModifiers.paddingSymmetricDefault(
                    ObjectCleanupHelper.background(
                            UiBuilders.height(UiBuilders.fillMaxWidth(root, 1.0f), 50.0f), Colors.WHITE,
                            LayoutFactory.rounded(3.0f)
                        ).clickableNoRipple(onClick = onClick),
                    10.0f, 0.0f, 2
                )
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                val policy = ComposeHelpers.rowMeasurePolicy(Arrangements.HORIZONTAL_START, verticalAlignment, w, 48)
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, rowModifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
                Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                Widgets.image(
                    Updaters.loadPainter(2131232017, w, 6), null, UiBuilders.size(root, 26.0f), null, null, 0.0f, null,
                    w, 440, 120
                )
                TextViews.text(
                    StringResources.stringResource(2131953309, w),
                    PaddingModifiers.paddingSymmetricDefault(WeightModifier(1.0f, true), 5.0f, 0.0f, 2),
                    ColorResolver.colorResource(2131100522, w),
                    with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(13.0f).toSp() }, null, WeightSpec.BOLD, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, w, 1572864, 0, 262056
                )
                // Distinct replace-group keys for the badge and no-badge branches keep their slots
                // apart when count crosses zero.
                if (count > 0) {
                    w.startReplaceGroup(558335574)
                    actualModifier = root
                    val badgeModifier = PaddingModifiers.paddingSymmetricDefault(actualModifier, 10.0f, 0.0f, 2)
                    // count's slot passes through, and 0x1b0 fixes the kind and modifier slots of
                    // the badge.
                    Badges.countBadge(count, BadgeKind.Footprint, badgeModifier, w, (dirty and 0xe) or 0x1b0)
                } else {
                    actualModifier = root
                    w.startReplaceGroup(556223606)
                }
                w.endReplaceGroup()
                Widgets.image(
                    Updaters.loadPainter(2131231424, w, 6), null, UiBuilders.sizeOf(actualModifier, 8.0f, 10.0f), null,
                    null, 0.0f, null, w, 440, 120
                )
                w.endNode()
            } else {
                w.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FootprintRestartLambda(count, onClick, actualModifier, changed))
            }
        }

        // A box whose modifier chain ends in a SelectableElement carrying selected, onClick,
        // interactions and the default indication radius. content is emitted first and overlay
        // second inside the same box, so overlay is placed over content.
        @JvmStatic
        fun SelectableBox(
            selected: Boolean,
            onClick: Action0,
            modifier: Modifier,
            interactions: InteractionHolder,
            alignment: BoxAlignment,
            overlay: Action3,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val w = composer as Composer
            w.startRestartGroup(-532332839)
            var dirty = if ((changed and 6) == 0) {
                (if (w.changed(selected)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (w.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (w.changed(modifier)) 256 else 128)
            }
            // 0x6000 fixes the alignment slot, bits 13 to 15, so alignment is never compared.
            var dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (w.changed(interactions)) 2048 else 1024) else dirty) or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (w.changedInstance(overlay)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (w.changedInstance(content)) 1048576 else 524288)
            }
            val actualAlignment: BoxAlignment
            // 0x92493 keeps the force bit and the low bit of all seven slots, and 599186 is the
            // all-unchanged pattern.
            if (w.shouldExecute((0x92493 and dirty2) != 599186, dirty2 and 1)) {
                // Defaults block. When the caller asks to skip defaults through bit 0 of changed
                // and the defaults are still valid, the passed alignment is kept. In every other
                // run, alignment becomes TOP_START.
                w.startDefaults()
                if ((changed and 1) != 0 && !w.defaultsInvalid) {
                    w.skipToGroupEnd()
                    actualAlignment = alignment
                } else {
                    actualAlignment = Alignments.TOP_START
                }
                w.endDefaults()
                val radius = IndicationDefaults.RADIUS
                val selectable = modifier.then(SelectableElement(selected, onClick, interactions, radius))
                val policy = ComposeHelpers.boxMeasurePolicy(actualAlignment, false)
                val keyHash = w.compoundKeyHash
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, selectable)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                val setKeyHash = ComposeNodeKeys.SET_KEY_HASH
                // The key hash is written only when inserting or when the remembered value differs
                // from it, so a stable hash causes no update.
                if (w.inserting|| !IntrinsicOps.areEqual(w.rememberedValue(), keyHash)) {
                    SharedOps.updateKeyHash(keyHash, w, keyHash, setKeyHash)
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                // content's slot moves from bits 19 to 21 down to 4 to 6, and 6 fixes the
                // box-scope slot.
                val contentFlags = ((dirty2 shr 15) and 0x70) or 6
                val boxScope = BoxScopeImpl.INSTANCE
                content.invoke(boxScope, w, contentFlags)
                // overlay's slot moves from bits 16 to 18 down to 4 to 6, with the same fixed
                // scope slot.
                overlay.invoke(boxScope, w, ((dirty2 shr 12) and 0x70) or 6)
                w.endNode()
            } else {
                w.skipToGroupEnd()
                actualAlignment = alignment
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TabBoxRestartLambda(selected, onClick, modifier, interactions, actualAlignment, overlay, content, changed))
            }
        }

        // Feeds rank and maxRank to PairLayout with a content lambda that captures modifier, so
        // the same content is composed once per number.
        @JvmStatic
        fun CountLabelRow(rank: Int, maxRank: Int, modifier: Modifier, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(-2109645590)
            var dirty = if ((changed and 6) == 0) {
                (if (w.changed(rank)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (w.changed(maxRank)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (w.changed(modifier)) 256 else 128)
            }
            if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // rank's and maxRank's slots pass through unchanged, and 0x180 fixes the content
                // slot.
                PairLayout(
                    rank, maxRank, ComposeHelpers.rememberLambda(159618430, ModifierContentLambda(modifier, 2), w), w,
                    (dirty and 0x70) or ((dirty and 0xe) or 0x180)
                )
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PairRestartLambda(rank, maxRank, changed, 0, modifier))
            }
        }

        // Wraps the scaffold in a Surface with containerColor and a content colour. It attaches an
        // insets-tracking layout modifier and hands the slots, position and insets state to
        // ScaffoldContentLambda. Unless the defaults pass is skipped, the modifier, slots, content
        // colour, insets and position are replaced with Modifier, DefaultSlots,
        // contentColorFor(containerColor), top plus bottom insets, and position 2.
        @JvmStatic
        fun ScaffoldLayout(
            modifier: Modifier,
            topContent: ComposableLambda,
            firstSlot: Action2,
            secondSlot: Action2,
            thirdSlot: Action2,
            position: Int,
            containerColor: Long,
            contentColor: Long,
            insets: InsetsSpec,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            val w = composer as Composer
            w.startRestartGroup(-1211482744)
            // The constants ored in here stand for slots the composer does not compare. Only
            // containerColor's slot is left for the composer to check.
            val dirty0 = changed or 0x36d86
            val dirty = (if ((changed and 0x180000) == 0) dirty0 or (if (w.changed(containerColor)) 1048576 else 524288) else dirty0) or 0x2400000
            var actualPosition = position
            var actualContentColor = contentColor
            val actualModifier: Modifier
            val actualInsets: InsetsSpec
            val actualFirst: Action2
            val actualSecond: Action2
            val actualThird: Action2
            if (w.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
                w.startDefaults()
                val dirtyDefaults: Int
                if ((changed and 1) != 0 && !w.defaultsInvalid) {
                    w.skipToGroupEnd()
                    actualModifier = modifier
                    actualFirst = firstSlot
                    actualSecond = secondSlot
                    actualThird = thirdSlot
                    // 0xf03fffff clears bits 22 to 27, dropping the flags of the content-colour
                    // and insets slots that the defaults pass may replace.
                    dirtyDefaults = dirty and 0xf03fffff.toInt()
                    actualInsets = insets
                } else {
                    // The default slots, content colour, combined insets, position and modifier
                    // are all computed in this branch only.
                    val defaultFirst = DefaultSlots.FIRST
                    val defaultSecond = DefaultSlots.SECOND
                    val defaultThird = DefaultSlots.THIRD
                    actualContentColor = ContentColors.contentColorFor(containerColor, w)
                    val insetsCache = InsetsCaches.HOLDERS
                    val topInsets = InsetsLookup.current(w).topInsets
                    val bottomInsets = InsetsLookup.current(w).bottomInsets
                    val combined = CombinedInsets(topInsets, bottomInsets)
                    val root = Modifier
                    actualFirst = defaultFirst
                    actualSecond = defaultSecond
                    actualThird = defaultThird
                    actualPosition = 2
                    dirtyDefaults = dirty and 0xf03fffff.toInt()
                    actualInsets = combined
                    actualModifier = root
                }
                w.endDefaults()
                val insetsChanged = w.changed(actualInsets)
                var stateHolder = w.rememberedValue()
                val empty = ComposeDefaults.EMPTY
                // The insets state holder is rebuilt when the insets object changes, and the
                // placement lambda when either the holder or the insets changes.
                if (insetsChanged || stateHolder === empty) {
                    stateHolder = InsetsModifierState(actualInsets)
                    w.updateRememberedValue(stateHolder)
                }
                val insetsState = stateHolder as InsetsModifierState
                // The placement lambda writes updated insets into insetsState.
                val invalid = w.changed(insetsState) or w.changed(actualInsets)
                var onPlaced = w.rememberedValue()
                if (invalid || onPlaced === empty) {
                    onPlaced = InsetsUpdateLambda(insetsState, actualInsets, 9)
                    w.updateRememberedValue(onPlaced)
                }
                // ((dirtyDefaults shr 12) and 0x380) moves containerColor's slot from bits 19 to
                // 21 into the Surface call's third slot.
                Surfaces.surface(
                    UiBuilders.withLayout(actualModifier, onPlaced as Action1), null, containerColor, actualContentColor,
                    0.0f, 0.0f,
                    ComposeHelpers.rememberLambda(
                        848889571,
                        ScaffoldContentLambda(actualPosition, topContent, content, actualSecond, actualThird, insetsState, actualFirst),
                        w
                    ),
                    w, ((dirtyDefaults shr 12) and 0x380) or 0xc00000, 114
                )
            } else {
                w.skipToGroupEnd()
                actualModifier = modifier
                actualFirst = firstSlot
                actualSecond = secondSlot
                actualThird = thirdSlot
                actualInsets = insets
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScaffoldRestartLambda(
                    actualModifier, topContent, actualFirst, actualSecond, actualThird, actualPosition, containerColor,
                    actualContentColor, actualInsets, content, changed
                ))
            }
        }

        // Wraps each slot lambda in a remembered composable lambda that is rebuilt only when that
        // slot's flag reads changed. It then builds a remembered measure lambda from them for
        // SubcomposeLayout. ScaffoldSlotState is created once and shared by the content wrapper
        // and the measure lambda.
        @JvmStatic
        fun ScaffoldSubcompose(
            position: Int,
            topContent: ComposableLambda,
            content: ComposableLambda,
            firstSlot: Action2,
            secondSlot: Action2,
            insets: InsetsSpec,
            thirdSlot: Action2,
            composer: Composer,
            changed: Int
        ) {
            val w = composer as Composer
            w.startRestartGroup(-280287501)
            // Slots: position in bits 1 to 3, topContent 4 to 6, content 7 to 9, firstSlot 10 to
            // 12, secondSlot 13 to 15, insets 16 to 18, and thirdSlot 19 to 21.
            val dirty = changed or (if (w.changed(position)) 4 else 2) or (if (w.changedInstance(topContent)) 32 else 16) or
                (if (w.changedInstance(content)) 256 else 128) or (if (w.changedInstance(firstSlot)) 2048 else 1024) or
                (if (w.changedInstance(secondSlot)) 16384 else 8192) or (if (w.changed(insets)) 131072 else 65536) or
                (if (w.changedInstance(thirdSlot)) 1048576 else 524288)
            if (w.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                // The slot state has no inputs, so it survives for as long as this call site stays
                // in the composition.
                var remembered = w.rememberedValue()
                val empty = ComposeDefaults.EMPTY
                if (remembered === empty) {
                    remembered = ScaffoldSlotState()
                    w.updateRememberedValue(remembered)
                }
                val slotState = remembered as ScaffoldSlotState
                // Each wrapper test compares one slot against its changed value. For example, 32
                // in bits 4 to 6 means topContent changed.
                val topInvalid = if ((dirty and 0x70) == 32) 1 else 0
                var top = w.rememberedValue()
                if (topInvalid != 0 || top === empty) {
                    val wrapped = TopSlotLambda(topContent, 1)
                    top = composableLambdaInstance(605195056, true, wrapped)
                    w.updateRememberedValue(top)
                }
                val topSlot = top as Action2
                val firstInvalid = if ((dirty and 0x1c00) == 2048) 1 else 0
                var first = w.rememberedValue()
                if (firstInvalid != 0 || first === empty) {
                    val wrapped = SlotWrapperLambda(5, firstSlot)
                    first = composableLambdaInstance(418899191, true, wrapped)
                    w.updateRememberedValue(first)
                }
                val firstWrapped = first as Action2
                val secondInvalid = if ((0xe000 and dirty) == 16384) 1 else 0
                var second = w.rememberedValue()
                if (secondInvalid != 0 || second === empty) {
                    val wrapped = SlotWrapperLambda(4, secondSlot)
                    second = composableLambdaInstance(338600263, true, wrapped)
                    w.updateRememberedValue(second)
                }
                val secondWrapped = second as Action2
                val contentInvalid = if ((dirty and 0x380) == 256) 1 else 0
                var body = w.rememberedValue()
                if (contentInvalid != 0 || body === empty) {
                    val wrapped = ContentSlotLambda(content, slotState, 2)
                    body = composableLambdaInstance(-1776388365, true, wrapped)
                    w.updateRememberedValue(body)
                }
                val contentWrapped = body as Action2
                val thirdInvalid = if ((dirty and 0x380000) == 1048576) 1 else 0
                var third = w.rememberedValue()
                if (thirdInvalid != 0 || third === empty) {
                    val wrapped = SlotWrapperLambda(3, thirdSlot)
                    third = composableLambdaInstance(-1731662488, true, wrapped)
                    w.updateRememberedValue(third)
                }
                val thirdWrapped = third as Action2
                // The measure lambda is rebuilt when insets or position changes, or when any
                // wrapper is a different object.
                val invalid = ((dirty and 0x70000) == 131072) or w.changed(topSlot) or w.changed(firstWrapped) or
                    w.changed(secondWrapped) or ((dirty and 0xe) == 4) or w.changed(thirdWrapped) or w.changed(contentWrapped)
                var measure = w.rememberedValue()
                if (invalid || measure === empty) {
                    val policy = ScaffoldMeasureLambda(insets, topSlot, firstWrapped, secondWrapped, position, thirdWrapped, slotState, contentWrapped)
                    w.updateRememberedValue(policy)
                    measure = policy
                }
                // The measure lambda is the only content passed to subcomposeLayout, and no
                // modifier is given.
                LayoutWidgets.subcomposeLayout(null, measure as Action2, w, 0, 1)
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SubcomposeRestartLambda(position, topContent, content, firstSlot, secondSlot, insets, thirdSlot, changed))
            }
        }

        // A pill-shaped outlined button labelled from a string resource, with a half-transparent
        // white border and matching colours. enabled and onClick are forwarded to it. modifier
        // falls back to Modifier when bit 4 of defaults is set.
        @JvmStatic
        fun OutlinedActionButton(changed: Int, defaults: Int, composer: Composer, onClick: Action0, modifier: Modifier?, enabled: Boolean) {
            val w = composer as Composer
            w.startRestartGroup(-1045710697)
            var dirty = if ((changed and 6) == 0) {
                (if (w.changed(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (w.changedInstance(onClick)) 32 else 16)
            }
            // Bit 4 of defaults is the modifier's omitted marker, and its slot is then fixed at
            // 0x180.
            val modifierDefault = defaults and 4
            var actualModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                actualModifier = modifier
            } else if ((changed and 0x180) == 0) {
                actualModifier = modifier
                dirty = dirty or (if (w.changed(modifier)) 256 else 128)
            } else {
                actualModifier = modifier
            }
            if (w.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                if (modifierDefault != 0) {
                    actualModifier = Modifier
                }
                // Flag mapping: the modifier slot moves from bits 7 to 9 down to 1 to 3, enabled
                // moves up by 21 into bits 22 to 24, and onClick moves up by 24 into bits 28 to
                // 30.
                Buttons.DEFAULT.outlined(
                    actualModifier, StringResources.stringResource(2131953032, w), 0L, null,
                    Buttons.buttonColors(
                        null, ColorResolver.colorResource(2131100524, w), null,
                        BorderSpec(Colors.withAlpha(0.5f, Colors.WHITE)), ColorResolver.colorResource(2131100524, w), null, 37
                    ),
                    ShapeTokens.PILL, null, enabled, null, onClick, w,
                    ((dirty shr 6) and 0xe) or 0x30000 or ((dirty shl 21) and 0x1c00000) or ((dirty shl 24) and 0x70000000),
                    6, 332
                )
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FlagRestartLambda(enabled, onClick, actualModifier, changed, defaults))
            }
        }

        // Loads className reflectively, creates it with its no-argument constructor and returns it
        // as a GlideModule. A missing class gives IllegalArgumentException. Constructor failures
        // are wrapped in a RuntimeException by throwInstantiationFailure. An object that is not a
        // GlideModule gives a RuntimeException that describes it.
        @JvmStatic
        fun loadGlideModule(className: String): GlideModule {
            var instance: Any?
            val moduleClass: Class<*>
            try {
                moduleClass = Class.forName(className)
                instance = moduleClass
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            try {
                instance = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationFailure(moduleClass, e)
                // throwInstantiationFailure always throws. These throw statements let Kotlin treat
                // instance as assigned after the try block.
                throw NullPointerException()
            } catch (e: IllegalAccessException) {
                throwInstantiationFailure(moduleClass, e)
                throw NullPointerException()
            } catch (e: NoSuchMethodException) {
                throwInstantiationFailure(moduleClass, e)
                throw NullPointerException()
            } catch (e: InvocationTargetException) {
                throwInstantiationFailure(moduleClass, e)
                throw NullPointerException()
            }
            // The type is checked only after construction, so the constructor of a non-module
            // class still runs.
            if (instance !is GlideModule) {
                throw RuntimeException(RestoreOps.describeObject(instance, "Expected instanceof GlideModule, but found: "))
            }
            return instance
        }

        // A row spaced 5dp with a 15dp icon and bold 11sp count text formatted from a string
        // resource.
        @JvmStatic
        fun CountWithIcon(count: Int, composer: Composer, changed: Int) {
            val w = composer as Composer
            w.startRestartGroup(-1301982935)
            val dirty = if ((changed and 6) == 0) {
                (if (w.changed(count)) 4 else 2) or changed
            } else {
                changed
            }
            if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val policy = ComposeHelpers.rowMeasurePolicy(
                    SpacedArrangement(5.0f, true, SpacingAlign(0)), Alignments.CENTER_VERTICALLY, w, 54
                )
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val root = Modifier
                val materialized = CommonOps.materializeModifier(w, root)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
                Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                Widgets.image(
                    Updaters.loadPainter(2131230970, w, 6), null, UiBuilders.size(root, 15.0f), null, null, 0.0f, null,
                    w, 440, 120
                )
                TextViews.text(
                    StringResources.stringResourceFormat(2131951796, arrayOf<Any?>(count), w), null,
                    ColorResolver.colorResource(2131100522, w),
                    with(w.consume(LocalsKt.FONT_SCALER) as Density) { Dp(11.0f).toSp() }, null, WeightSpec.BOLD, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, w, 1572864, 0, 262058
                )
                w.endNode()
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(IntRestartLambda(count, changed, 2, 0.toByte()))
            }
        }

        // Restores or creates an InteractionHolder through rememberSaveable with
        // InteractionHolder.SAVER and no inputs. The factory lambda is remembered so the same
        // object is passed on each pass.
        @JvmStatic
        fun rememberInteractionHolder(composer: Composer): InteractionHolder {
            val inputs = arrayOfNulls<Any>(0)
            val w = composer as Composer
            var factory = w.rememberedValue()
            if (factory === ComposeDefaults.EMPTY) {
                factory = FactoryLambda(16)
                w.updateRememberedValue(factory)
            }
            val init = factory as Action0
            return SaveableRemember.rememberSaveable(inputs, InteractionHolder.SAVER, init, w, 384) as InteractionHolder
        }

        // A space-between row with CountWithIcon at the start and, only when showAction is true,
        // ClickableIconRow at the end.
        @JvmStatic
        fun HeaderRow(count: Int, changed: Int, composer: Composer, onClick: Action0, modifier: Modifier, showAction: Boolean) {
            val w = composer as Composer
            w.startRestartGroup(1257504213)
            var dirty = if ((changed and 6) == 0) {
                (if (w.changed(count)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (w.changed(showAction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (w.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (w.changed(modifier)) 2048 else 1024)
            }
            if (w.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                val policy = ComposeHelpers.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, verticalAlignment, w, 54)
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, modifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
                Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                CountWithIcon(count, w, dirty and 0xe)
                if (showAction) {
                    w.startReplaceGroup(372293112)
                    // (dirty shr 6) and 0xe moves onClick's slot from bits 7 to 9 down to 1 to 3.
                    ClickableIconRow(onClick, w, (dirty shr 6) and 0xe)
                } else {
                    w.startReplaceGroup(369093137)
                }
                w.endReplaceGroup()
                w.endNode()
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FlagRestartLambda(count, showAction, onClick, modifier, changed))
            }
        }

        // Same saveable pattern for ScrollStateHolder, with rememberSaveable's flags set to 0.
        @JvmStatic
        fun rememberScrollHolder(composer: Composer): ScrollStateHolder {
            val inputs = arrayOfNulls<Any>(0)
            // changed(0) compares the constant 0 with the stored value, so it reads changed only
            // on the first pass.
            val invalid = (composer as Composer).changed(0)
            val w = composer
            var factory = w.rememberedValue()
            if (invalid || factory === ComposeDefaults.EMPTY) {
                factory = FactoryLambda(22)
                w.updateRememberedValue(factory)
            }
            val init = factory as Action0
            return SaveableRemember.rememberSaveable(inputs, ScrollStateHolder.SAVER, init, w, 0) as ScrollStateHolder
        }

        // A full-width column spaced 8dp. It holds a header whose action appears only when events
        // is not empty, followed by either the empty-state message with count or the event list.
        // The modifier slot is fixed with 0x180 and the parameter is not applied; the restart
        // lambda receives Modifier when the body runs.
        @JvmStatic
        fun AwardSection(
            count: Int,
            events: List<*>,
            modifier: Modifier?,
            onEventClick: Action1,
            onMoreClick: Action0,
            composer: Composer,
            changed: Int
        ) {
            val w = composer as Composer
            w.startRestartGroup(-1837161869)
            // Slots: count in bits 1 to 3, events 4 to 6, modifier 7 to 9 fixed, onEventClick 10
            // to 12, and onMoreClick 13 to 15.
            val dirty = changed or (if (w.changed(count)) 4 else 2) or (if (w.changedInstance(events)) 32 else 16) or 0x180 or
                (if (w.changedInstance(onEventClick)) 2048 else 1024) or (if (w.changedInstance(onMoreClick)) 16384 else 8192)
            val actualModifier: Modifier?
            if (w.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val root = Modifier
                val columnModifier = UiBuilders.fillMaxWidth(root, 1.0f)
                val policy = ComposeHelpers.columnMeasurePolicy(
                    SpacedArrangement(8.0f, true, SpacingAlign(0)), Alignments.START, w, 6
                )
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, columnModifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
                Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                // The same emptiness test drives the header action, so the action and the list
                // appear together.
                val hasEvents = !events.isEmpty()
                val headerModifier = UiBuilders.fillMaxWidth(root, 1.0f)
                val countFlags = dirty and 0xe
                val shifted = dirty shr 6
                // count's slot passes as is, and 0xc00 fixes HeaderRow's modifier slot.
                // onMoreClick moves from bits 13 to 15 down to 7 to 9, HeaderRow's onClick slot.
                // showAction's slot is left at zero, so HeaderRow compares it.
                HeaderRow(count, countFlags or 0xc00 or (shifted and 0x380), w, onMoreClick, headerModifier, hasEvents)
                // This check is what keeps an empty list away from AwardedEventList, which fails
                // on one.
                if (events.isEmpty()) {
                    w.startReplaceGroup(-585294777)
                    EmptyStateMessage(count, w, countFlags)
                    w.endReplaceGroup()
                } else {
                    w.startReplaceGroup(-585235877)
                    // events moves from bits 4 to 6 down to 1 to 3, and onEventClick from 10 to 12
                    // down to 4 to 6.
                    AwardedEventList(events, onEventClick, w, ((dirty shr 3) and 0xe) or (shifted and 0x70))
                    w.endReplaceGroup()
                }
                w.endNode()
                actualModifier = root
            } else {
                w.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SectionRestartLambda(count, events, actualModifier, onEventClick, onMoreClick, changed))
            }
        }

        // Collects, in insertion order, every member that overridingUtil.generateOverrides reports
        // to OverrideCollector, which also receives errorReporter and isStatic. Every argument
        // except membersFromCurrent is null-checked, through reportNullArgument indexes 12, 13,
        // 15, 16 and 17.
        @JvmStatic
        fun resolveOverrides(
            name: NameToken?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptorHandle?,
            errorReporter: ErrorReporterHandle?,
            overridingUtil: OverridingUtilHandle?,
            isStatic: Boolean
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNullArgument(12)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNullArgument(13)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNullArgument(15)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNullArgument(16)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNullArgument(17)
                throw NullPointerException()
            }
            // A LinkedHashSet drops duplicate reports and keeps the order in which the collector
            // adds members.
            val result = LinkedHashSet<Any?>()
            overridingUtil.generateOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor,
                OverrideCollector(errorReporter, result, isStatic)
            )
            return result
        }

        // Composes nothing while state.count is null. Otherwise it builds event-click and
        // more-click lambdas from LocalContext and state, each rebuilt when either instance
        // changes, and shows AwardSection with the count and the events.
        @JvmStatic
        fun AwardSummary(state: AwardSummaryState, composer: Composer, changed: Int) {
            // count is read before the restart group opens, and the null test below relies on this
            // local value.
            val count = state.count
            val w = composer as Composer
            w.startRestartGroup(-2066446275)
            val dirty = (if (w.changedInstance(state)) 4 else 2) or changed
            var scope: ScopeUpdateScope?
            var restart: SummaryRestartLambda
            if (w.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                // The null branch still closes the restart group and registers its restart lambda
                // before returning, keeping the group balanced.
                if (count == null) {
                    scope = w.endRestartGroup()
                    if (scope != null) {
                        restart = SummaryRestartLambda(state, changed, 0)
                        scope.updateScope(restart)
                        return
                    }
                    return
                }
                val context = w.consume(LocalContext) as Context
                val countValue: Int = count
                val events = state.events
                // Both lambdas depend on the same two instances, so they are invalidated together.
                val eventInvalid = w.changedInstance(context) or w.changedInstance(state)
                var onEvent = w.rememberedValue()
                val empty = ComposeDefaults.EMPTY
                if (eventInvalid || onEvent === empty) {
                    onEvent = OpenEventLambda(context, state, 6)
                    w.updateRememberedValue(onEvent)
                }
                val eventClick = onEvent as Action1
                val moreInvalid = w.changedInstance(context) or w.changedInstance(state)
                var onMore = w.rememberedValue()
                if (moreInvalid || onMore === empty) {
                    onMore = OpenMoreLambda(context, state, 3)
                    w.updateRememberedValue(onMore)
                }
                AwardSection(countValue, events, null, eventClick, onMore as Action0, w, 0)
            } else {
                w.skipToGroupEnd()
            }
            scope = w.endRestartGroup()
            if (scope == null) {
                return
            }
            restart = SummaryRestartLambda(state, changed, 1)
            scope.updateScope(restart)
        }

        // Non-static entry point. It checks its own arguments with indexes 0, 3, 4 and 5 and
        // leaves null member lists to resolveOverrides, which reports a null membersFromSupertypes
        // with index 13.
        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            errorReporter: ErrorReporterHandle?,
            classDescriptor: ClassDescriptorHandle?,
            name: NameToken?,
            overridingUtil: OverridingUtilHandle?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNullArgument(0)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNullArgument(3)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNullArgument(4)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNullArgument(5)
                throw NullPointerException()
            }
            // isStatic false is passed to the collector.
            return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        // A horizontally centred column with a bold white title, a counter showing
        // selectedItems.size, an item grid, and a footer composed in column scope. multiSelect
        // falls back to false when bit 0x40 of defaults is set.
        @JvmStatic
        fun SelectionDialog(
            title: String,
            items: List<*>,
            markedItems: Set<*>,
            selectedItems: Set<*>,
            modifier: Modifier,
            multiSelect: Boolean,
            onItemClick: Action1,
            itemContent: Action2,
            footer: Action3,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val w = composer as Composer
            w.startRestartGroup(-840951268)
            var dirty = if ((changed and 6) == 0) {
                (if (w.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // Slot 1 is filled from changed(50), a constant that reads changed only on the
                // first composition.
                dirty = dirty or (if (w.changed(50)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (w.changedInstance(items)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (w.changedInstance(markedItems)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (w.changedInstance(selectedItems)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (w.changed(modifier)) 131072 else 65536)
            }
            // Bit 0x40 of defaults marks multiSelect as omitted, and its slot is then fixed at
            // 0x180000.
            val multiSelectDefault = defaults and 0x40
            if (multiSelectDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (w.changed(multiSelect)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (w.changedInstance(onItemClick)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (w.changedInstance(itemContent)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (w.changedInstance(footer)) 536870912 else 268435456)
            }
            var actualMultiSelect = multiSelect
            if (w.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
                if (multiSelectDefault != 0) {
                    actualMultiSelect = false
                }
                val horizontal = Alignments.CENTER_HORIZONTALLY
                val policy = ComposeHelpers.columnMeasurePolicy(Arrangements.VERTICAL_TOP, horizontal, w, 48)
                val keyHash = w.compoundKeyHash.hashCode()
                val localMap = w.currentCompositionLocalMap
                val materialized = CommonOps.materializeModifier(w, modifier)
                val factory = ComposeNodeKeys.NODE_CONSTRUCTOR
                w.startReusableNode()
                if (w.inserting) {
                    w.createNode(factory)
                } else {
                    w.useNode()
                }
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MEASURE_POLICY, policy)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_LOCAL_MAP, localMap)
                Updaters.setKeyHash(w, keyHash, ComposeNodeKeys.SET_KEY_HASH)
                Updaters.applyUpdater(w, ComposeNodeKeys.UPDATE_ON_REUSE)
                Updaters.setNodeProperty(w, ComposeNodeKeys.SET_MODIFIER, materialized)
                val fontScalerKey = LocalsKt.FONT_SCALER
                val style = TextStyleSpec(
                    Colors.WHITE, with(w.consume(fontScalerKey) as Density) { Dp(16.0f).toSp() }, WeightSpec.BOLD, 0L, null, 3,
                    with(w.consume(fontScalerKey) as Density) { Dp(24.0f).toSp() }, null, null, 16613368
                )
                val root = Modifier
                TextViews.text(
                    title, UiBuilders.fillMaxWidth(root, 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, style, w, (dirty and 0xe) or 0x30, 0, 131068
                )
                // The counter's padding is 8dp vertical only.
                SelectionCounters.counter(
                    selectedItems.size, (dirty and 0x70) or 0x180, w, PaddingModifiers.paddingSymmetricDefault(root, 0.0f, 8.0f, 1)
                )
                // (dirty shr 6) and 0x3fe3fe moves items, markedItems and selectedItems into bits
                // 1 to 9 and drops the modifier slot. It then moves multiSelect, onItemClick and
                // itemContent into bits 13 to 21, matching the grid's parameter order.
                LayoutWidgets.itemGrid(
                    items, markedItems, selectedItems, ColumnScopeImpl.scopedModifier(UiBuilders.fillMaxWidth(root, 1.0f)),
                    actualMultiSelect, onItemClick, itemContent, w, (dirty shr 6) and 0x3fe3fe
                )
                // footer's slot moves from bits 28 to 30 down to 4 to 6, and 6 fixes the
                // column-scope slot.
                val footerFlags = ((dirty shr 24) and 0x70) or 6
                footer.invoke(ColumnScopeImpl.INSTANCE, w, footerFlags)
                w.endNode()
            } else {
                w.skipToGroupEnd()
            }
            val scope = w.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SelectionRestartLambda(
                    title, items, markedItems, selectedItems, modifier, actualMultiSelect, onItemClick, itemContent, footer,
                    changed, defaults
                ))
            }
        }

        // Static entry point. Its parameters list membersFromCurrent before membersFromSupertypes,
        // while resolveOverrides takes them the other way round. Null arguments are reported with
        // indexes 6, 7, 9, 10 and 11.
        @JvmStatic
        fun resolveOverridesForStaticMembers(
            errorReporter: ErrorReporterHandle?,
            classDescriptor: ClassDescriptorHandle?,
            name: NameToken?,
            overridingUtil: OverridingUtilHandle?,
            membersFromCurrent: AbstractCollection<*>?,
            membersFromSupertypes: Collection<*>?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNullArgument(6)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNullArgument(7)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNullArgument(9)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNullArgument(10)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNullArgument(11)
                throw NullPointerException()
            }
            // isStatic true is passed to the collector.
            return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        // Reads an int marker. A non-zero marker means an object follows and is created by creator
        // from the same parcel. Zero means null, and nothing more is consumed.
        @JvmStatic
        fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }
        }

        // Adds vertical scrolling driven by state's interactions, followed by ScrollLayoutElement
        // for state.
        @JvmStatic
        fun verticalScrollModifier(modifier: Modifier, state: ScrollStateHolder, clipped: Boolean): Modifier {
            val orientation = ScrollOrientation.Vertical
            val scrolled: Modifier
            // With clipped, content is clipped to bounds before the scrollable element. Otherwise
            // the generic scrollable helper is used and nothing is clipped.
            if (clipped) {
                val interactions = state.interactions
                scrolled = modifier.then(ScrollClips.clipToBounds(Modifier, ClipModes.DEFAULT))
                    .then(ScrollableElement(null, null, null, interactions, orientation, state, true, false, true))
            } else {
                scrolled = ScrollModifiers.scrollable(modifier, state, orientation, null, true, false, null, state.interactions, null)
            }
            return scrolled.then(ScrollLayoutElement(state))
        }

        // Returns message alone when there is no detail. Otherwise the detail goes on the
        // following lines, each indented by two spaces, with a newline at the end. Example:
        // message "Load failed" with detail "E: x\nat y" gives "Load failed\n  E: x\n  at y\n".
        @JvmStatic
        fun formatLogMessage(message: String, throwable: Throwable?): String {
            val detail = describeThrowable(throwable)
            return if (!TextUtils.isEmpty(detail)) {
                TextBuilders.startWith(message, "\n  ").append(detail!!.replace("\n", "\n  ")).append('\n').toString()
            } else {
                message
            }
        }
    }
}
