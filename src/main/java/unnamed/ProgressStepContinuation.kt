/*
 * Decay animations run on either offset from a velocity, with one shared decay spec.
 */
package unnamed

suspend fun ZoomPanController.animateOffsetX(velocity: Float) {
    this.offsetX.animateDecay(velocity, decaySpec)
}

suspend fun ZoomPanController.animateOffsetY(velocity: Float) {
    this.offsetY.animateDecay(velocity, decaySpec)
}
