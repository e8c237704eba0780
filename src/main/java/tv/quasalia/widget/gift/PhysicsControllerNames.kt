package tv.quasalia.widget.gift

/*
 * GiftLayerView's build names PhysicsController's members otherwise: its sprites are `particles`
 * (= gifts) and its step flag is `busy` (= isRunning: drawing and stepping the list exclude each other).
 */

val PhysicsController.particles: MutableList<GiftSprite>
    get() = gifts

var PhysicsController.busy: Boolean
    get() = isRunning
    set(value) {
        isRunning = value
    }
