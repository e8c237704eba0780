package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Renders a MessageBase as indented text by reflecting over its getters; fields come out sorted by
 * getter name because they are collected in a TreeMap.
 */
public abstract class TextFormatPrinter {
    /**
     * One shared run of 80 spaces, so indenting never allocates; deeper indents are copied in
     * several chunks.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends i spaces in chunks of at most 80, e.g. i = 170 appends 80, 80, then 10; zero or
     * negative appends nothing.
     */
    public static void appendIndent(int i, final StringBuilder sb) {
        while (i > 0) {
            final int min = Math.min(80, i);
            sb.append(TextFormatPrinter.SPACES, 0, min);
            i -= min;
        }
    }

    /**
     * Lists and maps are flattened: every element is printed as a repeated field under the same
     * name, so an empty list or map prints nothing at all.
     */
    public static void appendField(final StringBuilder sb, final int n, String s, final Object o) {
        if (o instanceof List) {
            for (final Object next : (List<?>) o) {
                appendField(sb, n, s, next);
            }
        }
        else if (o instanceof Map) {
            final Set set = ((Map)o).entrySet();
            final Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                appendField(sb, n, s, iterator.next());
            }
        }
        else {
            sb.append('\n');
            appendIndent(n, sb);
            // Turns "fooBarBaz" into "foo_bar_baz". The first letter gets no underscore, and
            // numeric names from unknown fields pass through unchanged. An empty name is skipped
            // here because charAt(0) would throw.
            if (!s.isEmpty()) {
                // camelCase field name to snake_case
                final StringBuilder sb2 = new StringBuilder();
                final int n2 = 1;
                sb2.append(Character.toLowerCase(s.charAt(0)));
                final int length = s.length();
                int n3 = n2;
                while (n3 < length) {
                    final char char1 = s.charAt(n3);
                    if (Character.isUpperCase(char1)) {
                        sb2.append("_");
                    }
                    sb2.append(Character.toLowerCase(char1));
                    ++n3;
                }
                s = sb2.toString();
            }
            sb.append(s);
            // Strings are encoded as UTF-8 first so they are escaped exactly like byte strings.
            if (o instanceof String) {
                sb.append(": \"");
                final LiteralByteString empty = ByteString.EMPTY;
                sb.append(UnverifiedSadParams.escapeBytes(new LiteralByteString(((String)o).getBytes(ByteUtils.UTF_8))));
                sb.append('\"');
            }
            else if (o instanceof ByteString) {
                sb.append(": \"");
                sb.append(UnverifiedSadParams.escapeBytes((ByteString)o));
                sb.append('\"');
            }
            else if (o instanceof MessageBase) {
                // Nested messages open a brace and indent their fields two more spaces; the
                // closing brace goes back to the outer indent.
                sb.append(" {");
                appendMessage((MessageBase)o, sb, n + 2);
                sb.append("\n");
                appendIndent(n, sb);
                sb.append("}");
            }
            else if (o instanceof Map.Entry) {
                // Map entries print as a nested block with "key" and "value" fields.
                sb.append(" {");
                final Map.Entry entry = (Map.Entry)o;
                final int n4 = n + 2;
                appendField(sb, n4, "key", entry.getKey());
                appendField(sb, n4, "value", entry.getValue());
                sb.append("\n");
                appendIndent(n, sb);
                sb.append("}");
            }
            else {
                // Anything else, including numbers, booleans, enums and null, is printed through
                // its toString form.
                sb.append(": ");
                sb.append(o);
            }
        }
    }

    public static void appendMessage(final MessageBase messageBase, final StringBuilder sb, final int n) {
        final HashSet<String> set = new HashSet<String>();
        final HashMap<String, Method> hashMap = new HashMap<String, Method>();
        final TreeMap<String, Method> treeMap = new TreeMap<String, Method>();
        final Method[] declaredMethods = messageBase.getClass().getDeclaredMethods();
        // Setters count whatever their visibility, but has- and get-methods must be public and
        // take no arguments. Names shorter than three characters are skipped so substring(3) below
        // cannot fail.
        for (int length = declaredMethods.length, i = 0; i < length; ++i) {
            final Method method = declaredMethods[i];
            if (!Modifier.isStatic(method.getModifiers())) {
                if (method.getName().length() < 3) {
                    continue;
                }
                if (method.getName().startsWith("set")) {
                    set.add(method.getName());
                }
                else {
                    if (!Modifier.isPublic(method.getModifiers())) {
                        continue;
                    }
                    if (method.getParameterTypes().length != 0) {
                        continue;
                    }
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    }
                    else {
                        if (!method.getName().startsWith("get")) {
                            continue;
                        }
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (final Map.Entry<String, Method> entry : treeMap.entrySet()) {
            final String substring = entry.getKey().substring(3);
            // A getter ending in "List" (but not "OrBuilderList" or just "List") that returns a
            // List, or one ending in "Map" (not just "Map") that returns a public, non-deprecated
            // Map, is printed directly without needing a setter or has-method. Anything else falls
            // through to the scalar checks.
            if (!substring.endsWith("List") || substring.endsWith("OrBuilderList") || substring.equals("List")) {
                if (substring.endsWith("Map")) {
                    if (!substring.equals("Map")) {
                        final Method method2 = entry.getValue();
                        if (method2 != null && method2.getReturnType().equals(Map.class) && !method2.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method2.getModifiers())) {
                            appendField(sb, n, TimelineParams.toFieldName(3, 0, substring), MessageBase.invokeGetter(method2, messageBase));
                            continue;
                        }
                    }
                }
            }
            else {
                final Method method3 = entry.getValue();
                if (method3 != null && method3.getReturnType().equals(List.class)) {
                    appendField(sb, n, TimelineParams.toFieldName(4, 0, substring), MessageBase.invokeGetter(method3, messageBase));
                    continue;
                }
            }
            // A scalar getter is printed only when a matching setter exists.
            if (!set.contains("set" + substring)) {
                continue;
            }
            // "getXBytes" is skipped when "getX" also exists, so a string field is not printed
            // twice.
            if (substring.endsWith("Bytes") && treeMap.containsKey("get" + substring.substring(0, substring.length() - 5))) {
                continue;
            }
            final Method method4 = entry.getValue();
            final Method method5 = hashMap.get("has" + substring);
            if (method4 == null) {
                continue;
            }
            final Object invokeGetter = MessageBase.invokeGetter(method4, messageBase);
            boolean b2;
            if (method5 == null) {
                // without a has-method, a field is printed only when it differs from its default
                boolean isDefault;
                if (invokeGetter instanceof Boolean) {
                    isDefault = !(Boolean) invokeGetter;
                }
                else if (invokeGetter instanceof Integer) {
                    isDefault = (Integer) invokeGetter == 0;
                }
                else if (invokeGetter instanceof Float) {
                    isDefault = Float.floatToRawIntBits((Float) invokeGetter) == 0;
                }
                else if (invokeGetter instanceof Double) {
                    isDefault = Double.doubleToRawLongBits((Double) invokeGetter) == 0L;
                }
                else if (invokeGetter instanceof String) {
                    isDefault = invokeGetter.equals("");
                }
                else if (invokeGetter instanceof ByteString) {
                    isDefault = invokeGetter.equals(ByteString.EMPTY);
                }
                else if (invokeGetter instanceof ExtensionHolder
                        ? invokeGetter != (MessageBase) ((MessageBase) invokeGetter).dynamicMethod(6)
                        : !(invokeGetter instanceof Enum) || ((Enum<?>) invokeGetter).ordinal() != 0) {
                    isDefault = false;
                }
                else {
                    isDefault = true;
                }
                b2 = !isDefault;
            }
            else {
                // The has-method decides presence and must return a non-null Boolean, or the cast
                // or unboxing throws.
                b2 = (Boolean) MessageBase.invokeGetter(method5, messageBase);
            }
            if (b2) {
                appendField(sb, n, substring, invokeGetter);
            }
        }
        final UnknownFieldSet unknownFieldSet = messageBase.unknownFields;
        if (unknownFieldSet != null) {
            for (int count = unknownFieldSet.count, j = 0; j < count; ++j) {
                // Unknown fields use the tag shifted right by three as the name, e.g. tag 18
                // prints as field 2.
                appendField(sb, n, String.valueOf(unknownFieldSet.tags[j] >>> 3), unknownFieldSet.values[j]);
            }
        }
    }
}
