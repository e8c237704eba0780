package unnamed;

public abstract class StateProviderKt {
    /**
     * Default states: loading first, then two slots sharing one ChatStateEmpty(false) instance.
     */
    public static final LoadStates defaultStyle;

    static {
        ChatStateEmpty chatStateEmpty = new ChatStateEmpty(false);
        defaultStyle = new LoadStates(ChatStateLoading.INSTANCE, chatStateEmpty, chatStateEmpty);
    }

    /**
     * Returns a CommentRepository for flowCollectable and attaches two CollectionCoroutine effects
     * to it.
     */
    public static final CommentRepository rememberTransition(FlowCollectable flowCollectable, Composer composer) {
        flowCollectable.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(388053246);
        composerImpl.Y(1046463091);
        boolean changed = composerImpl.f(flowCollectable);
        Object t = composerImpl.L();
        // A new repository is built only when flowCollectable changed or nothing is stored yet
        // (DEFAULT_POOL).
        if (changed || t == ComposeDefaults.DEFAULT_POOL) {
            t = new CommentRepository(flowCollectable);
            composerImpl.h0(t);
        }
        CommentRepository commentRepository = (CommentRepository) t;
        composerImpl.p(false);
        composerImpl.Y(1046463169);
        EffectKey effectKey = EffectKey.INSTANCE;
        // The non-short-circuit | makes both h calls run every time.
        boolean firstChanged = composerImpl.h(effectKey) | composerImpl.h(commentRepository);
        Object firstEffect = composerImpl.L();
        if (firstChanged || firstEffect == ComposeDefaults.DEFAULT_POOL) {
            firstEffect = new CollectionCoroutine(commentRepository, (Continuation2) null, 0);
            composerImpl.h0(firstEffect);
        }
        EffectBlock firstBlock = (EffectBlock) firstEffect;
        composerImpl.p(false);
        Constants2.i(composerImpl, firstBlock, commentRepository);
        composerImpl.Y(1046463438);
        boolean secondChanged = composerImpl.h(effectKey) | composerImpl.h(commentRepository);
        Object secondEffect = composerImpl.L();
        if (secondChanged || secondEffect == ComposeDefaults.DEFAULT_POOL) {
            // Mode 1 is a second effect, kept apart from the mode 0 effect above.
            secondEffect = new CollectionCoroutine(commentRepository, (Continuation2) null, 1);
            composerImpl.h0(secondEffect);
        }
        EffectBlock secondBlock = (EffectBlock) secondEffect;
        composerImpl.p(false);
        Constants2.i(composerImpl, secondBlock, commentRepository);
        composerImpl.p(false);
        return commentRepository;
    }
}
