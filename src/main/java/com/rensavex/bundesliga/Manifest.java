/*
 * Holds the app's cloud-message permission name as a string constant.
 */
package com.rensavex.bundesliga;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "fruity.pt.bundesliga.permission.C2D_MESSAGE";
    }
}
