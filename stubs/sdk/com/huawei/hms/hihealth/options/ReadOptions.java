// Stand-in for HMS Health's ReadOptions: a read's time range, its input type summed into its output type, and the time buckets it is grouped by.
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.DataType;

import java.util.concurrent.TimeUnit;

public class ReadOptions {
    // Times and bucket length in ms.
    public final long start;
    public final long end;
    public final DataType input;
    public final DataType output;
    public final long bucket;

    private ReadOptions(Builder builder) {
        start = builder.start;
        end = builder.end;
        input = builder.input;
        output = builder.output;
        bucket = builder.bucket;
    }

    public static class Builder {
        private long start;
        private long end;
        private DataType input;
        private DataType output;
        private long bucket;

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            this.start = unit.toMillis(start);
            this.end = unit.toMillis(end);
            return this;
        }

        public Builder polymerize(DataType input, DataType output) {
            this.input = input;
            this.output = output;
            return this;
        }

        public Builder groupByTime(int duration, TimeUnit unit) {
            bucket = unit.toMillis(duration);
            return this;
        }

        public ReadOptions build() {
            return new ReadOptions(this);
        }
    }
}
