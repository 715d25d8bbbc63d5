package com.selmetix.activity.home.interaction.cci;

/**
 * Reply of info/check: whether the user may see CCI prices, and for which time window.
 */
public class InfoCheckBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 2 means the right has expired, 3 that it is valid.
         */
        private int status;
        private boolean reg;
        /**
         * Start of the window, "yyyy-MM-dd HH:mm:ss".
         */
        private String start_time;
        /**
         * End of the window, "yyyy-MM-dd HH:mm:ss".
         */
        private String end_time;

        public int getStatus() {
            return status;
        }

        public boolean isReg() {
            return reg;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
