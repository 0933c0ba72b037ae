package com.jallazo;

/**
 * Revenue of one paid ad event.
 */
public interface AdRevenue {
    /**
     * An amount in the currency getCurrency returns.
     */
    double getRevenue();

    String getCurrency();
}
