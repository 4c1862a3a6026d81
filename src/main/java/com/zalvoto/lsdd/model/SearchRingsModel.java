/*
 * Holds the parsed response of a ring search. An outer envelope with statusCode and timeStamp
 * wraps DataBeanX, whose data list holds one DataBean per ring. IModel is implemented with
 * constant answers, so this model never reports an error or emptiness on its own. Every DataBean
 * value is a String and must be converted before any arithmetic.
 */
package com.zalvoto.lsdd.model;

import cn.droidlover.xdroidmvp.net.IModel;

import java.util.List;

/**
 * @ Description:搜索铃声
 */

public class SearchRingsModel implements IModel {

    /**
     * Null until setData is called; callers check it before reading the inner payload.
     */
    private DataBeanX data;
    /**
     * Outer status as an int, separate from the inner retcode, which arrives as a String.
     */
    private int statusCode;
    private int timeStamp;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Replaces the whole inner payload; null is accepted and stored as is.
     */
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

    /**
     * Always null; this method never looks at retcode or retdesc, so any failure text has to be
     * read from those fields directly.
     */
    @Override
    public String getErrorMsg() {
        return null;
    }

    /**
     * Like isBizError and isNull below, this returns a constant false, so no response, whatever
     * its statusCode, is flagged as an error by these methods.
     */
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
     * Inner payload wrapping the result list together with its own String status fields retcode
     * and retdesc.
     */
    public static class DataBeanX {

        private String desc;
        private String more;
        /**
         * Kept as a String here although SearchRingsListener sends px as an int.
         */
        private String px;
        private String retcode;
        private String retdesc;
        private List<DataBean> data;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMore() {
            return more;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public String getPx() {
            return px;
        }

        public void setPx(String px) {
            this.px = px;
        }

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
         * Returns the stored list itself, not a copy, so changes made through it alter this model;
         * null if never set.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list by reference; later changes to that list show up here.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One ring in the results; every field is a String whatever value it carries, so callers
         * convert before comparing or computing.
         */
        public static class DataBean {

            private String charge;
            private String rt;
            private String operator;
            private String singer;
            private String title;
            private String deadline;
            private String fee;
            private String icon;
            /**
             * imgurl, mburl, audiourl and aacurl are stored as received; nothing here checks that
             * they are well-formed URLs.
             */
            private String imgurl;
            private String mburl;
            private String audiourl;
            private String duration;
            /**
             * A String here, while SearchRingsInformationListener takes an int id, so passing it
             * to that call needs parsing first.
             */
            private String id;
            private String listencount;
            private String isnew;
            private String aacurl;
            private String aacsz;
            private String mmido;
            private String mp3sz;
            private String isuncheck;
            private String aword;
            private String ringtype;
            private String tfns;
            private String mobileMusicID;

            /**
             * Each getter in DataBean returns the field as last set, or null if it was never set;
             * none converts, trims or defaults a value.
             */
            public String getCharge() {
                return charge;
            }

            /**
             * Each setter stores the given value unchanged, including null or empty strings.
             */
            public void setCharge(String charge) {
                this.charge = charge;
            }

            public String getRt() {
                return rt;
            }

            public void setRt(String rt) {
                this.rt = rt;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getSinger() {
                return singer;
            }

            public void setSinger(String singer) {
                this.singer = singer;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDeadline() {
                return deadline;
            }

            public void setDeadline(String deadline) {
                this.deadline = deadline;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getMburl() {
                return mburl;
            }

            public void setMburl(String mburl) {
                this.mburl = mburl;
            }

            public String getAudiourl() {
                return audiourl;
            }

            public void setAudiourl(String audiourl) {
                this.audiourl = audiourl;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            /**
             * Ring identifier as received; it is the value LikePal-style records would compare by
             * when the two are matched.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getListencount() {
                return listencount;
            }

            public void setListencount(String listencount) {
                this.listencount = listencount;
            }

            public String getIsnew() {
                return isnew;
            }

            public void setIsnew(String isnew) {
                this.isnew = isnew;
            }

            public String getAacurl() {
                return aacurl;
            }

            public void setAacurl(String aacurl) {
                this.aacurl = aacurl;
            }

            public String getAacsz() {
                return aacsz;
            }

            public void setAacsz(String aacsz) {
                this.aacsz = aacsz;
            }

            public String getMmido() {
                return mmido;
            }

            public void setMmido(String mmido) {
                this.mmido = mmido;
            }

            public String getMp3sz() {
                return mp3sz;
            }

            public void setMp3sz(String mp3sz) {
                this.mp3sz = mp3sz;
            }

            public String getIsuncheck() {
                return isuncheck;
            }

            public void setIsuncheck(String isuncheck) {
                this.isuncheck = isuncheck;
            }

            public String getAword() {
                return aword;
            }

            public void setAword(String aword) {
                this.aword = aword;
            }

            public String getRingtype() {
                return ringtype;
            }

            public void setRingtype(String ringtype) {
                this.ringtype = ringtype;
            }

            public String getTfns() {
                return tfns;
            }

            public void setTfns(String tfns) {
                this.tfns = tfns;
            }

            public String getMobileMusicID() {
                return mobileMusicID;
            }

            /**
             * Stores the value as given; a null written here reads back as null through
             * getMobileMusicID.
             */
            public void setMobileMusicID(String mobileMusicID) {
                this.mobileMusicID = mobileMusicID;
            }
        }
    }
}
