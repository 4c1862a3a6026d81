/*
 * A LitePal table row holding one search word, with equality and hash code both taken from that
 * word alone.
 */
package com.zalvoto.lsdd.litepal;

import org.litepal.crud.LitePalSupport;

/**
 * @ Description:搜索历史
 */

public class SearchPal extends LitePalSupport {

    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * Two records are equal when their searchName matches, so repeated words count as one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchPal pal = (SearchPal) o;
        // Two null words count as equal, and a null word never equals a non-null one.
        return searchName == null ? pal.searchName == null : searchName.equals(pal.searchName);
    }

    @Override
    public int hashCode() {
        // Null maps to 0, which matches equals, so equal records hash alike, for example in a
        // HashSet of history words.
        return searchName == null ? 0 : searchName.hashCode();
    }
}
