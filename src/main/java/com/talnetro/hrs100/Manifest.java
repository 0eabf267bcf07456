/*
 * Holds custom permission names as string constants, so callers can refer to each permission by
 * field instead of repeating its full literal.
 */
package com.talnetro.hrs100;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE="com.talnetro.hrs100.permission.MIPUSH_RECEIVE";
    public static final java.lang.String PROCESS_PUSH_MSG="com.talnetro.hrs100.permission.PROCESS_PUSH_MSG";
    public static final java.lang.String PUSH_PROVIDER="com.talnetro.hrs100.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER="com.talnetro.hrs100.permission.PUSH_WRITE_PROVIDER";
    /**
     * Unlike the four fields above, this value sits under the andpermission segment rather than
     * permission.
     */
    public static final String bridge="com.talnetro.hrs100.andpermission.bridge";
  }
}
