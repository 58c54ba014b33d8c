package cn.taltelor.haoyi.activity.data.model;

import java.util.List;

/**
 * Service notice carried as the data of an IM custom message, parsed with JsonUtils.
 */
public class ServiceMessageRes {

    /**
     * Null when the message data has no "content".
     */
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    /**
     * The notice card: title, service type, icon, an optional page url and up to a few
     * description rows.
     */
    public static class ContentDTO {

        private String title;

        private String serviceType;

        private String url;

        private String icon;

        /**
         * Null when no rows are sent, so check it before iterating.
         */
        private List<ServiceDesc> data;

        public String getTitle() {
            return title;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }

        public List<ServiceDesc> getData() {
            return data;
        }

        /**
         * One "desc：value" row of the card.
         */
        public static class ServiceDesc {

            private String desc;

            private String value;

            public String getDesc() {
                return desc;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
