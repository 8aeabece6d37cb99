/*
 * Stand-in for com.jph.takephoto's CropOptions (not served): how to crop; withOwnCrop asks for the
 * library's own cropper instead of the system's crop app.
 */
package com.jph.takephoto.model;

public class CropOptions {
    private boolean withOwnCrop;

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {
        private CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
