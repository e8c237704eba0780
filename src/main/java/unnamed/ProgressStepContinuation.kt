package unnamed

/**
 * Both axes decay with the same decaySpec; only the animated offset differs.
 */
suspend fun ZoomPanController.animateOffsetX(velocity: Float) {
    AnimationRunner.animateDecay(this.offsetX, velocity, decaySpec)
}

suspend fun ZoomPanController.animateOffsetY(velocity: Float) {
    AnimationRunner.animateDecay(this.offsetY, velocity, decaySpec)
}
