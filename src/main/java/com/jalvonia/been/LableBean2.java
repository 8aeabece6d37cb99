/*
 * Holds two label texts and a Class reference in package-private fields, set through three
 * constructors or setters; not Serializable.
 */
package com.jalvonia.been;

public class LableBean2 {
String textValue;
String textVlaue2;
Class<?> aClass;

/**
 * No-arg form leaves all three fields null.
 */
public LableBean2() {
    }

    /**
     * Sets only textValue, leaving textVlaue2 and aClass null until their setters run.
     */
    public LableBean2(String textValue) {
        this.textValue = textValue;
    }

    public LableBean2(String textValue, String textVlaue2, Class<?> aClass) {

        this.textValue = textValue;
        this.textVlaue2 = textVlaue2;
        this.aClass = aClass;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public Class<?> getaClass() {
        return aClass;
    }

    public void setaClass(Class<?> aClass) {
        this.aClass = aClass;
    }

    public String getTextVlaue2() {
        return textVlaue2;
    }

    public void setTextVlaue2(String textVlaue2) {
        this.textVlaue2 = textVlaue2;
    }
}
