package unnamed;

/**
 * Immutable latitude/longitude pair that rejects out-of-range values at construction and compares
 * by exact float equality.
 */
public final class GeoPoint implements MetadataEntry {
    public final float latitude;
    public final float longitude;

    public GeoPoint(float latitude, float longitude) {
        // The bounds are inclusive, so 90 and -180 are accepted. NaN fails every comparison, so it
        // is rejected.
        FanclubChatController.checkArgument(latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f, "Invalid latitude or longitude");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GeoPoint.class != obj.getClass()) {
            return false;
        }
        GeoPoint geoPoint = (GeoPoint) obj;
        return this.latitude == geoPoint.latitude && this.longitude == geoPoint.longitude;
    }

    @Override
    public final int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, so both zeros hash the same, which agrees with equals
        // where -0.0f == 0.0f. The result is (527 + hash(latitude)) * 31 + hash(longitude).
        return Float.valueOf(this.longitude + 0.0f).hashCode() + ((Float.valueOf(this.latitude + 0.0f).hashCode() + 527) * 31);
    }

    @Override
    public final String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }
}
