/*
 * Stand-in for the MSA OAID SDK's listener type (vendor library, not served).
 */
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean support, IdSupplier supplier);
}
