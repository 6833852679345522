/*
 * Holds one static boolean flag per coin-pack size, each starting false and shared across the
 * process.
 */
package com.evsara.vegasslotfree.common;

public class Global {
    public static boolean isPurchasedCOIN_1000 = false;
    public static boolean isPurchasedCOIN_3200 = false;
    public static boolean isPurchasedCOIN_8000 = false;
    public static boolean isPurchasedCOIN_20000 = false;
    public static boolean isPurchasedCOIN_80000 = false;
    public static boolean isPurchasedCOIN_200000 = false;
}
