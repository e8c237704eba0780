// Stand-in for Tencent Effect's (xmagic) ParamChecker (not served): checks the green-screen
// parameters string and hands it back trimmed, or null when there is none.
package com.tencent.xmagic.util;

public final class ParamChecker {
    private ParamChecker() {
    }

    public static String checkGSParamsV2(String params) {
        if (params == null) {
            return null;
        }
        String trimmed = params.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
