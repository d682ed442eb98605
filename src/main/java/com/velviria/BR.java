/*
 * Holds eight int constants, numbered 0 to 7 in alphabetical order of name, starting with _all at
 * 0.
 */
package com.velviria;

public class BR {
  public static final int _all = 0;

  public static final int backlistener = 1;

  public static final int goWillStartListener = 2;

  public static final int item = 3;

  public static final int itemListener = 4;

  public static final int onRefreshing = 5;

  public static final int pullToLeftListener = 6;

  public static final int viewModel = 7;
}
