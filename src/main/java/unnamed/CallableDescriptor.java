/*
 * Exposes the signature-level facts of a callable declaration on top of DescriptorBase, including
 * which declarations it overrides.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends DescriptorBase {

    ComposeNode getReturnType();

    List getParameters();

    boolean isSuspend();

    VisibilityInfo getVisibility();

    Collection getOverriddenDescriptors();
}
