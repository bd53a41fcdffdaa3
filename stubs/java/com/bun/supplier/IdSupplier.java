/*
 * Stand-in for the MSA OAID SDK's identifier holder (vendor library, not served).
 */
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
