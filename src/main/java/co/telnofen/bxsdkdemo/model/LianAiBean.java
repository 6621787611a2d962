/*
 * Holds a title and url pair in public fields, both set by the constructor.
 */
package co.telnofen.bxsdkdemo.model;

public class LianAiBean {

    public String title;
    public String url;

    public LianAiBean(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
