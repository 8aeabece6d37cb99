/*
 * One article entry: id, title, cover and publish time, all read-only strings.
 */
package com.jalvonia.been;

public class ArticleListBean extends BaseBean {

    private String id;
    private String title;
    private String cover;
    private String publish_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPublish_time() {
        return publish_time;
    }
}
