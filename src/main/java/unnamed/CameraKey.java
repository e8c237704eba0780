/*
 * Immutable key that pairs a lifecycle owner with a camera id. Both parts must be equal for two
 * keys to be equal, and both feed the hash.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class CameraKey {

    public final LifecycleOwner lifecycleOwner;
    public final CameraId cameraId;

    public CameraKey(LifecycleOwner lifecycleOwner, CameraId cameraId) {
        // Each null check runs before its field is assigned. The throw null after the helper call
        // is reached only if the helper returns.
        if (lifecycleOwner == null) {
            Dispatcher.throwNullPointer("Null lifecycleOwner");
            throw null;
        }
        this.lifecycleOwner = lifecycleOwner;
        if (cameraId == null) {
            Dispatcher.throwNullPointer("Null cameraId");
            throw null;
        }
        this.cameraId = cameraId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraKey)) {
            return false;
        }
        CameraKey other = (CameraKey) obj;
        if (this.lifecycleOwner.equals(other.lifecycleOwner) && this.cameraId.equals(other.cameraId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the owner hash with xor and a multiply by 1000003, then xors in the camera id
        // hash, so keys with equal parts always hash alike.
        return this.cameraId.hashCode() ^ ((this.lifecycleOwner.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "Key{lifecycleOwner=" + this.lifecycleOwner + ", cameraId=" + this.cameraId + "}";
    }
}
