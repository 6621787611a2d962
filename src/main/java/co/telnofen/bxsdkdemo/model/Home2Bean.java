/*
 * Built by hand rather than parsed, and its public fields can be read or changed directly.
 */
package co.telnofen.bxsdkdemo.model;

/**
 * A dream category: its picture resource and its title.
 */
public class Home2Bean {

    public int img;
    public String title;

    public Home2Bean(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
