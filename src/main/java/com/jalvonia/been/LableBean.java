/*
 * Pairs a label text with an int id and a Class reference, in package-private fields readable
 * within com.jalvonia.been; it does not extend BaseBean, so it isn't Serializable.
 */
package com.jalvonia.been;

public class LableBean {
String textValue;
int    rId;
Class<?> aClass;

public LableBean() {
    }

    public LableBean(String textValue, int rId, Class<?> aClass) {

        this.textValue = textValue;
        this.rId = rId;
        this.aClass = aClass;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public int getrId() {
        return rId;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }

    public Class<?> getaClass() {
        return aClass;
    }

    public void setaClass(Class<?> aClass) {
        this.aClass = aClass;
    }
}
