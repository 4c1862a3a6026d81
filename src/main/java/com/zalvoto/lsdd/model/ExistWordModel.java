/*
 * Holds the parsed answer on whether a search word exists. The top level has a status code and
 * timestamp, and data holds the return code, description and the exist flag. The IModel checks
 * always report no error, no message and not null, so a failure has to be read from statusCode or
 * retcode by the caller.
 */
package com.zalvoto.lsdd.model;

import cn.droidlover.xdroidmvp.net.IModel;

/**
 * @ Description:是否存在搜索词
 */

public class ExistWordModel implements IModel {

    private DataBeanX data;
    /**
     * Top-level status of the answer; nothing in this class interprets it.
     */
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
        // Reports non-null even when data is missing, so check getData() for null before reading
        // exist.
        return false;
    }

    /**
     * Answer of searchHvr?.
     */
    public static class DataBeanX {

        private String retcode;
        private String retdesc;
        /**
         * Whether the asked word is a known word.
         */
        private boolean exist;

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

        public boolean isExist() {
            // False both when the word is unknown and when the field was absent from the answer,
            // since a boolean starts as false.
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }
    }
}
