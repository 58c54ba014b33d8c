/*
 * Video payload that Gson fills from a custom message's content before
 * CustomVideoMessageUIController draws it; the snapshot width and height are then set to 300.
 */
package cn.taltelor.haoyi.activity.session.custom_message;

/**
 *  自定义视频消息
 */
public class CustomVideoMessage {
    String videoPath;
    String videoUUID;
    String videoType;
    String videoSize;
    int duration;
    String snapshotSize;
    int snapshotWidth;
    int snapshotHeight;
    String snapshotUrl;
    String snapshotPath;
    String snapshotUUID;
    String videoUrl;

}
