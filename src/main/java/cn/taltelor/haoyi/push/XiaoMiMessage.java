/*
 * Gson model of the IM offline push payload: the top-level object holds one entity. Gson fills the
 * fields by reflection from JSON keys with the same names, so renaming a field stops that key from
 * being read.
 */
package cn.taltelor.haoyi.push;

/**
 * IM 离线推送的透传内容（小米推送的 content、其它厂商通知的 ext），JSON 形如
 * {"entity":{"sender":"发送者id","action":1,"content":"...","sendTime":1600000000,...}}。
 */
public class XiaoMiMessage {

    /**
     * Null when the JSON has no "entity" key, so callers check it before use.
     */
    private Entity entity;

    public Entity getEntity() {
        return entity;
    }

    public static class Entity {

        /**
         * 普通聊天消息
         */
        public static final int ACTION_CHAT = 1;
        /**
         * 音视频通话邀请
         */
        public static final int ACTION_CALL = 2;

        /**
         * 发送者的 IM 用户 id
         */
        private String sender;
        /**
         * ACTION_CHAT 或 ACTION_CALL
         */
        private int action;
        /**
         * 通话邀请时为通话信息的 JSON
         */
        private String content;
        /**
         * 发送时间，单位秒
         */
        private long sendTime;

        public String getSender() {
            return sender;
        }

        public int getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        /**
         * 0 when the key is absent, because Gson leaves a missing primitive field at its default.
         */
        public long getSendTime() {
            return sendTime;
        }
    }
}
