/*
 * Turns rotation-vector sensor readings into a rotation matrix for the current display rotation
 * and passes it, with the device roll, to every listener. The first event fixes a reference
 * matrix, and every matrix, including the first, is multiplied by it. The same scratch arrays are
 * reused for every event, so a listener receives an array that the next event overwrites.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class RotationSensorListener implements SensorEventListener {
    public final Display display;
    public final RotationListener[] listeners;
    public final float[] rotationMatrix = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] referenceMatrix = new float[16];
    public final float[] orientation = new float[3];
    public boolean initialized;

    public RotationSensorListener(Display display, RotationListener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        int remapAxisX;
        int remapAxisY;
        float[] values = event.values;
        float[] rotationMatrix = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
        int rotation = this.display.getRotation();
        float[] remappedMatrix = this.remappedMatrix;
        // Rotation 0 needs no extra remap. Rotations 1 to 3 each pick a pair of SensorManager axis
        // constants, and any other value is reported and the event is dropped.
        if (rotation != 0) {
            if (rotation == 1) {
                remapAxisY = 129;
                remapAxisX = 2;
            } else if (rotation == 2) {
                remapAxisY = 130;
                remapAxisX = 129;
            } else if (rotation == 3) {
                remapAxisY = 1;
                remapAxisX = 130;
            } else {
                ErrorReporter.report();
                return;
            }
            // remapCoordinateSystem must not write into its input array, so the matrix is copied
            // aside first.
            System.arraycopy(rotationMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
            SensorManager.remapCoordinateSystem(remappedMatrix, remapAxisX, remapAxisY, rotationMatrix);
        }
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, remappedMatrix);
        float[] orientation = this.orientation;
        SensorManager.getOrientation(remappedMatrix, orientation);
        // getOrientation fills azimuth, pitch and roll in radians, and only the roll is passed on.
        float roll = orientation[2];
        Matrix.rotateM(rotationMatrix, 0, 90.0F, 1.0F, 0.0F, 0.0F);
        float[] referenceMatrix = this.referenceMatrix;
        if (!this.initialized) {
            TypedHolder3.buildRotation(referenceMatrix, rotationMatrix);
            this.initialized = true;
        }
        // The result of multiplyMM must not overlap its inputs, so the left-hand matrix is copied
        // into the spare array first.
        System.arraycopy(rotationMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        Matrix.multiplyMM(rotationMatrix, 0, remappedMatrix, 0, referenceMatrix, 0);
        // Every listener is notified.
        for (int index = 0; index < this.listeners.length; index++) {
            RotationListener listener = this.listeners[index];
            listener.onRotationChanged(rotationMatrix, roll);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
