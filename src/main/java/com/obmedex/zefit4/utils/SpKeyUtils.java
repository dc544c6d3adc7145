/*
 * Holds the shared-preferences key used for the user portrait.
 */
package com.obmedex.zefit4.utils;

public class SpKeyUtils {

    public static final String SP_USER_PORTRAIT="SP_USER_PORTRAIT";


}
