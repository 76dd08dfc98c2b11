package com.renderedideas.platform;

/**
 * Log output to the console.
 */
public final class Logger {

    public static void log(String message) {
        System.out.println(message);
    }
}
