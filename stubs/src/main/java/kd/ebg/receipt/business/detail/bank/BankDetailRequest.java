// Stand-in for the host framework: the account and day of a detail query.
package kd.ebg.receipt.business.detail.bank;

import java.time.LocalDate;

import kd.ebg.receipt.common.model.BankAcnt;

public class BankDetailRequest {
    private final BankAcnt acnt;
    private final LocalDate startDate;

    public BankDetailRequest(BankAcnt acnt, LocalDate startDate) {
        this.acnt = acnt;
        this.startDate = startDate;
    }

    public BankAcnt getAcnt() {
        return acnt;
    }

    public LocalDate getStartDate() {
        return startDate;
    }
}
