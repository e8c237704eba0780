package unnamed;

public final class DeserializedClassDescriptor2 extends ResultWrapper {
    public final ClassProto proto;
    public final DeserializedClassDescriptor2 outerClass;
    public final ClassIdOwner typeDeserializer;
    public final ProtoClassKind kind;
    public final boolean isInner;

    public DeserializedClassDescriptor2(ClassProto classProto, ResolverContext resolverContext, WebViewDelegate webViewDelegate, TransitionDefaults transitionDefaults, DeserializedClassDescriptor2 deserializedClassDescriptor2) {
        super(resolverContext, webViewDelegate, transitionDefaults);
        // Both arguments are required; getClass throws NullPointerException on null.
        classProto.getClass();
        resolverContext.getClass();
        this.proto = classProto;
        this.outerClass = deserializedClassDescriptor2;
        this.typeDeserializer = NameResolverUtils.getClassId(resolverContext, classProto.classNameIndex);
        ProtoClassKind classKind = (ProtoClassKind) ProtoFlags.CLASS_KIND.get(classProto.flags);
        // When the flags carry no class kind, the descriptor falls back to CLASS.
        this.kind = classKind == null ? ProtoClassKind.CLASS : classKind;
        this.isInner = ProtoFlags.IS_INNER.get(classProto.flags);
    }

    @Override
    public ItemKey getMemberScope() {
        return this.typeDeserializer.memberScope();
    }
}
