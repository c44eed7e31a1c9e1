// Stand-in for HMS Health's DataController: reads sum the phone's recorded steps (Records), and the distance and calories derived from them by the fixed factors below; a summation of a delta type comes back as points of its total type.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Group;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DataController {
    // A step is 0.7 m and 0.04 kcal.
    private static final double METRES_PER_STEP = 0.7;
    private static final double KCAL_PER_STEP = 0.04;

    private final Records records;

    DataController(Records records) {
        this.records = records;
    }

    // One point: today, from local midnight on.
    public Task<SampleSet> readTodaySummation(DataType dataType) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DATE, 1);
        List<SamplePoint> points = Collections.singletonList(sum(dataType, total(dataType), start, day.getTimeInMillis()));
        return new Task<>(() -> points, null);
    }

    // One point a day, the dates as yyyyMMdd, both included.
    public Task<SampleSet> readDailySummation(DataType dataType, int startDate, int endDate) {
        List<SamplePoint> points = new ArrayList<>();
        Calendar day = day(startDate);
        Calendar end = day(endDate);
        while (!day.after(end)) {
            long start = day.getTimeInMillis();
            day.add(Calendar.DATE, 1);
            points.add(sum(dataType, total(dataType), start, day.getTimeInMillis()));
        }
        return new Task<>(() -> points, null);
    }

    // One group a time bucket, from the range's start on; a step at the range's end counts in the last.
    public Task<ReadReply> read(ReadOptions options) {
        List<Group> groups = new ArrayList<>();
        for (long start = options.start; start < options.end; start += options.bucket) {
            List<SamplePoint> points = Collections.singletonList(
                    sum(options.input, options.output, start, Math.min(start + options.bucket, options.end + 1)));
            List<SampleSet> sampleSets = Collections.singletonList(() -> points);
            groups.add(() -> sampleSets);
        }
        return new Task<>(() -> groups, null);
    }

    private static Calendar day(int yyyyMMdd) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(yyyyMMdd / 10000, yyyyMMdd / 100 % 100 - 1, yyyyMMdd % 100);
        return day;
    }

    private static DataType total(DataType delta) {
        if (delta == DataType.DT_CONTINUOUS_DISTANCE_DELTA) {
            return DataType.DT_CONTINUOUS_DISTANCE_TOTAL;
        }
        if (delta == DataType.DT_CONTINUOUS_CALORIES_BURNT) {
            return DataType.DT_CONTINUOUS_CALORIES_BURNT_TOTAL;
        }
        return DataType.DT_CONTINUOUS_STEPS_TOTAL;
    }

    // The input type's sum from start to end (ms), as a point of the output type.
    private SamplePoint sum(DataType input, DataType output, long start, long end) {
        double perStep = 1;
        if (input == DataType.DT_CONTINUOUS_DISTANCE_DELTA) {
            perStep = METRES_PER_STEP;
        } else if (input == DataType.DT_CONTINUOUS_CALORIES_BURNT) {
            perStep = KCAL_PER_STEP;
        }
        return new SamplePoint(output, start, records.steps(start, end) * perStep);
    }
}
