/*
 * Writes messages to standard output; log and print do exactly the same thing.
 */
package com.renderedideas.platform;

/**
 * Debug output to the console.
 */
public final class Debug {

    public static void log(String message) {
        System.out.println(message);
    }

    public static void print(String message) {
        System.out.println(message);
    }
}
