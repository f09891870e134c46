/*
 * Supplies the property settings for this bank version. The settings list is just the bank's
 * additional property items, and the version ID comes from the shared constants.
 */
package kd.ebg.receipt.banks.jshb.cmp;

import java.util.List;

import kd.ebg.receipt.banks.jshb.cmp.constants.JSHBCmpConstants;
import kd.ebg.receipt.common.framework.properties.BankPropertyConfig;
import kd.ebg.receipt.common.framework.properties.PropertyConfigItem;

public class BankBusinessConfig extends BankPropertyConfig {
    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return this.getBankAddtionalPropertyConfigItems();
    }

    @Override
    public String getBankVersionID() {
        return JSHBCmpConstants.BANK_VERSION_ID;
    }
}
