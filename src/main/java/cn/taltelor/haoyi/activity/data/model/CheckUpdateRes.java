package cn.taltelor.haoyi.activity.data.model;

/**
 * Latest app version; data is null when the installed version is current.
 */
public class CheckUpdateRes {

    /**
     * None of these fields has a setter, so only the parser fills them.
     */
    private String version;

    /**
     * APK download address.
     */
    private String url;

    private String versionExplain;

    /**
     * "FORCE" or "PROMPT"; any other value shows no dialog on the home screen.
     */
    private String updateWay;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionExplain() {
        return versionExplain;
    }

    public String getUpdateWay() {
        return updateWay;
    }
}
