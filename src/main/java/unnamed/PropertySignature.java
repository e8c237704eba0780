/*
 * Builds a property signature string once in the constructor and returns it from y(). When bit 4
 * of proto.flags is set, the name and descriptor come straight from the string table through the
 * accessor's indexes. Otherwise a field name and descriptor are resolved, and a suffix may be
 * added. For a module-scoped property of a ClassOwner, the suffix is "$" plus the module name. For
 * a file-scoped property whose source is a FacadeSource with a facade name, it is "$" plus text
 * derived from the class name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PropertySignature extends ji2 {
    public final ItemNode descriptor;
    public final PropertyData nameResolver;
    public final SignatureInfo proto;
    public final StringTable strings;
    public final WebViewDelegate typeTable;
    public final String signature;

    public PropertySignature(ItemNode descriptor, PropertyData nameResolver, SignatureInfo proto, StringTable strings, WebViewDelegate typeTable) {
        super();
        // nameResolver, strings and typeTable must not be null; proto and descriptor are
        // dereferenced later as well.
        nameResolver.getClass();
        strings.getClass();
        typeTable.getClass();
        this.descriptor = descriptor;
        this.nameResolver = nameResolver;
        this.proto = proto;
        this.strings = strings;
        this.typeTable = typeTable;
        String signatureText;
        if ((proto.flags & 4) == 4) {
            // Example: if nameIndex maps to "getX" and descIndex maps to "()I", the signature is
            // "getX()I".
            signatureText = strings.getString(proto.accessor.nameIndex).concat(strings.getString(proto.accessor.descIndex));
        } else {
            LookupTable lookupTable = SignatureResolver.lookupTable;
            NameAndDesc fieldSignature = SignatureResolver.resolveField(nameResolver, strings, typeTable, true);
            if (fieldSignature == null) {
                ErrorReporter.reportMissing(descriptor, "No field signature for property: ");
                // If reportMissing returns, throw null raises NullPointerException, so
                // construction never completes without a field signature.
                throw null;
            }
            String fieldName = fieldSignature.name;
            String fieldDesc = fieldSignature.desc;
            StringBuilder builder = new StringBuilder().append(NameMapper.map(fieldName));
            ScrollableNode owner = descriptor.getContainer();
            owner.getClass();
            String suffix;
            if (Intrinsics.areEqual(descriptor.getVisibility(), VisibilityKinds.moduleScoped) && owner instanceof ClassOwner) {
                ClassData localProto = ((ClassOwner) owner).classData;
                ExtensionKey extension = Extensions.moduleName;
                extension.getClass();
                Number number = (Integer) AppContainer.getExtension(localProto, extension);
                // When the module-name extension is absent, the name falls back to "main".
                // Characters matched by specialChars are replaced with underscores before "$" is
                // prepended.
                String name = number != null ? strings.getString(number.intValue()) : "main";
                suffix = "$".concat(NamePatterns.specialChars.replace(name, "_"));
            } else if (Intrinsics.areEqual(descriptor.getVisibility(), VisibilityKinds.fileScoped) && owner instanceof ResultHolder) {
                SourceInfo target = ((PropertyNode) descriptor).source;
                if (target instanceof FacadeSource) {
                    FacadeSource holder = (FacadeSource) target;
                    if (holder.facadeName != null) {
                        String name = holder.className.asText();
                        name.getClass();
                        // Only the part of the class name after its last '/' is passed on, or the
                        // whole name when it contains no '/'.
                        suffix = "$" + AnnotationOwner.create(StringSearchKt.afterLast('/', name, name)).getText();
                    } else {
                        suffix = "";
                    }
                } else {
                    suffix = "";
                }
            } else {
                // Any other visibility or owner kind gets no suffix.
                suffix = "";
            }
            signatureText = FragmentEffectUtils.appendAll(builder, suffix, "()", fieldDesc);
        }
        signature = signatureText;
    }

    @Override
    public final String y() {
        return signature;
    }
}
