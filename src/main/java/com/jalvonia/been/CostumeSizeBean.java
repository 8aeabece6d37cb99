/*
 * A size class with an id, a name and its list of sizes. Each size has a name and a value, and
 * only the value can be set.
 */
package com.jalvonia.been;

import java.util.List;

public class CostumeSizeBean extends BaseBean {

    private String sizeClassId;
    private String sizeClassName;
    private List<SizeBean> size;

    public String getSizeClassId() {
        return sizeClassId;
    }

    public String getSizeClassName() {
        return sizeClassName;
    }

    public List<SizeBean> getSize() {
        return size;
    }

    public static class SizeBean extends BaseBean {

        private String sizeName;
        private String sizeValue;

        public String getSizeName() {
            return sizeName;
        }

        public String getSizeValue() {
            return sizeValue;
        }

        /**
         * Changes the size object in place, so the parent's list sees the new value without being
         * rebuilt.
         */
        public void setSizeValue(String sizeValue) {
            this.sizeValue = sizeValue;
        }
    }
}
