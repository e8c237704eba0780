package tv.quasalia.android;

/**
 * The app's base dialog as the files of tv.quasalia.android name it (see
 * unnamed.BaseDialogFragment).
 */
public class BaseDialogFragment extends unnamed.BaseDialogFragment {
}
