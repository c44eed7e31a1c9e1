// Stand-in for HMS Health's SamplePoint (no read succeeds here, so none is ever made).
package com.huawei.hms.hihealth.data;

import java.util.concurrent.TimeUnit;

public interface SamplePoint {
    DataType getDataType();

    Value getFieldValue(Field field);

    long getStartTime(TimeUnit unit);
}
