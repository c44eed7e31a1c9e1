/*
 * Shared int constants: a Handler message code and its repeat interval.
 */
package com.elmelix.sport.step.counter;

public class ConstantDef {
    public static final int WHAT_TEST_JLOGGER_DURATION = 300000;//1000*60*5
    public static final int HANDLER_WHAT_TEST_JLOGGER = 0;
}
