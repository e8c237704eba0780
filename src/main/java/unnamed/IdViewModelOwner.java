package unnamed;

import androidx.fragment.app.Fragment;

/** A page whose view model is made for one id (DeferredInvoker kind 23 builds that view model's factory). */
public abstract class IdViewModelOwner extends Fragment {
    public long id;
}
