/*
 * Holds one splash page's fields as plain properties that match the columns SplashSqlHelper
 * writes: title, date, url, type, weight and file path. There is no id field, so a stored row
 * can't be located through the bean.
 */
package com.greendao.bean;

/**
 * A downloaded splash page: its title, end date, link, type, weight and the cached file's name.
 */
public class SplashSqlBean {
    private String title;
    private String date;
    private String url;
    private String type;
    /**
     * Defaults to 0 if it is never set, and is stored in an INTEGER column.
     */
    private int weight;
    private String filePath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
