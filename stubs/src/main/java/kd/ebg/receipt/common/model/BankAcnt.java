// Stand-in for the host framework: a bank account with its currency.
package kd.ebg.receipt.common.model;

public class BankAcnt {
    private final String accNo;
    private final String currency;

    public BankAcnt(String accNo, String currency) {
        this.accNo = accNo;
        this.currency = currency;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getCurrency() {
        return currency;
    }
}
