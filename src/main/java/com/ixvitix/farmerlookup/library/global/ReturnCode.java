/*
 * Success markers in several forms: integer 200, the string "200", "OK" and "Success".
 */
package com.ixvitix.farmerlookup.library.global;

/**
 * ReturnCode
 */

public class ReturnCode {
    public static final int SUCCESS_INT = 200;
    public static final String SUCCESS_OK = "OK";
    public static final String SUCCESS_STR = "200";
    public static final String SUCCESS_STRING = "Success";
}
