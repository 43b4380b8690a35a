/*
 * Serializable holder for an article's title, image, link and description; the three-argument
 * constructor leaves des null.
 */
package framed.iydi.calculate.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String url;
    public String img1;
    public String des;


    /**
     * Both constructors take img1 before url, unlike the field order.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
