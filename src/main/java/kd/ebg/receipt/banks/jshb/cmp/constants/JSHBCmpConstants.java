/*
 * Holds the shared bank version ID and the page size for receipt list queries.
 */
package kd.ebg.receipt.banks.jshb.cmp.constants;

public interface JSHBCmpConstants {
    String BANK_VERSION_ID = "JSHB_CMP";
    int pageSize = 100;


}
