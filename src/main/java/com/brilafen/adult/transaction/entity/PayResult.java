/*
 * Accepts a raw result map but keeps nothing from it.
 */
package com.brilafen.adult.transaction.entity;

import java.util.Map;

public class PayResult {

    // 支付宝结果不在此读取：PayActivity 支付后向服务器查询支付状态
    public PayResult(Map<String, String> rawResult) {
    }
}
