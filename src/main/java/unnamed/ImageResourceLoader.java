package unnamed;

import android.opengl.GLES20;
import android.util.Log;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Merged static helper: the node updates that compiled layouts run after emitting a node
 * (androidx.compose.runtime.Updater, whose members Java cannot call by name) and painter
 * loading (androidx.compose.ui.res.painterResource). Only the members that callers use.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageResourceLoader {
    private ImageResourceLoader() {
    }

    /** A live archive's visibility label (LiveArchiveVisibilityViews), in the compiled restart's argument order. */
    public static void VisibilitySwitch(int changed, Composer composer, Function1 onClick, androidx.compose.ui.Modifier modifier, tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility visibility, boolean expanded) {
        LiveArchiveVisibilityViews.VisibilitySwitch(onClick, modifier, visibility, expanded, composer, changed & 1);
    }

    /** A live archive's visibility selector (LiveArchiveVisibilityViews), in the compiled restart's argument order. */
    public static void VisibilitySelector(int changed, Composer composer, Function1 onClick, androidx.compose.ui.Modifier modifier, tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility visibility, boolean expanded) {
        LiveArchiveVisibilityViews.VisibilitySelector(onClick, modifier, visibility, expanded, composer, changed & 1);
    }

    /** Updater.set: applies block to the node when inserting or when value changed. */
    public static void set(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.set for an int, such as the composite key hash. */
    public static void set(Composer composer, int value, Function2 block) {
        set(composer, block, Integer.valueOf(value));
    }

    /** Updater.reconcile: runs block on the node on every pass. */
    public static void reconcile(Composer composer, Function1 block) {
        Function2<Object, Unit, Unit> onNode = (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        };
        composer.apply(Unit.INSTANCE, onNode);
    }

    /** Updater.set under the name FanclubChatController uses (via Updaters). */
    public static void setNodeProperty(Composer composer, Function2 block, Object value) {
        set(composer, block, value);
    }

    /** Updater.reconcile under the name FanclubChatController uses (via Updaters). */
    public static void applyUpdater(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void U(Composer composer, Function2 block, Object value) {
        set(composer, block, value);
    }

    public static void setNodeValue(Composer composer, Function2 block, Object value) {
        set(composer, block, value);
    }

    public static void update(Composer composer, Function2 block, Object value) {
        set(composer, block, value);
    }

    public static void updateNode(Composer composer, Function2 block, Object value) {
        set(composer, block, value);
    }

    public static void updateValue(Composer composer, Function2 block, Object value) {
        set(composer, block, value);
    }

    public static void D(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void setCompositeKeyHash(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void setHash(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void setKey(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void setKeyHash(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void setNodeInt(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void setNodeKeyHash(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void updateHash(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void updateInt(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void updateKeyHash(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void R(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void apply(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyAttach(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyCallback(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyReuse(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyUpdate(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void init(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void reapply(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void runNodeCallback(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void setFlag(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void setNodeUnit(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void updateBlock(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void setIfChanged(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    public static void runHashApplier(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void runSetter(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void runCheck(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyDefault(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyInit(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyInitializer(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void runHook(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void applyHook(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void initNode(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static void setCompositeHash(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    /** Sets the composite key hash on the node, then runs the node block. */
    public static void updateKeyHashAndInit(int value, Composer composer, Function2 block, Composer composer2, Function1 onNode) {
        set(composer, value, block);
        reconcile(composer2, onNode);
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return painterResource(id, composer, changed);
    }

    /** painterResource(id): the drawable resource as a Painter. */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter P(int id, Composer composer, int changed) {
        return painterResource(id, composer, changed);
    }

    public static Painter loadPainter(int id, Composer composer, int changed) {
        return painterResource(id, composer, changed);
    }

    public static Painter painterRes(int id, Composer composer, int changed) {
        return painterResource(id, composer, changed);
    }

    public static Painter load(int id, Composer composer, int changed) {
        return painterResource(id, composer, changed);
    }

    /** Updater.set(int, block) under AppUtils.bindWithCallbacks' name: the composite key hash. */
    public static void applyKeyed(Composer composer, int value, Function2 block) {
        set(composer, value, block);
    }

    /** Updater.reconcile under AppUtils.bindWithCallbacks' name. */
    public static void applyCallbacks(Composer composer, Function1 block) {
        reconcile(composer, block);
    }
    /**
     * GL: compiles the vertex and fragment shaders and links them into a program. Returns the
     * program id, or 0 when a shader does not compile or the program does not link (logged).
     */
    public static int createProgram(String vertexShader, String fragmentShader) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (status[0] == 0) {
            Log.e("GlProgram", "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e("GlProgram", "shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** The activity a view is shown in: its context, unwrapped; null when it has none. */
    public static androidx.activity.ComponentActivity findHostActivity(android.view.View view) {
        android.content.Context context = view.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof androidx.activity.ComponentActivity) {
                return (androidx.activity.ComponentActivity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A card's close button (ic_close at size dp inside padding) that runs onClick; mask bit 16 leaves the colour at its default. */
    public static void f(kotlin.jvm.functions.Function0 onClick, float size, androidx.compose.foundation.layout.PaddingValues padding,
                         androidx.compose.ui.Modifier modifier, long color, androidx.compose.runtime.Composer composer, int changed, int mask) {
        ScreenContentNamesKt.closeButton(onClick, size, padding, modifier, color, composer);
    }

    /** The live archive panel's close icon that runs onClick; mask bit 4 leaves the colour at its default. */
    public static void clickableIcon(int changed, int mask, long color, androidx.compose.runtime.Composer composer,
                                     kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier) {
        ScreenContentNamesKt.closeButton(onClick, 24.0f, AwardedEventComposeNamesKt.zi9(0.0f, 0.0f, 0.0f, 0.0f), modifier, color, composer);
    }

    /** DispatchLambda4 kind 25: a row of images, in the compiled restart's argument order. */
    public static void ImageRow(int changed, Composer composer, androidx.compose.ui.Modifier modifier, java.util.List images) {
        DispatchLambda4Names.ImageRow(modifier, images, composer, changed & 1);
    }
}
