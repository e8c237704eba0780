// Stand-in for dotLottie's StateMachineEventListener (com.lottiefiles.dotlottie.core.util, from
// dotlottie-android, which no registry serves): the state-machine events a listener is told.
package com.lottiefiles.dotlottie.core.util

interface StateMachineEventListener {
    fun onStart() {}
    fun onStop() {}
    fun onTransition(previousState: String, newState: String) {}
    fun onStateEntered(enteringState: String) {}
    fun onStateExit(leavingState: String) {}
    fun onCustomEvent(message: String) {}
    fun onError(message: String) {}
    fun onStringInputValueChange(inputName: String, oldValue: String, newValue: String) {}
    fun onNumericInputValueChange(inputName: String, oldValue: Float, newValue: Float) {}
    fun onBooleanInputValueChange(inputName: String, oldValue: Boolean, newValue: Boolean) {}
    fun onInputFired(inputName: String) {}
}
