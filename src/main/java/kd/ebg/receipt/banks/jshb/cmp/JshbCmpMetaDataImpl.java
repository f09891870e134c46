/*
 * Describes this bank to the receipt framework: connection defaults, localized names tied to the
 * shared version ID, the handler classes that do the work, and the property config built by
 * BankBusinessConfig.
 */
package kd.ebg.receipt.banks.jshb.cmp;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.receipt.banks.jshb.cmp.constants.JSHBCmpConstants;
import kd.ebg.receipt.banks.jshb.cmp.receipt.download.BankReceiptDownloadImpl;
import kd.ebg.receipt.banks.jshb.cmp.receipt.fetch.BankReceiptFetchListImpl;
import kd.ebg.receipt.business.receipt.query.FileReceiptImpl;
import kd.ebg.receipt.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.receipt.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.receipt.common.framework.properties.BankPropertyConfig;

public class JshbCmpMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {
    @Override
    public void baseConfigInit() {
        this.setExchangeProtocol("HTTP");
        this.setTimeOut(3);
        this.setCharSet("UTF-8");
    }

    @Override
    public void metaDataInit() {
        // Name and description share one resource key, so both show the same localized text; the
        // version name has its own key.
        this.setBankName(ResManager.loadKDString("晋商银行", "JshbCmpMetaDataImpl_0","ebg-receipt-banks-jshb-cmp"));
        this.setBankVersionID(JSHBCmpConstants.BANK_VERSION_ID);
        this.setBankShortName("JSHB");
        this.setBankVersionName(ResManager.loadKDString("晋商银行直联版", "JshbCmpMetaDataImpl_1","ebg-receipt-banks-jshb-cmp"));
        this.setDescription(ResManager.loadKDString("晋商银行", "JshbCmpMetaDataImpl_0","ebg-receipt-banks-jshb-cmp"));
        // No key names are declared; they are given as an empty list rather than null.
        this.setKeyNames(Lists.newArrayList());
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // The two local handlers split the work by task status: the fetch handler takes processing
        // tasks and the download handler takes downloading tasks.
        return Lists.newArrayList(FileReceiptImpl.class, BankReceiptDownloadImpl.class, BankReceiptFetchListImpl.class);
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        return new BankBusinessConfig();
    }


    @Override
    public boolean isSupportTodayReceipt() {
        // Receipts for the current day may be requested, not only past days.
        return true;
    }

    @Override
    public boolean showAchieveWay() {
        return false;
    }

}
