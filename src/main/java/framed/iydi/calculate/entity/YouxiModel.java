/*
 * LitePal-backed record of nine public string fields, with no methods beyond those LitePalSupport
 * provides.
 */
package framed.iydi.calculate.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String biaoqian;
    public String huamian;
    public String image;
    public String renqi;
    public String score;
    public String sysId;
    public String title;
    public String type;
    public String yunyingshang;

}
