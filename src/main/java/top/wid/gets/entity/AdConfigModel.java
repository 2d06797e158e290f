/*
 * Holds the parsed answer: a code, a closeAd flag and obj, a map of string entries such as
 * appName. The getters only read these fields.
 */
package top.wid.gets.entity;

import java.util.Map;

/**
 * The config server's answer to api/queryConfigByKey.
 */
public class AdConfigModel {
    private int code;
    private int closeAd;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}
