/*
 * Holds the forecast list of the "all" weather reply. Each entry is one day with separate day and
 * night weather, temperature, wind and wind power, all kept as strings.
 */
package com.elmelix.sport.ui.weather;

import java.util.List;

/**
 * The coming days' forecast, under "result" of the "all" weather reply.
 */
public class WeatherAllEntity {
    /**
     * Null when the reply has no casts field.
     */
    private List<CastsBean> casts;

    public List<CastsBean> getCasts() {
        return casts;
    }

    /**
     * One day; night is not sent, it marks the copy that carries only the night fields.
     */
    public static class CastsBean {
        private String date;
        private String dayweather;
        private String nightweather;
        private String daytemp;
        private String nighttemp;
        private String daywind;
        private String nightwind;
        private String daypower;
        private String nightpower;
        /**
         * The reply has no such field, so Gson leaves it false. Callers set it on a copy that
         * holds night values.
         */
        private boolean night;

        public String getDate() {
            return date;
        }

        /**
         * Setters exist only for the date, the night weather, wind and power, and the flag. These
         * are the values a caller fills when building a night copy.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public String getDayweather() {
            return dayweather;
        }

        public String getNightweather() {
            return nightweather;
        }

        public void setNightweather(String nightweather) {
            this.nightweather = nightweather;
        }

        public String getDaytemp() {
            return daytemp;
        }

        public String getNighttemp() {
            return nighttemp;
        }

        public String getDaywind() {
            return daywind;
        }

        public String getNightwind() {
            return nightwind;
        }

        public void setNightwind(String nightwind) {
            this.nightwind = nightwind;
        }

        public String getDaypower() {
            return daypower;
        }

        public String getNightpower() {
            return nightpower;
        }

        public void setNightpower(String nightpower) {
            this.nightpower = nightpower;
        }

        public boolean isNight() {
            return night;
        }

        public void setNight(boolean night) {
            this.night = night;
        }
    }
}
