/*
 * Holds one constant: the custom permission name, as a static final string that the compiler
 * inlines at each use.
 */
package com.fyber.mediation.vungle;

public final class Manifest {
public static final class permission {
public static final java.lang.String C2D_MESSAGE="im.maya.legendaryheroes.permission.C2D_MESSAGE";
}
}
