/*
 * Works as a function reference to the inflate method of ActivityFullscreenImageBinding. invoke
 * inflates the screen's layout with no parent. It then looks up five required children in order:
 * an image view, a text view, a PhotoView, a progress bar and a relative layout. If all five are
 * found, the root is cast to FrameLayout and the binding is built. The first missing view ends the
 * search and raises an error naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.tencent.xmagic.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FullscreenImageBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; the arguments give arity 1, the owning class, and the name and
     * signature of the referenced inflate method.
     */
    public static final FullscreenImageBindingInflater INSTANCE = new FullscreenImageBindingInflater(1, ActivityFullscreenImageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltv/quasalia/android/databinding/ActivityFullscreenImageBinding;", 0);

    public FullscreenImageBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        // getClass throws NullPointerException on a null inflater, so a null argument fails before
        // anything is inflated.
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(2131558453, null, false);
        // id is set before each lookup, so the error message names the first view that was
        // missing.
        int id = 2131362211;
        ImageView imageView = (ImageView) ViewUtils2.findDescendantView(2131362211, inflate);
        if (imageView != null) {
            id = 2131362462;
            TextView textView = (TextView) ViewUtils2.findDescendantView(2131362462, inflate);
            if (textView != null) {
                id = 2131363370;
                PhotoView photoView = (PhotoView) ViewUtils2.findDescendantView(2131363370, inflate);
                if (photoView != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewUtils2.findDescendantView(R.id.progress_bar, inflate);
                    if (progressBar != null) {
                        id = 2131363895;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewUtils2.findDescendantView(2131363895, inflate);
                        if (relativeLayout != null) {
                            return new ActivityFullscreenImageBinding((FrameLayout) inflate, imageView, textView, photoView, progressBar, relativeLayout);
                        }
                    }
                }
            }
        }
        BindingErrors.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }
}
