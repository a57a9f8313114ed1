/*
 * Holds the same permission name constant for this package, so its code can reference it without
 * importing another package's class.
 */
package com.fyber.mediation.unityads;

public final class Manifest {
public static final class permission {
public static final java.lang.String C2D_MESSAGE="im.maya.legendaryheroes.permission.C2D_MESSAGE";
}
}
