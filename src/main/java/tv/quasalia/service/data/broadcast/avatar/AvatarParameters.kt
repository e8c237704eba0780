/*
 * Groups six avatar kit configuration objects into one Moshi-parsed value, each falling back to
 * its type's shared defaults.
 */
package tv.quasalia.service.data.broadcast.avatar

import com.squareup.moshi.JsonClass
import tv.quasalia.avatar.kit.config.AnimationConfig
import tv.quasalia.avatar.kit.config.DepthConfig
import tv.quasalia.avatar.kit.config.FaceStateConfig
import tv.quasalia.avatar.kit.config.HeartbeatConfig
import tv.quasalia.avatar.kit.config.ReplacementConfig
import tv.quasalia.avatar.kit.config.SmartphoneViewConfig

/**
 * JSON keys are the property names, and the generated adapter uses a property's default when its
 * key is absent, so "{}" yields all defaults.
 */
@JsonClass(generateAdapter = true)
data class AvatarParameters(
        val face: FaceStateConfig = FaceStateConfig.defaults,
        val smartphone: SmartphoneViewConfig = SmartphoneViewConfig.defaults,
        val animation: AnimationConfig = AnimationConfig.defaults,
        val depth: DepthConfig = DepthConfig.defaults,
        val heartbeat: HeartbeatConfig = HeartbeatConfig.defaults,
        val replacement: ReplacementConfig = ReplacementConfig.defaults
)
