/*
 * Public-field holder for a reply whose payload carries only privContent; the int constants are
 * not read here.
 */
package framed.iydi.calculate.entity;

public class PolicyModel {

    public static final int SUCCESSCODE = 200;

    public static final int ERRORCODE = 0;

    public static final int USEREXISTCODE = 1;

    public static class Obj {
        public String privContent;
    }

    public int code;
    public String msg;
    public Obj obj;

}
