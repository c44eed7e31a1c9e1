// Stand-in for HMS Health's Value (no read succeeds here, so none is ever made).
package com.huawei.hms.hihealth.data;

public interface Value {
    int asIntValue();

    double asDoubleValue();
}
