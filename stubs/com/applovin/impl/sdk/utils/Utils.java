// Stand-in for AppLovin's internal utils: checks that classes can be loaded.
package com.applovin.impl.sdk.utils;

import java.util.List;

public class Utils {

    /** True if every named class can be loaded. */
    public static boolean checkClassesExistence(List<String> classNames) {
        for (String className : classNames) {
            if (!checkClassExistence(className)) {
                return false;
            }
        }
        return true;
    }

    /** True if the named class can be loaded. */
    public static boolean checkClassExistence(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
