/*
 * Exposes one custom Android permission name as a compile-time string constant that this package's
 * code can reference.
 */
package com.fyber.mediation.chartboost;

public final class Manifest {
public static final class permission {
public static final java.lang.String C2D_MESSAGE="im.maya.legendaryheroes.permission.C2D_MESSAGE";
}
}
