/*
 * Inflates the signup attribute layout and wraps it in an ActivitySignupAttributeBinding, acting
 * as a one-argument function on a LayoutInflater. Six required views are looked up in turn among
 * the root's descendants. The first missing one throws, naming its resource. One shared instance
 * is exposed twice: as the raw subclass, and cast to a typed Function1 for the binding property.
 * The super constructor gets the arity 1, the binding class, and the inflate method's name and JVM
 * signature.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.functions.Function1;

public final class SignupAttributeBindingInflater extends yy4 implements Function1 {
    /**
     * One shared stateless instance; each invoke call inflates a new view tree.
     */
    public static final SignupAttributeBindingInflater inflater = new SignupAttributeBindingInflater(1, ActivitySignupAttributeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltv/quasalia/android/databinding/ActivitySignupAttributeBinding;", 0);
    /** The instance as the activity's binding property takes it (a typed inflate function). */
    @SuppressWarnings("unchecked")
    public static final Function1<LayoutInflater, ActivitySignupAttributeBinding> INSTANCE = (Function1<LayoutInflater, ActivitySignupAttributeBinding>) (Function1) inflater;

    public SignupAttributeBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        layoutInflater.getClass();
        // Inflated with no parent and attachToRoot false, so the caller gets a root that is not
        // attached to anything.
        View inflate = layoutInflater.inflate(R.layout.activity_signup_attribute, null, false);
        // i always holds the id currently being looked up, so a failure reports that exact view;
        // for example, a missing gender items text reports layout_gender_items_text.
        int i = R.id.layout_gender_header;
        LinearLayout linearLayout = (LinearLayout) ViewUtils2.findDescendantView(R.id.layout_gender_header, inflate);
        if (linearLayout != null) {
            i = R.id.layout_gender_header_text;
            TextView textView = (TextView) ViewUtils2.findDescendantView(R.id.layout_gender_header_text, inflate);
            if (textView != null) {
                i = R.id.layout_gender_items;
                LinearLayout linearLayout2 = (LinearLayout) ViewUtils2.findDescendantView(R.id.layout_gender_items, inflate);
                if (linearLayout2 != null) {
                    i = R.id.layout_gender_items_text;
                    TextView textView2 = (TextView) ViewUtils2.findDescendantView(R.id.layout_gender_items_text, inflate);
                    if (textView2 != null) {
                        i = R.id.layout_list_compose_gender;
                        ComposeView composeView = (ComposeView) ViewUtils2.findDescendantView(R.id.layout_list_compose_gender, inflate);
                        if (composeView != null) {
                            i = R.id.layout_list_compose_year;
                            ComposeView composeView2 = (ComposeView) ViewUtils2.findDescendantView(R.id.layout_list_compose_year, inflate);
                            if (composeView2 != null) {
                                // The layout's root must be a LinearLayout, since it is cast to
                                // one here.
                                return new ActivitySignupAttributeBinding((LinearLayout) inflate, linearLayout, textView, linearLayout2, textView2, composeView, composeView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the held id into a
        // readable name for the error.
        BindingErrors.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
