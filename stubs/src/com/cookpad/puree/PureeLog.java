// Part of the Puree stand-in (com.cookpad.puree, not served; see Puree.java): the marker of a log
// object. Its fields, named by Gson's @SerializedName, are the log's JSON form.
package com.cookpad.puree;

public interface PureeLog {
}
