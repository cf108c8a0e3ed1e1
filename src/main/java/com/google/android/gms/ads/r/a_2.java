/*
 * Declares seven public int constants with consecutive values, each one greater than the last, and
 * nothing else.
 */
package com.google.android.gms.ads.r;

public final class a_2 {
    public static final int s1 = 2131689586;
    public static final int s2 = 2131689587;
    public static final int s3 = 2131689588;
    public static final int s4 = 2131689589;
    public static final int s5 = 2131689590;
    public static final int s6 = 2131689591;
    public static final int s7 = 2131689592;
}
