package tv.quasalia.android.broadcast.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import tv.quasalia.avatar.kit.NativeBridge
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters
import unnamed.AvatarSurfaceRenderer

/**
 * The avatar broadcast screen's compose content (AvatarBroadcastActivity sets it on its compose view):
 * while it is shown, each avatar parameter set of the screen's view model goes to the avatar renderer,
 * each config only when it differs from the one applied before (all of them the first time).
 */
@Composable
fun SetupBroadcastParameters() {
    val activity = LocalContext.current as AvatarBroadcastActivity
    LaunchedEffect(activity) {
        var applied: AvatarParameters? = null
        activity.viewModel.privateData.collect { parameters ->
            applyAvatarParameters(activity.renderProducer.state, applied, parameters)
            applied = parameters
        }
    }
}

/** Hands the configs of [parameters] that differ from [old] to the renderer's native avatar session. */
internal fun applyAvatarParameters(session: AvatarSurfaceRenderer, old: AvatarParameters?, parameters: AvatarParameters) {
    synchronized(session) {
        if (old?.face != parameters.face) {
            AvatarSurfaceRenderer.checkResult(
                NativeBridge.nativeSetFaceStateConfig(session.nativeHandle, parameters.face.toFloatArray()),
                "nativeSetFaceStateConfig"
            )
        }
        if (old?.smartphone != parameters.smartphone) {
            AvatarSurfaceRenderer.checkResult(
                NativeBridge.nativeSetSmartphoneViewConfig(session.nativeHandle, parameters.smartphone.toFloatArray()),
                "nativeSetSmartphoneViewConfig"
            )
        }
        if (old?.animation != parameters.animation) {
            AvatarSurfaceRenderer.checkResult(
                NativeBridge.nativeSetAnimationConfig(session.nativeHandle, parameters.animation.toFloatArray()),
                "nativeSetAnimationConfig"
            )
        }
        if (old?.depth != parameters.depth) {
            AvatarSurfaceRenderer.checkResult(
                NativeBridge.nativeSetDepthConfig(session.nativeHandle, parameters.depth.toFloatArray()),
                "nativeSetDepthConfig"
            )
        }
    }
    if (old?.heartbeat != parameters.heartbeat) session.setHeartbeatConfig(parameters.heartbeat)
    if (old?.replacement != parameters.replacement) session.setReplacementConfig(parameters.replacement)
}
