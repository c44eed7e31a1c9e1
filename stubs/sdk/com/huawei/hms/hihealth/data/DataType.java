// Stand-in for HMS Health's DataType: a named type with its one value field.
package com.huawei.hms.hihealth.data;

import java.util.Collections;
import java.util.List;

public class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA = new DataType("continuous.steps.delta", "steps");
    public static final DataType DT_CONTINUOUS_STEPS_TOTAL = new DataType("continuous.steps.total", "steps");
    public static final DataType DT_CONTINUOUS_CALORIES_CONSUMED = new DataType("continuous.calories.consumed", "calories");
    public static final DataType DT_CONTINUOUS_CALORIES_BURNT = new DataType("continuous.calories.burnt", "calories");
    public static final DataType DT_CONTINUOUS_CALORIES_BURNT_TOTAL = new DataType("continuous.calories.burnt.total", "calories_total");
    public static final DataType DT_CONTINUOUS_DISTANCE_DELTA = new DataType("continuous.distance.delta", "distance");
    public static final DataType DT_CONTINUOUS_DISTANCE_TOTAL = new DataType("continuous.distance.total", "distance");

    private final String name;
    private final List<Field> fields;

    private DataType(String name, String field) {
        this.name = name;
        this.fields = Collections.singletonList(new Field(field));
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
