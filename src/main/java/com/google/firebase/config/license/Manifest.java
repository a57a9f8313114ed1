/*
 * Declares the same C2D_MESSAGE permission string, with an identical value, for this package.
 */
package com.google.firebase.config.license;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "example.gameapp.permission.C2D_MESSAGE";
  }
}
