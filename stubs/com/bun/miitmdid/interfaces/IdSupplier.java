/* Stand-in for the MSA OAID SDK (com.bun.miitmdid), written from the project's calls; no device id service here. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
