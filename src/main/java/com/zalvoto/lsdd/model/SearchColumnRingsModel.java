package com.zalvoto.lsdd.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.util.List;

/**
 * @ Description:栏目铃声
 *
 * The cols? answer: the columns under a column, each with its rings (wks).
 */

public class SearchColumnRingsModel implements IModel {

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
     * Answer of cols?: page px of the columns under the asked column.
     */
    public static class DataBeanX {

        /**
         * "0000" on success.
         */
        private String retcode;
        private String retdesc;
        private String px;
        /**
         * Number of columns under the asked one, over all pages.
         */
        private int total;
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * The asked column and the page of columns under it.
         */
        public static class DataBean {

            private String id;
            private String name;
            private List<ColsBean> cols;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ColsBean> getCols() {
                return cols;
            }

            public void setCols(List<ColsBean> cols) {
                this.cols = cols;
            }

            /**
             * One column under the asked one.
             */
            public static class ColsBean {

                private String id;
                private String name;
                /**
                 * URL of the column's image.
                 */
                private String simg;
                /**
                 * Id of the column a click opens (the column's own id when it opens itself).
                 */
                private String targetid;
                /**
                 * The first rings of the column, at most ps of them.
                 */
                private List<WksBean> wks;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSimg() {
                    return simg;
                }

                public void setSimg(String simg) {
                    this.simg = simg;
                }

                public String getTargetid() {
                    return targetid;
                }

                public void setTargetid(String targetid) {
                    this.targetid = targetid;
                }

                public List<WksBean> getWks() {
                    return wks;
                }

                public void setWks(List<WksBean> wks) {
                    this.wks = wks;
                }

                /**
                 * One ring of the column, with the row's expanded state.
                 */
                public static class WksBean extends SearchRingsInformationModel.DataBeanX.DataBean {

                    /**
                     * Not part of the answer: true while the adapter shows this row expanded.
                     */
                    private boolean clicked;

                    public boolean isClicked() {
                        return clicked;
                    }

                    public void setClicked(boolean clicked) {
                        this.clicked = clicked;
                    }
                }
            }
        }
    }
}
