// Stand-in for HMS Health's Value: a field's number.
package com.huawei.hms.hihealth.data;

public class Value {
    private final double value;

    Value(double value) {
        this.value = value;
    }

    public int asIntValue() {
        return (int) value;
    }

    public double asDoubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
