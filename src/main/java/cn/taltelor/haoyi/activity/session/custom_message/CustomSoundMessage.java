package cn.taltelor.haoyi.activity.session.custom_message;

/**
 * 自定义语音消息: the content of a "SoundMessage", e.g.
 * {"url":"https://.../voice.m4a","duration":8}. Gson fills url and duration; path is the local
 * cache file that the controller sets before playing or downloading.
 */
public class CustomSoundMessage {
    /**
     * Download address; its last path segment names the cache file.
     */
    private String url;
    /**
     * Length in seconds.
     */
    private long duration;
    /**
     * Null until setPath is called. A parsed message arrives without one.
     */
    private String path;

    public String getUrl() {
        return url;
    }

    /**
     * A long number of seconds, 0 when the JSON leaves it out.
     */
    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
