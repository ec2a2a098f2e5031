// Stand-in for the MSA OAID SDK (not served): the ids that a device supplies.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
