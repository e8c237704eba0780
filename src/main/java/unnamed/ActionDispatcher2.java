/*
 * Implements a single-argument Kotlin function whose behaviour is fixed at construction by an
 * integer id and an untyped receiver, so one class can serve as many unrelated callbacks. Each
 * call to invoke switches on the id, casts the receiver and the argument to the types that branch
 * expects, and either performs a side effect and returns Unit or returns a computed value such as
 * a string, a Pair, a boxed long or a draw result. The branches share no state with each other;
 * state lives only in each receiver. Any Throwable raised inside a branch is rethrown unchanged
 * through a generic helper, so checked exceptions escape without a throws clause.
 */
package unnamed;
import kotlin.Pair;

import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.appset.AppSetIdInfo;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import tv.quasalia.App;
import tv.quasalia.android.BoardCommentActivity;
import tv.quasalia.android.CrossSearchResultActivity;
import tv.quasalia.android.directmessage.DirectMessageActivity;
import tv.quasalia.android.event.EventUserRankingFragment;
import tv.quasalia.media.facesetting.BeautyFilter;
import tv.quasalia.media.facesetting.ColorFilter;
import tv.quasalia.service.data.BoardComment;
import tv.quasalia.service.data.User;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.ColorFilterSelectorView;
import tv.quasalia.widget.EffectCategorySelectorRecycleView;
import tv.quasalia.widget.FaceBeautySelectorRecyclerView;
import tv.quasalia.widget.QuasaliaWebView;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.reflect.KProperty;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.unit.Density;

/* Single-argument callback whose behaviour is selected by id. */
public final class ActionDispatcher2 implements Function1 {
    /**
     * Selects the branch in invoke; ids 0 through 28 have their own cases, and any other value
     * falls through to the face-beauty default branch.
     */
    public final int id;
    /**
     * Its runtime type must match what the branch for id expects, otherwise the cast at the start
     * of that branch throws ClassCastException.
     */
    public final Object receiver;

    /**
     * Fixes id to 24, so every command passed to invoke is formatted and compared against this
     * command.
     */
    public ActionDispatcher2(ql3 command, EditSession session) {
        this.id = 24;
        this.receiver = command;
    }

    /**
     * The caller is responsible for pairing each id with a receiver of the matching type.
     */
    public ActionDispatcher2(Object obj, int i) {
        this.id = i;
        this.receiver = obj;
    }

