package com.zalvoto.lsdd.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.util.List;

/**
 * @ Description:收藏铃声信息
 */

public class BatchSearchRingsInformationModel implements IModel {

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
     * Answer of ring?.
     */
    public static class DataBeanX {

        /**
         * "0000" when the ring exists; then data holds it, otherwise data is null.
         */
        private String retcode;
        private String retdesc;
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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * The ring asked for.
         */
        public static class DataBean {

            private String id;
            private String title;
            private String singer;
            private String duration;
            /**
             * A whole number kept as text; the adapters show it in units of ten thousand.
             */
            private String listencount;
            private String audiourl;
            /**
             * "0" no badge, "1" hot, "2" new, "3" both.
             */
            private String icon;
            /**
             * Absent (null) on rings that have no short description.
             */
            private String aword;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSinger() {
                return singer;
            }

            public void setSinger(String singer) {
                this.singer = singer;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getListencount() {
                return listencount;
            }

            public void setListencount(String listencount) {
                this.listencount = listencount;
            }

            public String getAudiourl() {
                return audiourl;
            }

            public void setAudiourl(String audiourl) {
                this.audiourl = audiourl;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getAword() {
                return aword;
            }

            public void setAword(String aword) {
                this.aword = aword;
            }
        }
    }
}
