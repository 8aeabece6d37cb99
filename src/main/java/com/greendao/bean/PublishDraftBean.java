package com.greendao.bean;

import java.io.Serializable;

/**
 * A publish form saved as a draft: its fields as JSON in data, with the account (phone), time,
 * form type, title and main image shown in the draft list.
 */
public class PublishDraftBean implements Serializable {
    private Long id;
    private String phone;
    private String date;
    private String type;
    private String title;
    private String mainImg;
    private String data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
