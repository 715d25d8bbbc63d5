package com.selmetix.activity.pay;

import java.util.List;

/**
 * The PayPal payment of an order (pay/pay-pal): data holds its transactions, each with the list of
 * items to charge.
 */
public class PayPalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TransactionsBean> transactions;

        public List<TransactionsBean> getTransactions() {
            return transactions;
        }

        public static class TransactionsBean {
            private ItemListBean item_list;

            public ItemListBean getItem_list() {
                return item_list;
            }

            public static class ItemListBean {
                private List<ItemsBean> items;

                public List<ItemsBean> getItems() {
                    return items;
                }

                public static class ItemsBean {
                    private String name;
                    private String sku;
                    private double price;
                    private String currency;
                    private int quantity;

                    public String getName() {
                        return name;
                    }

                    public String getSku() {
                        return sku;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public int getQuantity() {
                        return quantity;
                    }
                }
            }
        }
    }
}
