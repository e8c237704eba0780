/*
 * Media3 DataSourceException subtype whose constructors pass cause, optional message and type
 * straight to the superclass.
 */
package unnamed;

import androidx.media3.datasource.DataSourceException;

public final class LoadException extends DataSourceException {
	
	public LoadException(Exception cause, int type) {
		super(cause, type);
	}
	
	public LoadException(String message, Exception cause, int type) {
		super(message, cause, type);
	}
}
