/*
 * Immutable record of one device: architecture code, model, core count, RAM, disk space, simulator
 * flag, state code, manufacturer and model class. It has value equality, a matching hash and a
 * readable dump. equals and hashCode use all nine fields, so instances that agree on every field
 * behave as the same map key.
 */
package unnamed;

public final class DeviceInfo2 extends DeviceInfoBase {
    public final int arch;
    public final int cores;
    public final long diskSpace;
    public final String manufacturer;
    public final String model;
    public final String modelClass;
    public final long ram;
    public final boolean simulator;
    public final int state;

    public DeviceInfo2(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeviceInfoBase) {
            DeviceInfo2 deviceInfo2 = (DeviceInfo2) ((DeviceInfoBase) obj);
            // Every field must match. The String fields are dereferenced here and in hashCode, so
            // a null model, manufacturer or modelClass makes these methods throw a
            // NullPointerException.
            if (this.arch == deviceInfo2.arch && this.model.equals(deviceInfo2.model) && this.cores == deviceInfo2.cores && this.ram == deviceInfo2.ram && this.diskSpace == deviceInfo2.diskSpace && this.simulator == deviceInfo2.simulator && this.state == deviceInfo2.state && this.manufacturer.equals(deviceInfo2.manufacturer) && this.modelClass.equals(deviceInfo2.modelClass)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in declaration order: xor it into the running value, then multiply
        // by 1000003. Booleans contribute 1231 or 1237, and longs fold as value ^ (value >>> 32),
        // which matches Boolean.hashCode and Long.hashCode.
        int hashCode = (((this.arch ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.cores) * 1000003;
        long j = this.ram;
        long j2 = this.diskSpace;
        int result = (((((hashCode ^ (int) (j ^ j >>> 32)) * 1000003 ^ (int) (j2 ^ j2 >>> 32)) * 1000003 ^ (this.simulator ? 1231 : 1237)) * 1000003 ^ this.state) * 1000003 ^ this.manufacturer.hashCode()) * 1000003;
        // The last field is xored in without a trailing multiply, which closes the chain.
        return this.modelClass.hashCode() ^ result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Device{arch=");
        sb.append(this.arch);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", cores=");
        sb.append(this.cores);
        sb.append(", ram=");
        sb.append(this.ram);
        sb.append(", diskSpace=");
        sb.append(this.diskSpace);
        sb.append(", simulator=");
        sb.append(this.simulator);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", modelClass=");
        return ApiUrlBuilder.build(sb, this.modelClass, "}");
    }
}
