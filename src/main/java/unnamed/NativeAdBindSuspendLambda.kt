/*
 * Binds a mediated native ad to the ad framework through a two-argument suspend lambda. Kind 0 and
 * every kind other than 1 run the same code. They run a kind 1 copy inside runScoped, and only
 * when that copy does not return false do they report success to loadCallback, keep the returned
 * MediationNativeAdCallback and install event and impression forwarders. Kind 1 copies headline,
 * body, call to action, media view and advertiser from the current ad and starts the icon load. It
 * then suspends until the main-image step resumes it with a Boolean. A false result is reported as
 * an AdError through loadCallback.onFailure, and false is returned so the outer kind knows failure
 * was already reported.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/** @noinspection ALL */
class NativeAdBindSuspendLambda(
    private val target: MediatedNativeAd,
    completion: Continuation<*>?,
    private val kind: Int
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    // 0 until the first suspension, 1 once resumed after it
    private var label: Int = 0

    /**
     * New copy for the same ad and kind, starting at label 0. The value argument is dropped.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NativeAdBindSuspendLambda(this.target, completion, this.kind)

    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as NativeAdBindSuspendLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (this.kind) {
            0 -> {
                val state = this.label
                if (state != 0) {
                    // Only labels 0 and 1 are valid. Any other label means a resume arrived
                    // without a prior start.
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    // The kind 1 child resumed this coroutine with false. Failure has already gone
                    // to loadCallback, so the success step is skipped.
                    if (result == false) return Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Set before runScoped because, if the child suspends, its completion later
                    // resumes this instance. That resume must then take the state 1 path straight
                    // to the success step.
                    this.label = 1
                    val tag = MediatedNativeAd.TAG
                    // Fill in the ad assets first, then report success
                    val scoped = ScopeBuilders.runScoped(NativeAdBindSuspendLambda(this.target, null, 1), this)
                    // The suspension marker is passed on; a false result means failure was
                    // already reported, and any other result counts as finished.
                    if ((if (scoped !== suspended) Unit else scoped) === suspended) {
                        return suspended
                    }
                    if (scoped == false) return Unit
                }
                // Reached only after the child finished without returning false. The return value
                // of onSuccess is cast to MediationNativeAdCallback and stored on the target.
                this.target.adCallback = this.target.loadCallback.onSuccess(this.target) as MediationNativeAdCallback
                val ad = this.target.nativeAd
                // The fourth and sixth slots of the listeners holder are AtomicReferences. set
                // puts in forwarders built from the target and the ad.
                val listeners = ad.listeners
                (listeners.fourth as AtomicReference<Any?>).set(AdEventForwarder(this.target, ad, 3))
                (listeners.sixth as AtomicReference<Any?>).set(AdImpressionForwarder(this.target, ad))
                return Unit
            }
            1 -> {
                // Starts as the resumed value, so on the state 1 path it is the Boolean the image
                // callback delivered.
                var outcome: Any? = result
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val headlineAd = this.target.nativeAd.currentAd()
                    // A missing ad or field gives an empty string, so each setter receives a
                    // non-null value. Each field reads currentAd() again.
                    this.target.setHeadline(headlineAd?.info?.title ?: "")
                    val bodyAd = this.target.nativeAd.currentAd()
                    this.target.setBody(bodyAd?.info?.description ?: "")
                    val actionAd = this.target.nativeAd.currentAd()
                    this.target.setCallToAction(actionAd?.info?.buttonText ?: "")
                    this.target.setMediaView(this.target.nativeAd.mediaView)
                    val advertiserAd = this.target.nativeAd.currentAd()
                    this.target.setAdvertiser(advertiserAd?.info?.advertiserName ?: "")
                    this.target.setOverrideClickHandling(true)
                    // Set after the synchronous asset copy but before any callback is scheduled,
                    // so whenever the continuation is resumed, the resume lands on the state 1
                    // path.
                    this.label = 1
                    val continuation = CancellableContinuationImpl(ContinuationUtils.intercepted(this), 1)
                    continuation.initCancellability()

                    // The icon load does not feed the continuation. IconLoadedCallback receives it
                    // either from the image loader or from a task posted to the ad's handler: tag
                    // 7 when there is no current ad, 8 when the ad has no icon image.
                    val iconAd = this.target.nativeAd
                    val iconCallback = IconLoadedCallback(this.target)
                    val iconHandler = iconAd.handler
                    val iconState = iconAd.currentAd()
                    if (iconState == null) {
                        iconHandler.post(DeferredCallback(iconCallback, 7))
                    } else {
                        val icon = iconState.info.iconImage
                        if (icon != null) {
                            iconState.imageLoader.load(icon, LoadCallbackAdapter(iconCallback, 2))
                        } else {
                            iconHandler.post(DeferredCallback(iconCallback, 8))
                        }
                    }

                    // The continuation is resumed with whether all required data arrived
                    val imageAd = this.target.nativeAd
                    // Only this callback is given the continuation. It is reached through the
                    // loader adapter, or through a PendingImageTask posted with 0 when there is no
                    // current ad and with 1 when the ad has no main image.
                    val imageCallback = ResumeCallback(this.target, continuation, 13)
                    val imageHandler = imageAd.handler
                    val imageState = imageAd.currentAd()
                    if (imageState == null) {
                        imageHandler.post(PendingImageTask(0, imageCallback))
                    } else {
                        val image = imageState.info.mainImage
                        if (image != null) {
                            imageState.imageLoader.load(image, LoadCallbackAdapter(imageCallback, 3))
                        } else {
                            imageHandler.post(PendingImageTask(1, imageCallback))
                        }
                    }
                    // Either the Boolean itself, if the callback already ran, or the suspension
                    // marker, which is passed up unchanged.
                    outcome = continuation.getResult()
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The cast requires the resumed value to be a Boolean. false leads to the failure
                // report below.
                if (!(outcome as Boolean)) {
                    val error = AdError(
                        106,
                        "Complete required data for Native ads was not received. Skipping Ad.",
                        "com.elvovia.ad"
                    )
                    Log.w(MediatedNativeAd.TAG, error.message)
                    this.target.loadCallback.onFailure(error)
                    // Returns false rather than Unit, so the outer kind reads it and skips its
                    // success report.
                    return false
                }
                return Unit
            }
            else -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    // Same check as in kind 0: a false result from the child ends this coroutine
                    // without reporting success.
                    if (result == false) return Unit
                } else {
                    ResultUtils.throwOnFailure(result)
                    this.label = 1
                    val tag = MediatedNativeAd.TAG
                    // Fill in the ad assets first, then report success
                    val scoped = ScopeBuilders.runScoped(NativeAdBindSuspendLambda(this.target, null, 1), this)
                    if ((if (scoped !== suspended) Unit else scoped) === suspended) {
                        return suspended
                    }
                    if (scoped == false) return Unit
                }
                // Same success step as kind 0.
                this.target.adCallback = this.target.loadCallback.onSuccess(this.target) as MediationNativeAdCallback
                val ad = this.target.nativeAd
                val listeners = ad.listeners
                (listeners.fourth as AtomicReference<Any?>).set(AdEventForwarder(this.target, ad, 3))
                (listeners.sixth as AtomicReference<Any?>).set(AdImpressionForwarder(this.target, ad))
                return Unit
            }
        }
    }
}
