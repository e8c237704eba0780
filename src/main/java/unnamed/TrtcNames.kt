// Other names the Kotlin callers give the TRTC repository (EglRendererState.java).
package unnamed

/** The broadcast activity's name. */
typealias TrtcRepository = EglRendererState

/** The radio producer's name (its trtcSendFrameListener). */
typealias TrtcFrameSender = EglRendererState
