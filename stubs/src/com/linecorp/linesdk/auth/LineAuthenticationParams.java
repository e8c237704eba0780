// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java. Single-letter members are the names the shrunk callers use.
// What a sign-in asks for: the scopes, taken from the builder's list.
package com.linecorp.linesdk.auth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ItemListHolder2;

public class LineAuthenticationParams implements Serializable {
    public final List<String> scopes = new ArrayList<>();

    public LineAuthenticationParams(ItemListHolder2 builder) {
        if (builder != null && builder.items != null) {
            for (Object scope : builder.items) scopes.add(String.valueOf(scope));
        }
    }
}
