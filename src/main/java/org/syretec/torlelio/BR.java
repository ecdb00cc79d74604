package org.syretec.torlelio;

/**
 * Ids of the data binding variables declared by this module's layouts, in name order, as the data
 * binding compiler numbers them. 0 stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int detailData = 1;

  public static final int handler = 2;

  public static final int presenter = 3;

  public static final int state = 4;

  public static final int summaryData = 5;

  public static final int tabEvents = 6;

  public static final int tabState = 7;

  public static final int viewModel = 8;
}
