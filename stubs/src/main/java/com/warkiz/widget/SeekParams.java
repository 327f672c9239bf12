/*
 * Stand-in for IndicatorSeekBar's SeekParams, which no registry here serves: the progress that a
 * change reached.
 */
package com.warkiz.widget;

public class SeekParams {

    public int progress;
}
