package unnamed

/*
 * Written from AvatarSwitchParameterMeta (an avatar setting's on/off parameter, which the avatar setting screen's
 * updateSwitchParameter takes), in no file of the tree.
 */

/** An avatar setting parameter: the face guide group it belongs to. */
interface ParameterMeta {
    fun group(): FaceGuideType
}

/** The setter of an avatar switch parameter; the shrinker left no members in it, and nothing calls any. */
interface ValueSetter

/** An avatar setting's slider parameter (AvatarSliderParameter): the face guide group it belongs to. */
interface SliderMeta {
    val group: FaceGuideType
}
