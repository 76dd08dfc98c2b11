// Stand-in for the Nokia device API, written from its callers in the game.
package com.nokia.payment;

/**
 * Product details from the billing service; this stand-in never has any.
 */
public class ProductData {
}
