/*
 * Plain holder for one tab: each field has one getter and one setter with no checks, so a field
 * missing from the answer keeps the Java default, 0 for the ints and null for the strings.
 * Whatever reads the bean decides how type, id, url and style combine.
 */
package com.quavafen.stepaward.module.main.bean;

/**
 * One tab of the main screen as the tab list request answers it (MainRequestApi.requestMainTabs):
 * its type (1 a native page by id, 2 a page by url, 4 an ad page opened by its style), the page id,
 * the url, the title, the place in the tab bar and the style of an ad tab.
 */
public class MainTabBean {
    private int id;
    /**
     * When the answer omits it, this reads 0, which is none of the type codes listed above.
     */
    private int type;
    /**
     * Kept exactly as given: nothing here sorts tabs or checks that two tabs don't share one
     * place.
     */
    private int index;
    private String title;
    private String url;
    private String style;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
