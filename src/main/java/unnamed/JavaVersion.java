/*
 * Finds the running Java major version once, at class load, from the java.version system property.
 * The string is split on dots and underscores, and a leading 1 is skipped so legacy 1.x forms give
 * x. If that parse fails, only the leading digits are parsed, and 6 is the fallback.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int majorVersion;

    private static int computeMajorVersion() {
        String propertyName = "java.version";
        String versionstr = System.getProperty(propertyName);
        int version = JavaVersion.getMajorJavaVersionFromString(versionstr);
        if (version == -1) {
            version = JavaVersion.getMajorJavaVersionFromString(JavaVersion.leadingDigits(versionstr));
        }
        // 6 is assumed when no version could be parsed
        return version != -1 ? version : 6;
    }

    static {
        majorVersion = JavaVersion.computeMajorVersion();
    }

    private static int getMajorJavaVersionFromString(String sdkVersion) {
        int success = -1;
        try {
            // For "1.8.0_292" the parts are 1, 8, 0 and 292, so the result is 8. For "17-ea" the
            // single part is not numeric, so -1 is returned.
            String[] splitString = sdkVersion.split("[._]");
            int firstVersion = Integer.parseInt(splitString[0]);
            if (firstVersion == 1 && splitString.length > 1) {
                firstVersion = Integer.parseInt(splitString[1]);
            }
            return firstVersion;
        }
        catch (NumberFormatException ignored) {
        }
        return success;
    }

    /**
     * Keeps the digits before the first non-digit, so "17-ea" gives "17". A string that starts
     * with a non-digit yields no digits, so the second parse also fails.
     */
    private static String leadingDigits(String sdkVersion) {
        StringBuilder parsedSequenceBuilder = new StringBuilder();

        for (int i = 0; i < sdkVersion.length(); i++) {
            char currentDigitChar = sdkVersion.charAt(i);
            if (!Character.isDigit(currentDigitChar)) {
                break;
            }
            parsedSequenceBuilder.append(currentDigitChar);
        }
        return parsedSequenceBuilder.toString();
    }
}
