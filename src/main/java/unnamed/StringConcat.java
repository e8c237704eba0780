package unnamed;

/** Joins strings in order (the shrunk string-concatenation helper the first commit's files call). */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
