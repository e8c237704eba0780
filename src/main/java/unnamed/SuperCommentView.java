/*
 * Renders a gifted super comment: a user avatar, a bold user name, an optional gift image scaled
 * from its bitmap, a message field and a styled frame, with Compose content placed in a frame
 * container. The constructor inflates the item layout, checks that seven required child views
 * exist and caches five of them. The message view sits in a ViewStub that setMessageMultiline
 * inflates as either a two-line editable field or single-line text; bindGift does this on demand.
 * bindGift styles the view from a gift item and a user, while setContent does the same from a
 * SuperComment given through GiftCommentProtocol.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import java.util.Objects;

import tv.quasalia.service.data.GiftCommentProtocol;
import tv.quasalia.service.data.LiveGiftItem;
import tv.quasalia.service.data.SuperComment;
import tv.quasalia.service.data.User;
import tv.quasalia.util.Display;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.CustomWidgetTextView;
import tv.quasalia.widget.SuperCommentFrameView;
import tv.quasalia.widget.UnfocusableEditText;

public final class SuperCommentView extends GiftCommentView {
    public final LayoutBinding2 binding;
    public final GiftResourceManager resourceManager;
    /**
     * Pixels per unit of gift artwork, set once in the constructor and applied to every gift
     * bitmap size.
     */
    public final float scale;
    public String body;
    /**
     * Last SuperComment given to setContent; null until then.
     */
    public SuperComment comment;
    public final View divider;
    /**
     * Null until setMessageMultiline inflates the stub; then an UnfocusableEditText or a
     * CustomWidgetTextView.
     */
    public TextView messageView;

    public final SuperCommentFrameView frameView;

    public final ImageView giftImageView;

    public final TextView userNameView;

    public final CircleNetworkImageView userImageView;

    public SuperCommentView(Context context) {
        super(context, null, 0);
        // Fills the parent's width and wraps its content height (-1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT).
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));

        // Example: a 300 px super_comment_size gives a scale of 2.0.
        this.scale = getResources().getDimension(R.dimen.super_comment_size) / 150.0f;

        this.resourceManager = GiftResourceManager.Companion.getInstance();

        // Inflated without attaching, so this view is used only to create the root's layout
        // params; addView then attaches it.
        View root = LayoutInflater.from(context).inflate(R.layout.super_comment_item_layout, (ViewGroup) this, false);
        addView(root);

        // i tracks the ID being checked, so a failure names the first missing view.
        int i = R.id.gift_icon_image_view;
        ImageView giftIconImageView = (ImageView) CoroutineUtils.findDescendantView(R.id.gift_icon_image_view, root);
        if (giftIconImageView != null) {
            i = R.id.super_comment_frame_container;
            FrameLayout frameLayout = (FrameLayout) CoroutineUtils.findDescendantView(R.id.super_comment_frame_container, root);
            if (frameLayout != null) {
                i = R.id.super_comment_frame_view;
                SuperCommentFrameView superCommentFrameView = (SuperCommentFrameView) CoroutineUtils.findDescendantView(R.id.super_comment_frame_view, root);
                if (superCommentFrameView != null) {
                    i = R.id.super_comment_text_divider;
                    LinearLayout linearLayout = (LinearLayout) CoroutineUtils.findDescendantView(R.id.super_comment_text_divider, root);
                    if (linearLayout != null) {
                        i = R.id.super_comment_user_image;
                        CircleNetworkImageView circleNetworkImageView = (CircleNetworkImageView) CoroutineUtils.findDescendantView(R.id.super_comment_user_image, root);
                        if (circleNetworkImageView != null) {
                            i = R.id.super_comment_user_text_comment_body;
                            ViewStub viewStub = (ViewStub) CoroutineUtils.findDescendantView(R.id.super_comment_user_text_comment_body, root);
                            if (viewStub != null) {
                                i = R.id.super_comment_user_text_name;
                                CustomWidgetTextView customWidgetTextView = (CustomWidgetTextView) CoroutineUtils.findDescendantView(R.id.super_comment_user_text_name, root);
                                if (customWidgetTextView != null) {
                                    // Reached only when all seven views exist; the binding keeps
                                    // the root and the frame container that setContent fills.
                                    this.binding = new LayoutBinding2((RelativeLayout) root, frameLayout, 8);

                                    // Looked up again through this view now that root has been
                                    // added.
                                    View findViewById = findViewById(R.id.super_comment_user_image);
                                    this.userImageView = (CircleNetworkImageView) findViewById;

                                    View findViewById2 = findViewById(R.id.super_comment_user_text_name);
                                    this.userNameView = (TextView) findViewById2;


                                    View findViewById3 = findViewById(R.id.super_comment_text_divider);
                                    this.divider = findViewById3;
                                    // Brought to the front so the divider draws above its siblings
                                    // in the same parent.
                                    this.divider.bringToFront();

                                    View findViewById4 = findViewById(R.id.super_comment_frame_view);
                                    this.frameView = (SuperCommentFrameView) findViewById4;


                                    View findViewById5 = findViewById(R.id.gift_icon_image_view);
                                    this.giftImageView = (ImageView) findViewById5;

                                    this.userImageView.setDefaultImageResId(R.drawable.bg_superchat_no_user_icon);

                                    //        굵게 표시한다.
                                    this.userNameView.setTypeface(null, Typeface.BOLD);

                                    // Border width 2 with colour -1, which as an ARGB int is
                                    // opaque white.
                                    this.userImageView.setBorder(2.0f, -1);

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required view is missing; i still holds that view's ID, so the message
        // names it.
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        throw null;
    }

    public final void setMessageMultiline(boolean z) {
        ViewStub commentBodyViewStub = (ViewStub) findViewById(R.id.super_comment_user_text_comment_body);
        ViewGroup.LayoutParams layoutParams = commentBodyViewStub.getLayoutParams();
        // Margins are set only when the stub has layout params, and those are cast to
        // MarginLayoutParams, so the stub's parent must supply that type.
        if (layoutParams != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // dpToPx turns 4, 15 and 8 dp into pixels for the current screen density.
            marginLayoutParams.topMargin = Display.dpToPx(this.getContext(), 4);
            marginLayoutParams.rightMargin = Display.dpToPx(this.getContext(), 15);
            marginLayoutParams.bottomMargin = Display.dpToPx(this.getContext(), 8);
            layoutParams = marginLayoutParams;
        }
        // Set before inflating because ViewStub.inflate hands its own layout params to the
        // inflated view, so the margins carry over.
        commentBodyViewStub.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        if (z) {
            commentBodyViewStub.setLayoutResource(R.layout.super_comment_user_text_comment_multiline_body);
            // Inflating replaces the stub in the hierarchy, so a second call on the same view
            // finds no stub and cannot repeat this.
            View messageView = commentBodyViewStub.inflate();
            // The multiline layout must inflate to an UnfocusableEditText, or this cast throws.
            this.messageView = (UnfocusableEditText) messageView;
            TextView multilineMessageView = this.messageView;
            if (multilineMessageView != null) {
                // At most two lines, wrapping instead of scrolling horizontally.
                multilineMessageView.setMaxLines(2);
            }
            TextView multilineMessageView2 = this.messageView;
            if (multilineMessageView2 != null) {
                multilineMessageView2.setHorizontallyScrolling(false);
            }
            // Divider and message fill the parent's width (-1), so wrapped text uses the whole
            // row.
            this.divider.getLayoutParams().width = -1;
            TextView multilineMessageView3 = this.messageView;
            if (multilineMessageView3 != null) {
                ViewGroup.LayoutParams layoutParams2 = multilineMessageView3.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.width = -1;
                }
            }
            return;
        } else {
            commentBodyViewStub.setLayoutResource(R.layout.super_comment_user_text_comment_single_body);
            View inflatedView = commentBodyViewStub.inflate();
            // The single-line layout must inflate to a CustomWidgetTextView, or this cast throws.
            this.messageView = (CustomWidgetTextView) inflatedView;
        }
    }

    public final void bindGift(User user, LiveGiftItem liveGiftItem) {
        // Falls back to the single-line message view when none was chosen yet, so the styling
        // below has a target.
        if (this.messageView == null) {
            setMessageMultiline(false);
        }

        int resId = liveGiftItem.resourceId;

        // Gift styling comes from the resource manager's JSON for the gift's resource ID, not from
        // a SuperComment passed in.
        SuperComment superComment = new SuperComment(this.resourceManager.getJsonObject(resId));
        String name = user.name;
        this.userNameView.setText(name);
        String imgUrl = user.profileImagePath;
        this.userImageView.setImageUrl(imgUrl, true);

        // An empty left-object path hides the gift image (8 is GONE); otherwise it is shown (0 is
        // VISIBLE) and sized from its bitmap when one is available.
        if (superComment.getResource().getPathObjectLeft().length() > 0) {
            Bitmap bitmap = this.resourceManager.getBitmap(superComment.getResource().getPathObjectLeft());
            if (bitmap != null) {
                this.giftImageView.setImageBitmap(bitmap);

                // Example: with scale 0.8, a 100×50 bitmap gets 80×40 layout params after
                // rounding.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(MathUtils.roundToInt(bitmap.getWidth() * this.scale), MathUtils.roundToInt(bitmap.getHeight() * this.scale));
                this.giftImageView.setLayoutParams(layoutParams);
                requestLayout();
            }
            // Shown even when no bitmap was found, in which case the image view keeps whatever
            // image and size it had before.
            this.giftImageView.setVisibility(0);
        } else {
            this.giftImageView.setVisibility(8);

            requestLayout();
        }

        String fontColorStr = superComment.getResource().getFontColor();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed font colour stops binding here.
        int fontColor = Color.parseColor(fontColorStr);
        this.userNameView.setTextColor(fontColor);
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setTextColor(fontColor);
        }
        TextView messageView = this.messageView;
        if (messageView != null) {
            // Hint colour is the font colour shifted by a fixed constant, applied only once a
            // message view exists.
            messageView.setHintTextColor(fontColor - 1325400064);
        }
        this.userNameView.setTypeface(null, Typeface.BOLD);
        // The frame is drawn from the same SuperComment, then invalidate requests a redraw.
        this.frameView.setContent(superComment);
        invalidate();
    }

    /**
     * Returns null when no message view exists yet or its text is null; an empty field gives an
     * empty string.
     */
    public final String getBody() {
        if (this.messageView != null) {
            String obj;
            CharSequence text = this.messageView.getText();
            if (text != null) {
                obj = text.toString();
                return obj;
            }
        }
        return null;
    }

    public final TextView getMessageView() {
        return this.messageView;
    }

    public final CircleNetworkImageView getUserImageView() {
        return this.userImageView;
    }

    public final TextView getUserNameView() {
        return this.userNameView;
    }

    @Override
    public void setContent(GiftCommentProtocol giftCommentProtocol) {
        // Any other GiftCommentProtocol type is ignored and the view is left unchanged.
        if (!(giftCommentProtocol instanceof SuperComment)) {
            return;
        }

        FrameLayout frameLayout = (FrameLayout) this.binding.contentView;
        frameLayout.setVisibility(View.VISIBLE);
        // Old Compose content is removed first, so repeated calls replace the content instead of
        // stacking views.
        frameLayout.removeAllViews();

        ComposeView view = new ComposeView(Objects.requireNonNull(getContext()), null, 0);
        // The composable lambda captures the comment and this view directly; true marks it as
        // tracked.
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(2106920941, true, new ContentLambda3((SuperComment) giftCommentProtocol, this, 8)));
        frameLayout.addView(view);
        // Stored after the Compose view is built; the lambda does not read this field.
        this.comment = (SuperComment) giftCommentProtocol;

        // Same gift-image rule as in bindGift: an empty left-object path hides the image,
        // otherwise it is shown and sized from its bitmap.
        if (this.comment.getResource().getPathObjectLeft().length() > 0) {
            String leftPath = this.comment.getResource().getPathObjectLeft();
            Bitmap bitmap = this.resourceManager.getBitmap(leftPath);
            if (bitmap != null) {
                this.giftImageView.setImageBitmap(bitmap);

                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(MathUtils.roundToInt(bitmap.getWidth() * this.scale), MathUtils.roundToInt(bitmap.getHeight() * this.scale));
                this.giftImageView.setLayoutParams(layoutParams);
                requestLayout();
            }
            this.giftImageView.setVisibility(0);
        } else {
            this.giftImageView.setVisibility(8);

            requestLayout();
        }

        User user = this.comment.getUser();
        // The user may be null, in which case the avatar keeps its current image; unlike bindGift,
        // the name and the font colours are not changed here.
        if (user != null) {
            String profileImagePath = user.profileImagePath;
            this.userImageView.setImageUrl(profileImagePath, true);
        }
        this.frameView.setContent(this.comment);
        invalidate();
    }
}
