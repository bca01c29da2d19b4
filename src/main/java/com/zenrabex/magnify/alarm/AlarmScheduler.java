/*
 * Sets and cancels wake-up alarms that broadcast to ScheduleAlarmReceiver with a post id. Each
 * alarm's PendingIntent is keyed by its trigger time, so cancel finds an alarm only when it is
 * given the same time that schedule used.
 */
package com.zenrabex.magnify.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenrabex.magnify.receiver.ScheduleAlarmReceiver;

public class AlarmScheduler {
    private Context context;
    private AlarmManager alarmManager;

    public AlarmScheduler(Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
    }

    public void schedule(String id, long time) {
        Intent intent = new Intent(context, ScheduleAlarmReceiver.class);
        intent.putExtra("postId", id);
        // The request code is the trigger time cast to int, which keeps its low 32 bits. With
        // FLAG_UPDATE_CURRENT, a second schedule for the same time reuses that PendingIntent and
        // carries the new postId.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, (int)time, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On API 23 and up the alarm fires even in Doze idle. API 19 to 22 needs setExact for an
        // exact time, and below 19 plain set is already exact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, alarmIntent);
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, alarmIntent);
        }
        else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarmIntent);
        }
    }

    /**
     * No postId extra is needed here: PendingIntent matching ignores extras, so the same receiver
     * and request code select the scheduled alarm.
     */
    public void cancel(long time) {
        Intent intent = new Intent(context, ScheduleAlarmReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, (int)time, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(alarmIntent);
    }
}
