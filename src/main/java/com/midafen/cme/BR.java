/*
 * Maps bindable variable names to fixed integer ids; _all takes zero and the five named variables
 * take one through five.
 */
package com.midafen.cme;

public class BR {
  public static final int _all = 0;

  public static final int expertDetails = 1;

  public static final int moduleListViewModel = 2;

  public static final int searchViewModel = 3;

  public static final int viewModel = 4;

  public static final int webinarViewModel = 5;
}
