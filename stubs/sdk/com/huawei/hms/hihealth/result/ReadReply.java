// Stand-in for HMS Health's ReadReply: a grouped read's groups, one a time bucket.
package com.huawei.hms.hihealth.result;

import com.huawei.hms.hihealth.data.Group;

import java.util.List;

public interface ReadReply {
    List<Group> getGroups();
}
