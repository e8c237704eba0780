/*
 * Converts duration values to and from ISO-8601 strings such as PT1H30M. Decoding parses the
 * string and wraps any parse failure with the offending text. Encoding writes the sign, then the
 * hours, minutes and seconds parts, choosing each by which components are nonzero.
 */
package unnamed;

public final class DurationSerializer implements PayloadSerializer {

    public static final DurationSerializer INSTANCE = new DurationSerializer();

    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.time.Duration", SerialKinds.STRING);

    @Override
    public Object deserialize(ValueDecoder decoder) {
        long j;
        int i = DurationValue.INIT;
        String s = decoder.decodeString();
        try {
            j = FetchHandler.parseIsoDuration(s);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(HashCombiner.concatStrings("Invalid ISO duration string format: '", s, "'."), e);
        }

        return new DurationValue(j);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        long rawValue = ((DurationValue) obj).rawValue;

        int i = DurationValue.INIT;
        StringBuilder builder = new StringBuilder();
        boolean hasMinutes = false;
        if (rawValue < 0) {
            builder.append('-');
        }

        builder.append("PT");

        long absolute;
        // The sign is written once before PT, so the components below are taken from the
        // magnitude.
        if (rawValue < 0) {
            absolute = DurationValue.negate(rawValue);
        }
        else {
            absolute = rawValue;
        }

        long hours = DurationValue.getPartInUnit(absolute, DurationScale.HOURS);
        // Minutes and seconds are reduced modulo 60 to their place on the clock. For an infinite
        // value both are 0.
        int minutes = !DurationValue.isInfinite(absolute) ? ((int) (DurationValue.getPartInUnit(absolute, DurationScale.MINUTES) % 60)) : 0;
        int seconds = !DurationValue.isInfinite(absolute) ? ((int) (DurationValue.getPartInUnit(absolute, DurationScale.SECONDS) % 60)) : 0;
        int nanos = DurationValue.getNanosPart(absolute);
        // Infinite values of either sign print this fixed hours count instead.
        if (DurationValue.isInfinite(rawValue)) {
            hours = 9999999999999L;
        }

        boolean hasHours = hours != 0;
        boolean hasSeconds = seconds != 0 || nanos != 0;
        // Minutes appear when nonzero, or when they sit between hours and seconds: hours 1,
        // minutes 0, seconds 5 gives PT1H0M5S.
        if (minutes != 0 || (hasSeconds && hasHours)) {
            hasMinutes = true;
        }

        // A negative value with hours 1, minutes 30 and seconds 0 encodes as -PT1H30M.
        if (hasHours) {
            builder.append(hours);
            builder.append('H');
        }

        if (hasMinutes) {
            builder.append(minutes);
            builder.append('M');
        }

        // Seconds also appear when nothing else was written, so a zero duration still has a
        // seconds part after PT.
        if (hasSeconds || (!hasHours && !hasMinutes)) {
            DurationValue.appendFraction(builder, seconds, nanos, 9, "S", true);
        }

        String text = builder.toString();
        encoder.encodeString(text);
    }

    @Override
    public SerialDescriptorType getDescriptor() {
        return DESCRIPTOR;
    }
}
