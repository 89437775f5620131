/*
 * Plain holder of six strings with no parsing or validation. date stays text, so any caller that
 * needs a time must parse it and scale it from seconds.
 */
package com.ys.yunfan.data.response;

/**
 * An article of the content list; date is in whole seconds.
 */
public class ArticleData {
    private String name;
    private String url;
    private String image;
    private String author;
    /**
     * Whole seconds, not milliseconds: a parsed value must be multiplied by 1000 before it is used
     * to build a java.util.Date.
     */
    private String date;
    private String abstr;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public String getAbstr() {
        return abstr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAbstr(String abstr) {
        this.abstr = abstr;
    }

    @Override
    public String toString() {
        // Prints every field, with any field not yet set shown as "null".
        return "ArticleData{name=" + name + ", url=" + url + ", image=" + image + ", author=" + author + ", date=" + date + ", abstr=" + abstr + '}';
    }
}
