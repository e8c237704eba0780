/*
 * Writes each event's string form to TimberLogger, passes the output config through unchanged, and
 * reports its type as timber.
 */
package tv.quasalia.service.log;

import unnamed.JsonObjectWrapper;
import unnamed.SimpleLogOutput;
import unnamed.OutputConfig;
import unnamed.TimberLogger;

public class TimberOutput extends SimpleLogOutput {

	private static final String TYPE = "timber";

	@Override
	public OutputConfig configure(OutputConfig config) {
		return config;
	}

	@Override
	public void emit(JsonObjectWrapper event) {
		TimberLogger.log(event.toString());
	}

	@Override
	public String type() {
		return TYPE;
	}
}
