/*
 * LitePal-persisted record holding one ring ID, whose equality and hash depend only on that ID, so
 * two records for the same ring match in sets and lists.
 */
package com.zalvoto.lsdd.litepal;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * @ Description:设置喜欢
 */

public class LikePal extends LitePalSupport implements Serializable {

    private String ringsId;

    /**
     * getId and setId read and write ringsId, not a separate ID field.
     */
    public String getId() {
        return ringsId;
    }

    public void setId(String ringsId) {
        this.ringsId = ringsId;
    }

    /**
     * Both equals and hashCode dereference ringsId, so it must be set first or they throw
     * NullPointerException; the getClass check means a subclass instance never equals a LikePal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            LikePal like = (LikePal) o;
            if (ringsId.equals(like.getId())){
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        return ringsId.hashCode();
    }
}
