package com.selmetix.activity.pay;

import java.util.List;

/**
 * An order (common/generate-orders-v1, common/get-orders-detail): its lines, amount, amount
 * payable, currency unit, order code and time.
 */
public class ConfirmOrderBean {
    private String id;
    private String code;
    private String time;
    private String unit;
    private String amount;
    private String payable;
    private List<DetailBean> detail;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayable() {
        return payable;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String name;
        private String month;
        private String money;

        public String getName() {
            return name;
        }

        public String getMonth() {
            return month;
        }

        public String getMoney() {
            return money;
        }
    }
}
