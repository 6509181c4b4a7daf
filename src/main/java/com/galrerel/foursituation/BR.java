/*
 * Integer ids for data-binding variables; 0 is the all-properties id.
 */
package com.galrerel.foursituation;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int viewModel = 2;
}
