/*
 * Maps the answer to a request for one page of a column's rings. The envelope holds statusCode,
 * timeStamp and data. Data (DataBeanX) carries retcode, retdesc, the page px, the column's total
 * count and that page's rings. As in the other answer models, every IModel check reports no error,
 * so success is read from retcode.
 */
package com.zalvoto.lsdd.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.util.List;

/**
 * @ Description:栏目铃声资源
 */

public class SearchRingsResourcesModel implements IModel {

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
        // Returns false even for a page with an empty or null list, so callers check getData()
        // themselves.
        return false;
    }

    /**
     * Answer of colres?: page px (from 0) of ps rings of the column.
     */
    public static class DataBeanX {

        /**
         * "0000" on success.
         */
        private String retcode;
        private String retdesc;
        /**
         * The page number comes back as text, while the request sends it as a number. With total
         * 45 and ps 20, the pages are px 0, 1 and 2, and page 2 holds the last 5 rings.
         */
        private String px;
        /**
         * Number of rings in the column, over all pages.
         */
        private int total;
        /**
         * Holds at most ps rings. This list is shorter than ps on the last page.
         */
        private List<DataBean> data;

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

        public String getPx() {
            return px;
        }

        public void setPx(String px) {
            this.px = px;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One ring of the column.
         */
        public static class DataBean extends SearchColumnRingsModel.DataBeanX.DataBean.ColsBean.WksBean {
        }
    }
}
