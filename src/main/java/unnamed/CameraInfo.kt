package unnamed

/**
 * What the camera source reports on its cameraInfoLiveData: the sensor's orientation in degrees,
 * whether the camera is open, and whether it faces the user.
 */
data class CameraInfo(val sensorOrientation: Int, val isOpened: Boolean, val isFrontFacing: Boolean)
