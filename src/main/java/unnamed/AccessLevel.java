/*
 * A VisibilityBase value, with one shared PUBLIC constant built from "public" and true.
 */
package unnamed;

    public final class AccessLevel extends VisibilityBase {
        public static final AccessLevel PUBLIC = new AccessLevel("public", true);

        public AccessLevel(String str, boolean isEnum) {
            super(str, isEnum);
        }
    }
