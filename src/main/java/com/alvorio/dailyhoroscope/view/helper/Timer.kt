/*
 * Measures uptime elapsed between startTime and stopTime by reposting itself to the handler with
 * no delay and refreshing the running totals on each pass. stopTime formats the total and resets
 * every field, so each start/stop pair measures one interval.
 */
package com.alvorio.dailyhoroscope.view.helper

import android.os.Handler
import android.os.SystemClock

class Timer internal constructor(
    var timeHandler: Handler
) : Runnable {
    private var startTime: Long = 0
    var timeInMilliseconds: Long = 0
    var timeSwapBuff: Long = 0
    var updatedTime: Long = 0

    override fun run() {
        timeInMilliseconds = SystemClock.uptimeMillis() - startTime
        updatedTime = timeSwapBuff + timeInMilliseconds
        // A zero delay makes run execute on every pass of the handler's queue until
        // removeCallbacks in stopTime.
        timeHandler.postDelayed(this, 0)
    }

    fun startTime() {
        startTime = SystemClock.uptimeMillis()
        timeHandler.postDelayed(this, 0)
    }

    fun stopTime(): String {
        timeSwapBuff += timeInMilliseconds
        // Example: a total of 125340 ms gives secs 125, mins 2 and secs % 60 = 5. With updatedTime
        // % 1000 = 340, the result is "2:05:340".
        val secs = (timeSwapBuff / 1000).toInt()
        val mins = secs / 60
        // Formatted as minutes:seconds:milliseconds
        val timeSpend = "" + mins + ":" +
                String.format(
                    "%02d",
                    secs % 60
                ) + ":" +
                String.format(
                    "%03d",
                    (updatedTime % 1000).toInt()
                )
        timeHandler.removeCallbacks(this)
        // The reset lets the next startTime begin counting from zero.
        startTime = 0
        timeInMilliseconds = 0
        timeSwapBuff = 0
        updatedTime = 0
        return timeSpend
    }
}