    /**
     * Each branch casts obj itself, so passing an argument of the wrong type fails only when that
     * branch runs.
     */
    @Override
    public final Object invoke(Object obj) {
        // Wrapping every branch means a checked exception, such as a JSONException from case 10,
        // reaches rethrowUnchecked instead of needing a throws clause.
        try {
            int kind = id;
            // Read and written only by case 17; it starts false on every call.
            boolean matched = false;
            switch (kind) {
                case 0:
                    // Printing a placeholder when the element is the collection itself keeps a
                    // self-containing collection from recursing forever while building its string.
                    return obj == (CollectionBox) this.receiver ? "(this Collection)" : String.valueOf(obj);
                case 1:
                    {
                        ItemEventHandler handler = (ItemEventHandler) this.receiver;
                        ItemEvent event = (ItemEvent) obj;
                        // Hands the event on together with the first element of the handler's own
                        // items list.
                        handler.accept(event, (String) CollectionUtils.firstOf(handler.items));
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        MapBox map = (MapBox) this.receiver;
                        Map.Entry entry = (Map.Entry) obj;
                        StringBuilder sb = new StringBuilder();
                        Object key = entry.getKey();
                        // Produces "key=value"; for example, an entry with key "a" and value 1
                        // gives "a=1", and either side that is the map itself prints "(this Map)"
                        // instead of recursing.
                        StringBuilder keyPart = sb.append(key == map ? "(this Map)" : String.valueOf(key))
                                .append('=');
                        Object value = entry.getValue();
                        return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                    }
                case 3:
                    {
                        FooterRangeFactory factory = (FooterRangeFactory) this.receiver;
                        FooterHolder holder = (FooterHolder) obj;
                        // Reads currentBonus at call time, so each holder is paired with whatever
                        // bonus the factory holds when invoked.
                        return new Pair(holder, factory.currentBonus);
                    }
                case 4:
                    {
                        LocalReaderNode node = (LocalReaderNode) this.receiver;
                        CallbackPayload payload = (CallbackPayload) obj;
                        // The second argument is whatever BitmapUtils2.readLocal returns for this
                        // node together with the local-context composition local.
                        node.callback.invoke(payload, BitmapUtils2.readLocal(node, AndroidCompositionLocals_androidKt.getLocalContext()));
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        // Publishes a cursor-handle entry in the semantics tree, using the state's
                        // current anchor so each recomposition sees the latest position.
                        CursorHandleState state = (CursorHandleState) this.receiver;
                        ((SemanticsPropertyReceiver) obj).set(SelectionHandleKeys.HANDLE_INFO,
                                new HandleInfo(HandleKind.Cursor, state.getAnchor(), HandleAnchor.Middle, true));
                        return Unit.INSTANCE;
                    }
                case 6:
                    {
                        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.receiver;
                        View view = (FragmentContainerView) obj;
                        Fragment fragment;
                        // A null manager is treated the same as an empty container: nothing is
                        // removed.
                        if (fragmentManager != null) {
                            fragment = fragmentManager.findFragmentById(view.getId());
                        } else {
                            fragment = null;
                        }
                        // Removal is skipped once state is saved, because committing a transaction
                        // after that throws IllegalStateException in the fragment library.
                        if (fragment != null && !fragmentManager.isStateSaved()) {
                            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.remove(fragment);
                            // commitNow runs the removal synchronously, so the fragment is gone
                            // before this branch returns.
                            transaction.commitNow();
                        }
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        App app = (App) this.receiver;
                        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
                        App instance = App.instance;
                        // The assignment inside the call both stores the id on the app and yields
                        // it for the log line.
                        AppLogger.log(StringJoin.concat("AppSetId: ", app.appSetId = appSetIdInfo.getId()));
                        return Unit.INSTANCE;
                    }
                case 8:
                    // Wraps the receiver in a command request with kind 6; the argument plays no
                    // part.
                    return new CommandRequest(this.receiver, 6);
                case 9:
                    // Same as the branch above but with kind 7.
                    return new CommandRequest(this.receiver, 7);
                case 10:
                    {
                        UserPageLoader loader = (UserPageLoader) this.receiver;
                        JSONObject object = (JSONObject) obj;
                        // A null response leaves every field untouched, including the loading
                        // flags.
                        if (object != null) {
                            MutableLiveData loading = loader.loading;
                            ArrayList users = loader.users;
                            Boolean notLoading = Boolean.FALSE;
                            // Both loading and refreshing are cleared before parsing, so the
                            // spinners stop even if the parse below throws.
                            loading.setValue(notLoading);
                            loader.refreshing.setValue(notLoading);
                            // getBoolean throws JSONException when the key is absent; the outer
                            // catch rethrows it unchecked.
                            loader.isLastPage = object.getBoolean("is_last_page");
                            ArrayList<User> list = User.Companion.toUsers(object.optJSONArray("users"));
                            User user = (User) CollectionUtils.lastOrNull(list);
                            // An empty page leaves lastUserId at its previous value, so the paging
                            // cursor does not move.
                            if (user != null) {
                                loader.lastUserId = user.id;
                            }
                            // Pages accumulate: users keeps every page so far, and the adapter
                            // always receives the whole list, not only the new page.
                            users.addAll(list);
                            loader.adapter.setData(users, notLoading, loader.isLastPage);
                            // Emptiness reflects the accumulated list, so a later empty page does
                            // not mark a populated screen as empty.
                            loader.empty.setValue(users.isEmpty());
                        }
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        BoardCommentActivity activity = (BoardCommentActivity) this.receiver;
                        BoardCommentCompanion companion = BoardCommentActivity.Companion;
                        // Shows a fixed string resource as a toast; the argument is not read.
                        ViewUtilsKt.showNormalToast(activity, 2131953286, 1);
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        FailureListener listener = (FailureListener) this.receiver;
                        ApiResponse response = (ApiResponse) obj;
                        // The listener and the error reporter both receive the same error, or null
                        // when the response itself is null.
                        listener.onFailure(response != null ? response.error : null);
                        AppLogger.reportError(response != null ? response.error : null, null);
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        CommentIdSelector selector = (CommentIdSelector) this.receiver;
                        BoardComment comment = (BoardComment) obj;
                        CommentIdSelectorCompanion companion = CommentIdSelector.Companion;
                        long commentId;
                        Long selectedId;
                        // Mode 0 selects the comment's ucid and any other mode selects its ocid;
                        // for example, mode 0 with ucid 42 returns 42, while mode 1 returns the
                        // ocid.
                        if (((Number) selector.mode.getValue(selector, CommentIdSelector.$$delegatedProperties[0])).intValue() == 0) {
                            if (comment == null) {
                                selectedId = null;
                            } else {
                                commentId = comment.ucid;
                                selectedId = commentId;
                            }
                        } else if (comment == null) {
                            selectedId = null;
                        } else {
                            commentId = comment.ocid;
                            selectedId = commentId;
                        }
                        // A null comment yields 0 rather than null, so callers always receive a
                        // long.
                        return selectedId != null ? selectedId.longValue() : 0L;
                    }
                case 14:
                    {
                        OutlineDrawNode node = (OutlineDrawNode) this.receiver;
                        CachedDrawScope scope = (CachedDrawScope) obj;
                        // Draws a border of node.width (a dp value) around the node's shape,
                        // caching bitmaps and paths in node.cache between draws.
                        float width = node.width;
                        DrawOutcome result;
                        // A negative pixel width or an empty size skips the outline and returns a
                        // plain draw action instead.
                        if (scope.getDensity() * width >= 0.0F && SizeMath.minDimension(scope.params.getSize()) > 0.0F) {
                            float strokePx;
                            // A width of exactly zero still draws a one-pixel hairline.
                            if (DpCompare.equal(node.width, 0.0F)) {
                                strokePx = 1.0F;
                            } else {
                                float currentWidth = node.width;
                                // Rounds up to whole pixels; for example, a width of 1.5 at
                                // density 2 gives 3 px.
                                strokePx = (float) Math.ceil(scope.getDensity() * currentWidth);
                            }
                            // Caps the stroke at half the smaller side, rounded up; for a 100 x 40
                            // size and a 30 px stroke this gives min(30, 20) = 20.
                            float strokeWidth = Math.min(strokePx, (float) Math.ceil(SizeMath.minDimension(scope.params.getSize()) / 2.0F));
                            float halfStroke = strokeWidth / 2.0F;
                            // A stroke centred on the border must sit half its width inside the
                            // edges, hence the offset of half the stroke on both axes.
                            long halfBits = Float.floatToRawIntBits(halfStroke);
                            // Packed offset of (halfStroke, halfStroke)
                            long topLeft = Float.floatToRawIntBits(halfStroke) & 0xffffffffL | halfBits << 32;
                            // Width sits in the high 32 bits of the packed size and height in the
                            // low 32 bits.
                            float insetWidth = Float.intBitsToFloat((int) (scope.params.getSize() >> 32)) - strokeWidth;
                            float insetHeight = Float.intBitsToFloat((int) (scope.params.getSize() & 0xffffffffL)) - strokeWidth;
                            // For a 100 x 40 size and a 4 px stroke this packs 96 x 36, drawn from
                            // the (2, 2) offset above.
                            long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32
                                    | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                            float doubleStroke = strokeWidth * 2.0F;
                            boolean fillsShape;
                            // True only when the stroke covers the whole shape; with a smaller
                            // side of 41 the stroke caps at ceil(20.5) = 21, and 42 > 41, so the
                            // shape is filled instead of stroked.
                            if (doubleStroke > SizeMath.minDimension(scope.params.getSize())) {
                                fillsShape = true;
                            } else {
                                fillsShape = false;
                            }
                            // Recreated on every draw from the current size, layout direction and
                            // density.
                            ShapeOutline outline = node.shape.createOutline(scope.params.getSize(), scope.params.getLayoutDirection(), scope);
                            if (outline instanceof GenericShapeOutline) {
                                Brush brush = node.brush;
                                GenericShapeOutline genericOutline = (GenericShapeOutline) outline;
                                Path outlinePath = genericOutline.path;
                                // When the stroke would cover the shape, the outline path is
                                // simply filled.
                                if (fillsShape) {
                                    result = scope.onDraw(new PathDrawAction(genericOutline, brush, 16));
                                } else {
                                    int configType;
                                    TintFilter tint;
                                    // A solid brush renders the mask in config 1 and recolours it
                                    // later with the brush colour at full alpha; any other brush
                                    // uses config 0 with no tint.
                                    if (brush instanceof SolidFill) {
                                        long tintColor = ColorValues.withAlpha(1.0F, ((SolidFill) brush).color);
                                        tint = new TintFilter(tintColor, 5);
                                        configType = 1;
                                    } else {
                                        configType = 0;
                                        tint = null;
                                    }
                                    Rect bounds = outlinePath.getBounds();
                                    float top = bounds.getTop();
                                    float left = bounds.getLeft();
                                    // The cache is created lazily and kept on the node, so later
                                    // draws reuse its path, bitmap, canvas and drawer.
                                    if (node.cache == null) {
                                        node.cache = new OutlineCache();
                                    }
                                    OutlineCache cache = node.cache;
                                    Path path = cache.path;
                                    if (path == null) {
                                        path = Paths.create();
                                        cache.path = path;
                                    }
                                    // Rebuilds the shared path as the bounds rectangle combined
                                    // with the outline using operation 0.
                                    path.reset();
                                    path.addRect(bounds, Path.Direction.CounterClockwise);
                                    path.combine(path, outlinePath, 0);
                                    // Filled in with the finished image only after drawing, then
                                    // handed to the cached image draw.
                                    RefHolder imageHolder = new RefHolder();
                                    int imageWidth = (int) (float) Math.ceil(bounds.getRight() - left);
                                    // Rounds both sides up and packs width high and height low;
                                    // bounds 10.2 wide and 5.5 tall give 11 x 6.
                                    long imageSize = (int) (float) Math.ceil(bounds.getBottom() - top) & 0xffffffffL | (long) imageWidth << 32;
                                    OutlineCache imageCache = node.cache;
                                    BitmapImage image = imageCache.bitmap;
                                    BitmapCanvas canvas = imageCache.canvas;
                                    ImageConfig currentConfig;
                                    if (image != null) {
                                        int configValue = image.config();
                                        currentConfig = new ImageConfig(configValue);
                                    } else {
                                        currentConfig = null;
                                    }
                                    int configMatches;
                                    // An existing image whose config value is 0 counts as matching
                                    // whatever config is wanted; otherwise it matches only when
                                    // its config equals configType, and no image never matches.
                                    if (currentConfig == null || currentConfig.value != 0) {
                                        ImageConfig existingConfig;
                                        if (image != null) {
                                            int configValue = image.config();
                                            existingConfig = new ImageConfig(configValue);
                                        } else {
                                            existingConfig = null;
                                        }
                                        if (existingConfig == null || configType != existingConfig.value) {
                                            configMatches = 0;
                                        } else {
                                            configMatches = 1;
                                        }
                                    } else {
                                        configMatches = 1;
                                    }
                                    // Reuse the cached bitmap when it is large enough and of a matching config
                                    reuse: {
                                        // The bitmap is replaced when the config differs or the
                                        // bounds size is larger in either direction; a smaller size
                                        // keeps the old bitmap.
                                        if (image != null && canvas != null) {
                                            float requiredWidth = (float) (int) (imageSize >> 32);
                                            Bitmap bitmap = image.bitmap;
                                            if (!(requiredWidth > bitmap.getWidth())
                                                    && !((float) (int) (imageSize & 0xffffffffL)
                                                    > bitmap.getHeight()) && configMatches != 0) {
                                                break reuse;
                                            }
                                        }
                                        // The bitmap is sized exactly to imageSize, and a fresh
                                        // canvas is made for it so the cached bitmap and canvas
                                        // always belong together.
                                        image = ImageBitmaps.create((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), configType);
                                        imageCache.bitmap = image;
                                        canvas = Canvases.forImage(image);
                                        imageCache.canvas = canvas;
                                    }
                                    CanvasDrawer drawer = imageCache.drawScope;
                                    // The drawer is created once per cache and reused on later
                                    // draws.
                                    if (drawer == null) {
                                        drawer = new CanvasDrawer();
                                        imageCache.drawScope = drawer;
                                    }
                                    DrawingContext context = drawer.context;
                                    DrawParams drawParams = drawer.params;
                                    long drawSize = SizeConvert.toSize(imageSize);
                                    Direction layoutDirection = scope.params.getLayoutDirection();
                                    DrawSurface surface = drawer;
                                    // The drawer's density, direction, canvas and size are saved
                                    // here and written back after drawing, so it is left as it was
                                    // found.
                                    Density previousDensity = drawParams.density;
                                    Direction previousDirection = drawParams.direction;
                                    CanvasTarget previousCanvas = drawParams.canvas;
                                    long previousSize = drawParams.size;
                                    drawParams.density = scope;
                                    drawParams.direction = layoutDirection;
                                    drawParams.canvas = canvas;
                                    drawParams.size = drawSize;
                                    canvas.save();
                                    // Clears the whole image area first, because a reused bitmap
                                    // still holds the previous frame.
                                    DrawSurface.drawRect(surface, ColorValues.BASE, 0L, drawSize, 0.0F, null, 58);
                                    float offsetX = -left;
                                    float offsetY = -top;
                                    ((TransformOps) context.transform).translate(offsetX, offsetY);
                                    try {
                                        // Strokes the outline at twice the stroke width; as the
                                        // stroke is centred on the path, its inner half is
                                        // strokeWidth wide.
                                        DrawSurface.drawPath(surface, genericOutline.path, brush, 0.0F, new StrokeStyle(0, 0, doubleStroke, 0.0F, 30), 52);
                                        // Scales by one extra pixel per side length; for a
                                        // 100-pixel-wide surface this gives 101/100 = 1.01.
                                        float scaleX = (Float.intBitsToFloat((int) (surface.getSize() >> 32)) + 1.0F)
                                                / Float.intBitsToFloat((int) (surface.getSize() >> 32));
                                        float scaleY = (Float.intBitsToFloat((int) (surface.getSize() & 0xffffffffL)) + 1.0F)
                                                / Float.intBitsToFloat((int) (surface.getSize() & 0xffffffffL));
                                        long center = surface.getCenter();
                                        long savedSize = context.getSize();
                                        // Saving the canvas and size limits the scale to the
                                        // second path draw only.
                                        context.getCanvas().save();
                                        try {
                                            ((TransformOps) context.transform).scale(center, scaleX, scaleY);
                                            DrawSurface.drawPath(surface, path, brush, 0.0F, null, 28);
                                        } finally {
                                            context.getCanvas().restore();
                                            context.setSize(savedSize);
                                        }
                                    } finally {
                                        ((TransformOps) context.transform).translate(-offsetX, -offsetY);
                                    }
                                    canvas.restore();
                                    drawParams.density = previousDensity;
                                    drawParams.direction = previousDirection;
                                    drawParams.canvas = previousCanvas;
                                    drawParams.size = previousSize;
                                    // Asks the platform to get the bitmap ready for drawing before
                                    // it is handed on.
                                    image.bitmap.prepareToDraw();
                                    imageHolder.value = image;
                                    // Draws the cached image at the outline bounds, applying the
                                    // tint when the brush was solid.
                                    result = scope.onDraw(new CachedImageDraw(bounds, imageHolder, imageSize, tint, 0));
                                }
                            } else if (outline instanceof RoundedShapeOutline) {
                                Brush brush = node.brush;
                                RoundedBounds rounded = ((RoundedShapeOutline) outline).rounded;
                                // Uniform corners can be drawn directly as a rounded stroke, so no
                                // path or cache is built.
                                if (RoundedBoundsUtils.hasUniformCorners(rounded)) {
                                    long cornerRadius = rounded.firstCornerRadius;
                                    StrokeStyle stroke = new StrokeStyle(0, 0, strokeWidth, 0.0F, 30);
                                    result = scope.onDraw(new RoundedOutlineDraw(fillsShape, brush, cornerRadius, halfStroke, strokeWidth, topLeft, insetSize, stroke));
                                } else {
                                    // Non-uniform corners fall back to a path in the shared cache,
                                    // which is reset before each use.
                                    if (node.cache == null) {
                                        node.cache = new OutlineCache();
                                    }
                                    OutlineCache cache = node.cache;
                                    Path path = cache.path;
                                    if (path == null) {
                                        path = Paths.create();
                                        cache.path = path;
                                    }
                                    path.reset();
                                    path.addRoundRect(rounded, Path.Direction.CounterClockwise);
                                    // The inner rounded rectangle runs from (strokeWidth,
                                    // strokeWidth) to width and height minus strokeWidth, each
                                    // corner radius shrunk by the stroke, and is combined with the
                                    // outer one using operation 0.
                                    if (!fillsShape) {
                                        Path innerPath = Paths.create();
                                        float innerRight = rounded.getWidth() - strokeWidth;
                                        float innerBottom = rounded.getHeight() - strokeWidth;
                                        long firstRadius = CornerMath.shrink(strokeWidth, rounded.firstCornerRadius);
                                        long secondRadius = CornerMath.shrink(strokeWidth, rounded.secondCornerRadius);
                                        long fourthRadius = CornerMath.shrink(strokeWidth, rounded.fourthCornerRadius);
                                        long thirdRadius = CornerMath.shrink(strokeWidth, rounded.thirdCornerRadius);
                                        innerPath.addRoundRect(new RoundedBounds(strokeWidth, strokeWidth, innerRight, innerBottom,
                                                firstRadius, secondRadius, thirdRadius, fourthRadius), Path.Direction.CounterClockwise);
                                        path.combine(path, innerPath, 0);
                                    }
                                    result = scope.onDraw(new PathDrawAction(path, brush, 15));
                                }
                            } else if (outline instanceof RectShapeOutline) {
                                Brush brush = node.brush;
                                // Filling covers the full size from the origin; stroking uses the
                                // half-stroke offset and the inset size.
                                long rectTopLeft = fillsShape ? 0L : topLeft;
                                long rectSize = fillsShape ? scope.params.getSize() : insetSize;
                                PaintStyle style = fillsShape ? FillStyle.INSTANCE : new StrokeStyle(0, 0, strokeWidth, 0.0F, 30);
                                result = scope.onDraw(new RectOutlineDraw(brush, rectTopLeft, rectSize, style));
                            } else {
                                // Any outline type other than the three handled above goes to
                                // Errors.unreachable.
                                Errors.unreachable();
                                result = null;
                            }
                        } else {
                            result = scope.onDraw(new SimpleDrawAction(13));
                        }
                        return result;
                    }
                case 15:
                    {
                        TextSubmitHandler handler = (TextSubmitHandler) this.receiver;
                        String text = (String) obj;
                        // Forwards the submitted text unchanged to the handler's onSubmit
                        // callback.
                        handler.onSubmit.invoke(text);
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        BrowserInputController controller = (BrowserInputController) this.receiver;
                        String url = (String) obj;
                        LazyRef browserModel = controller.browserModel;
                        // When the browser is open the URL is loaded right away; otherwise only
                        // the input UI state is changed.
                        if ((Boolean) ((BrowserModel) browserModel.getValue()).status.isOpen.getValue()) {
                            ((BrowserModel) browserModel.getValue()).setUrl(url);
                            ((BrowserModel) browserModel.getValue()).load();
                        } else {
                            MutableStateFlow uiState = ((InputModel) controller.inputModel.getValue()).uiState;
                            Object value;
                            // The compare-and-set loop retries with a fresh copy until no
                            // concurrent update has slipped in between reading and writing the
                            // state.
                            while (!uiState.compareAndSet(value = uiState.getValue(),
                                    InputUiState.copy$default((InputUiState) value, null, null, false, true, 15))) {}
                        }
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        SearchFlag flag = (SearchFlag) this.receiver;
                        VisitedNode visited = (VisitedNode) obj;
                        // The flag is sticky: once a marked node is seen it stays true, and the
                        // return value tells the walk whether to continue; nodes unmarked,
                        // unmarked, marked return true, true, false.
                        if (!flag.found) {
                            if (((MarkedNode) visited).marked) {
                                matched = true;
                            }
                        } else {
                            matched = true;
                        }
                        flag.found = matched;
                        return !matched;
                    }
                case 18:
                    {
                        ColorFilterSelectorView view = (ColorFilterSelectorView) this.receiver;
                        int intValue = (Integer) obj;
                        // An index outside the enum's range throws ArrayIndexOutOfBoundsException,
                        // unlike the lookups in case 25 and the default branch, which return null.
                        view.getSelectedItem().setValue(ColorFilter.values()[intValue]);
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        WebViewCallback callback = (WebViewCallback) this.receiver;
                        QuasaliaWebView webView = (QuasaliaWebView) obj;
                        // Forwards the web view unchanged to the callback.
                        callback.invoke(webView);
                        return Unit.INSTANCE;
                    }
                case 20:
                    {
                        SpinnerHost host = (SpinnerHost) this.receiver;
                        ApiResponse response = (ApiResponse) obj;
                        KProperty[] properties = CrossSearchResultActivity.$$delegatedProperties;
                        // The spinner is dismissed before the error is reported; a null response
                        // reports null.
                        ViewUtilsKt.dismissSpinner(host);
                        AppLogger.reportError(response != null ? response.error : null, null);
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        FacebookLoginHandler handler = (FacebookLoginHandler) this.receiver;
                        LoginResultCallback callback = (LoginResultCallback) obj;
                        // Starts a login through the handler's api with a fixed provider name, no
                        // extra values and a true flag, delivering the result to the given
                        // callback.
                        handler.api.login("facebook", null, null, Boolean.TRUE, callback);
                        return Unit.INSTANCE;
                    }
                case 22:
                    {
                        DirectMessageActivity activity = (DirectMessageActivity) this.receiver;
                        long longValue = (Long) obj;
                        // The router is resolved lazily and then asked to open the screen for the
                        // given id.
                        ScreenRouter.navigate$default((Navigator) activity.router.getValue(), activity, longValue, 24);
                        return Unit.INSTANCE;
                    }
                case 23:
                    {
                        NoArgAction action = (NoArgAction) this.receiver;
                        // Runs the stored action and ignores the argument.
                        action.invoke();
                        return Unit.INSTANCE;
                    }
                case 24:
                    {
                        ql3 current = (ql3) this.receiver;
                        ql3 command = (ql3) obj;
                        // The receiver's own command is marked with " > " and every other one is
                        // indented three spaces, so lines of a command list stay aligned.
                        String prefix = current == command ? " > " : "   ";
                        StringBuilder builder;
                        int cursorPosition;
                        String description;
                        if (command instanceof TextSplitter) {
                            builder = new StringBuilder("CommitTextCommand(text.length=");
                            TextSplitter commit = (TextSplitter) command;
                            builder.append(commit.text.b.length());
                            builder.append(", newCursorPosition=");
                            cursorPosition = commit.newCursorPosition;
                            // A 5-character text with cursor 1 gives
                            // "CommitTextCommand(text.length=5, newCursorPosition=1)".
                            description = StringBuilderUtils.appendAndBuild(builder, cursorPosition, ')');
                        } else if (!(command instanceof q9b)) {
                            if (command instanceof ReplaceCommand) {
                                description = ((ReplaceCommand) command).toString();
                            } else if (command instanceof m13) {
                                description = ((m13) command).toString();
                            } else if (command instanceof DeleteCommand) {
                                description = ((DeleteCommand) command).toString();
                            } else if (command instanceof FinishCommand) {
                                description = ((FinishCommand) command).toString();
                            } else if (command instanceof HeaderItem) {
                                description = "FinishComposingTextCommand()";
                            } else if (command instanceof k13) {
                                description = "DeleteAllCommand()";
                            } else {
                                Class commandClass = command.getClass();
                                // Kotlin reports a null simple name for anonymous classes, which
                                // the placeholder below covers.
                                String simpleName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(commandClass).getSimpleName();
                                description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                            }
                        } else {
                            builder = new StringBuilder("SetComposingTextCommand(text.length=");
                            q9b composing = (q9b) command;
                            builder.append(composing.a.b.length());
                            builder.append(", newCursorPosition=");
                            cursorPosition = composing.b;
                            description = StringBuilderUtils.appendAndBuild(builder, cursorPosition, ')');
                        }
                        // For example, an unmarked k13 prints "   DeleteAllCommand()".
                        return prefix.concat(description);
                    }
                case 25:
                    {
                        EffectCategorySelectorRecycleView view = (EffectCategorySelectorRecycleView) this.receiver;
                        int intValue = (Integer) obj;
                        int i = EffectCategorySelectorRecycleView.$stable;
                        // An out-of-range index yields null, which leaves the current selection
                        // unchanged.
                        MakeUpMode makeUpMode = (MakeUpMode) CollectionUtils.getOrNull(intValue, MakeUpMode.values());
                        if (makeUpMode != null) {
                            view.getSelectItem().setValue(makeUpMode);
                        }
                        return Unit.INSTANCE;
                    }
                case 26:
                    // Builds a new owner around the receiver; the argument is not read.
                    return new ThanksRequestOwner((ThanksRequestSource) this.receiver);
                case 27:
                    // Builds a new state holder around the receiver; the argument is not read.
                    return new StateHolder2((StateSource) this.receiver);
                case 28:
                    {
                        EventUserRankingFragment eventUserRankingFragment = (EventUserRankingFragment) this.receiver;
                        long jLongValue = (Long) obj;
                        tv.quasalia.android.event.RankingCompanion companion = EventUserRankingFragment.Companion;
                        // The task carries both the fragment and the user id and is handed to
                        // ActivityUtilsKt.postWhenAlive rather than run here.
                        ActivityUtilsKt.postWhenAlive(eventUserRankingFragment, new ShowRankingUserTask(eventUserRankingFragment, jLongValue));
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        FaceBeautySelectorRecyclerView view = (FaceBeautySelectorRecyclerView) this.receiver;
                        int intValue = (Integer) obj;
                        int i2 = FaceBeautySelectorRecyclerView.viewType;
                        BeautyFilter beautyFilter = (BeautyFilter) EnumUtils.getOrNull(intValue, BeautyFilter.values());
                        if (beautyFilter != null) {
                            // postValue can be called from any thread and delivers the value to
                            // observers later on the main thread, unlike the setValue calls above.
                            view.selectItem.postValue(beautyFilter);
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // The helper always throws, so this throw statement never runs; it exists so the
            // compiler sees the branch end.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject) without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable passes through unchanged
        // whatever its type.
        throw (T) thrown;
    }
}
