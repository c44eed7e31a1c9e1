/*
 * Holds today's conditions and the air quality from the "base" weather reply, each as a nested
 * object of strings.
 */
package com.elmelix.sport.ui.weather;

/**
 * Today's weather, under "result" of the "base" weather reply.
 */
public class WeatherEntity {
    private WeatherBean weather;
    /**
     * Null when the reply has no pm25 object.
     */
    private Pm25Bean pm25;

    public WeatherBean getWeather() {
        return weather;
    }

    public Pm25Bean getPm25() {
        return pm25;
    }

    public static class WeatherBean {
        private String temperature;
        private String weather;
        private String humidity;
        private String winddirection;
        private String windpower;

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getWinddirection() {
            return winddirection;
        }

        public String getWindpower() {
            return windpower;
        }
    }

    public static class Pm25Bean {
        /**
         * Spelled in capitals to match the JSON key, because Gson maps keys to fields by their
         * names as written.
         */
        private String AQI;
        private String quality;

        public String getAQI() {
            return AQI;
        }

        public String getQuality() {
            return quality;
        }
    }
}
