/*
 * Function reference of arity 3 that adapts HomeOfficialBinding's static inflate(LayoutInflater,
 * ViewGroup, boolean) into a Kotlin Function3, so callers can pass the inflater as a value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function3;

// Creates the FragmentHomeOfficialBinding instance by inflating its layout
public final class HomeOfficialBindingInflater extends AdaptedFunctionReference implements Function3 {
    /**
     * The owner class, method name and JVM signature here are reflection metadata for the
     * referenced inflate method.
     */
    public static final HomeOfficialBindingInflater INSTANCE = new HomeOfficialBindingInflater(3, HomeOfficialBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ltv/quasalia/android/databinding/FragmentHomeOfficialBinding;", 0);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        // The third argument must be a Boolean; it is unboxed before being passed on as the attach
        // flag.
        boolean attachToParent = ((Boolean) p3).booleanValue();
        int flag = HomeOfficialBinding.SDK_INT;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // Inflation goes straight to DataBindingBase2.inflateInternal with the layout resource id,
        // the parent and the attach flag, and the result is cast to HomeOfficialBinding.
        return (HomeOfficialBinding) DataBindingBase2.inflateInternal(inflater, 2131558723, viewGroup, attachToParent, null);
    }

    public HomeOfficialBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
