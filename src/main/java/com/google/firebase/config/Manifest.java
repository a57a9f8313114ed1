/*
 * Exposes one permission name as a string constant in a nested permission class.
 */
package com.google.firebase.config;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "example.gameapp.permission.C2D_MESSAGE";
  }
}
