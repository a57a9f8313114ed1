/*
 * Holds this package's copy of the permission name constant, with a value identical to the three
 * mediation packages' copies.
 */
package com.heyzap.sdk;

public final class Manifest {
public static final class permission {
public static final java.lang.String C2D_MESSAGE="im.maya.legendaryheroes.permission.C2D_MESSAGE";
}
}
