/*
 * Integer ids naming bindable variables; _all, value 0, marks a change to every property.
 */
package com.galrerel.foursituation.main;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int viewModel = 2;
}
