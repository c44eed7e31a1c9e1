// Stand-in for HMS Health's Field: a named value of a data type.
package com.huawei.hms.hihealth.data;

public class Field {
    private final String name;

    Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
