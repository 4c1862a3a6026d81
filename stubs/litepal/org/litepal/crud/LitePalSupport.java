// Replacement for LitePal's LitePalSupport (the library is not served here): the base of the
// stored model classes; save() inserts the object as a new row of its class's table.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Inserts this object's fields as a new row; true when the row was written.
     */
    public boolean save() {
        return LitePal.insert(this) != -1;
    }
}
