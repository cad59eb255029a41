/*
 * Holds the name string of the app's C2D_MESSAGE permission as a constant.
 */
package com.telneza.smartac;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.telneza.smartac.permission.C2D_MESSAGE";
    }
}
