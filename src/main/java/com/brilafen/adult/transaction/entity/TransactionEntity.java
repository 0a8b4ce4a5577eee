/*
 * Read-only transaction record: integer status and creation time, plus remark and amount strings.
 */
package com.brilafen.adult.transaction.entity;

public class TransactionEntity {

    private int status;
    private int create_time;
    private String remark;
    private String amount;

    public int getStatus() {
        return status;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }
}
