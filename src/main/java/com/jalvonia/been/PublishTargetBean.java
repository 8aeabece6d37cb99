/*
 * Mutable entry for one shop that can be picked as a publishing target. It holds the shop's id,
 * name and letters string, plus a select flag that list code toggles through setSelect.
 */
package com.jalvonia.been;

public class PublishTargetBean extends BaseBean {

    private String shopId;
    private String shopName;
    private String letters;
    /**
     * Starts false, so a new target is unselected until setSelect(true) is called.
     */
    private boolean select;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
