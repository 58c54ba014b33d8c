package cn.taltelor.haoyi.newnative.bean;

import java.util.List;

/**
 * One entry of today's health calendar.
 */
public class HealthCalendar {

    /**
     * All four fields stay null until the data fills them; the getters return them as stored, with
     * no defaults.
     */
    private String id;

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String scheduleTime;

    /**
     * The getter hands out this list itself, not a copy, so a caller's changes show here too.
     */
    private List<String> titleTags;

    private Location location;

    public String getId() {
        return id;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public List<String> getTitleTags() {
        return titleTags;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Where the entry takes place; the coordinates are handed to the map apps as text.
     */
    public static class Location {

        private String address;

        /**
         * Longitude and latitude are held as text, so their precision and format pass through
         * without parsing.
         */
        private String longitude;

        private String latitude;

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }
}
