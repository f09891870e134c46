// Stand-in for the host framework: one receipt task as the host hands it to a handler.
package kd.ebg.receipt.business.receipt.bank.task;

import java.time.LocalDate;

import kd.ebg.receipt.common.model.BankAcnt;

public class BankReceiptHandleRequest {
    private final long taskId;
    private final int taskStatus;
    private final String bankVersionId;
    private final BankHeader header;
    private final LocalDate transDate;

    public BankReceiptHandleRequest(long taskId, int taskStatus, String bankVersionId, BankAcnt acnt, LocalDate transDate) {
        this.taskId = taskId;
        this.taskStatus = taskStatus;
        this.bankVersionId = bankVersionId;
        this.header = new BankHeader(acnt);
        this.transDate = transDate;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getBankVersionId() {
        return bankVersionId;
    }

    public BankHeader getHeader() {
        return header;
    }

    public String getAccNo() {
        return header.getAcnt().getAccNo();
    }

    public LocalDate getTransDate() {
        return transDate;
    }

    /** The header of a task, naming its account. */
    public static class BankHeader {
        private final BankAcnt acnt;

        BankHeader(BankAcnt acnt) {
            this.acnt = acnt;
        }

        public BankAcnt getAcnt() {
            return acnt;
        }
    }
}
