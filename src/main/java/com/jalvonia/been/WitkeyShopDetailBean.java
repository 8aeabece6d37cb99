/*
 * Read-only details of a WitKey shop: its name, image and details text.
 */
package com.jalvonia.been;

public class WitkeyShopDetailBean extends BaseBean {

    private String storeName;
    private String storeImage;
    private String details;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public String getDetails() {
        return details;
    }
}
