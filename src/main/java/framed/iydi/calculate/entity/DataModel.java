package framed.iydi.calculate.entity;

import java.io.Serializable;

/**
 * One row of the bundled data.db (finance tips, renovation guides, house prices) or one car guide.
 */
public class DataModel implements Serializable {
    public String title;
    public String img;
    public String content;
    public String price;

    public DataModel() {
    }

    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
