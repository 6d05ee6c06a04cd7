/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.zentalin.programmersguide;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.zentalin.programmersguide.permission.C2D_MESSAGE";
    }
}
