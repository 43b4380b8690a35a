package framed.iydi.calculate.entity;

/**
 * The paths have no leading slash because baseUrl already ends with one. The system property
 * calculate.baseUrl points baseUrl at another server.
 */
public class ApiConfig {
    public static final String baseUrl = System.getProperty("calculate.baseUrl", "http://203.0.113.10/m/");

    public static final String queryConfigByKey = "api/queryConfigByKey";

    public static final String getPolicyInfo = "api/getPolicyInfo";
}
