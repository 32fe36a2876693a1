/*
 * Integer ids for binding variables, where 0 means all fields and 1 is title.
 */
package com.obreto.swreader;

public class BR {
    public static final int _all = 0;
    public static final int title = 1;
}
