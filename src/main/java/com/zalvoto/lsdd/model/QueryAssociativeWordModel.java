package com.zalvoto.lsdd.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.util.List;

/**
 * @ Description:搜索词联想
 */

public class QueryAssociativeWordModel implements IModel {

    private DataBeanX data;
    private int statusCode;
    /**
     * Seconds since 1970.
     */
    private int timeStamp;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Answer of askw?.
     */
    public static class DataBeanX {

        private String retcode;
        private String retdesc;
        /**
         * The known words that continue the asked word.
         */
        private List<String> data;

        public String getRetcode() {
            return retcode;
        }

        public void setRetcode(String retcode) {
            this.retcode = retcode;
        }

        public String getRetdesc() {
            return retdesc;
        }

        public void setRetdesc(String retdesc) {
            this.retdesc = retdesc;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }
}
