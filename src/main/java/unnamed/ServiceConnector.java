/*
 * Pairs a MovieCommentViewModel with a Context as a ServiceInterface; both are set once at
 * construction.
 */
package unnamed;

import android.content.Context;

public final class ServiceConnector implements ServiceInterface
{
    public final MovieCommentViewModel factory;
    public final Context context;
    
    public ServiceConnector(final MovieCommentViewModel factory, final Context context) {
        this.factory = factory;
        this.context = context;
    }
}
