/*
 * Holds the parsed hot-word answer. The top level has a status code and timestamp, and data holds
 * the return code, description and the list of words. The IModel checks always report no error and
 * not null, so callers read statusCode or retcode and guard against a null data object or word
 * list themselves. QueryAssociativeWordModel reuses this same shape for its word list.
 */
package com.zalvoto.lsdd.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.util.List;

/**
 * @ Description:热门搜索词
 */

public class QuerySearchWordModel implements IModel {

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
        // Stays false even with no words, so an empty or missing list has to be checked by the
        // caller.
        return false;
    }

    /**
     * Answer of skw?.
     */
    public static class DataBeanX {

        private String retcode;
        private String retdesc;
        /**
         * The hot words, hottest first.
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

        /**
         * Null unless the answer set it, since the field starts without a value; it can also be an
         * empty list when there are no words.
         */
        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }
}
