// Stand-in for HMS Health's SamplePoint: a value of a data type from a start time.
package com.huawei.hms.hihealth.data;

import java.util.concurrent.TimeUnit;

public class SamplePoint {
    private final DataType dataType;
    private final long startMillis;
    private final double value;

    public SamplePoint(DataType dataType, long startMillis, double value) {
        this.dataType = dataType;
        this.startMillis = startMillis;
        this.value = value;
    }

    public DataType getDataType() {
        return dataType;
    }

    // The type has one field, which holds the value.
    public Value getFieldValue(Field field) {
        return new Value(value);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }
}
