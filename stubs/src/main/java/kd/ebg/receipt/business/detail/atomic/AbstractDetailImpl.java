// Stand-in for the host framework: the paging loop that packs, sends and parses page after page.
package kd.ebg.receipt.business.detail.atomic;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.receipt.business.detail.bank.BankDetailRequest;
import kd.ebg.receipt.common.model.BankAcnt;
import kd.ebg.receipt.common.model.DetailInfo;

public abstract class AbstractDetailImpl implements IDetail {
    private int currentPage;
    private boolean lastPage;

    public void configFactory(ConnectionFactory factory) {
        factory.setAddress(RequestContextUtils.getBankParameterValue("exchangeProtocol"),
                RequestContextUtils.getBankParameterValue("ip"), RequestContextUtils.getBankParameterValue("exchangePort"));
    }

    public boolean isSupportPage() {
        return false;
    }

    public int getFirstPage() {
        return 1;
    }

    public String getCurrentPage() {
        return Integer.toString(currentPage);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public List<DetailInfo> queryTransDetail(String accNo, LocalDate startDate, LocalDate endDate) {
        BankDetailRequest request = new BankDetailRequest(new BankAcnt(accNo, null), startDate);
        List<DetailInfo> details = new ArrayList<>();
        setCurrentPage(getFirstPage());
        do {
            // A page that parse does not accept leaves this flag set, so the loop ends.
            setLastPage(true);
            ConnectionFactory factory = new ConnectionFactory();
            configFactory(factory);
            details.addAll(parse(request, factory.send(pack(request))).getDetails());
        } while (isSupportPage() && !lastPage);
        return details;
    }
}
