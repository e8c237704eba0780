package unnamed

import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity
import tv.quasalia.android.broadcast.avatar.AvatarRenderProducer
import tv.quasalia.avatar.kit.config.HeartbeatConfig
import tv.quasalia.avatar.kit.config.ReplacementConfig

/*
 * MixedFlowCollector's names for the avatar broadcast (knot classes), as the build holds them.
 */

// MixedFlowCollector kind 0: the avatar broadcast pushes changed avatar parameters to its renderer.

/** The avatar broadcast's renderer owner: its AvatarRenderProducer. */
val AvatarBroadcastActivity.avatarController: AvatarRenderProducer get() = renderProducer

/** The producer's native avatar session: the renderer handle it created (AvatarRenderProducer.state). */
val AvatarRenderProducer.avatarKit: AvatarSurfaceRenderer get() = state

/** The native avatar session: AvatarSurfaceRenderer (nativeHandle, checkResult, its synchronized setters). */
typealias AvatarKitSession = AvatarSurfaceRenderer

fun AvatarSurfaceRenderer.setHeartbeat(config: HeartbeatConfig) = setHeartbeatConfig(config)

fun AvatarSurfaceRenderer.setReplacement(config: ReplacementConfig) = setReplacementConfig(config)

