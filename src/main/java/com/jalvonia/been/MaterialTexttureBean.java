/*
 * One texture option with an id and a name, plus a select flag that setSelect marks as chosen.
 * PublishMianliaoBaseInfoBean keeps a list of these.
 */
package com.jalvonia.been;

public class MaterialTexttureBean extends BaseBean {

    private String textureId;
    private String textureName;
    private boolean select;

    public String getTextureId() {
        return textureId;
    }

    public String getTextureName() {
        return textureName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
