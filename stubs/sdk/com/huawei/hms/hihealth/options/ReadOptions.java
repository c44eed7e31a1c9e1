// Stand-in for HMS Health's ReadOptions: the query is not kept, as every read fails here.
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.DataType;

import java.util.concurrent.TimeUnit;

public class ReadOptions {
    public static class Builder {
        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            return this;
        }

        public Builder polymerize(DataType input, DataType output) {
            return this;
        }

        public Builder groupByTime(int duration, TimeUnit unit) {
            return this;
        }

        public ReadOptions build() {
            return new ReadOptions();
        }
    }
}
