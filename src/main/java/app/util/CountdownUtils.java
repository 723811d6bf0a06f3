/*
 * Formats a remaining time in milliseconds as a countdown string and wraps Android's
 * CountDownTimer so that each tick passes both that string and the raw milliseconds to a
 * CountdownListener. One factory ticks every second and shows hours, minutes and seconds; the
 * other ticks every minute and shows only hours and minutes. formatDuration builds the same text
 * as the per-second tick, but without a timer.
 */
package app.util;

import android.os.CountDownTimer;

public class CountdownUtils {
   public static CountDownTimer createSecondCountdown(long millisInFuture, CountdownUtils.CountdownListener callback) {
      // The timer does not run until the caller calls start() on the returned object. The 1000 ms
      // interval matches the seconds field shown in each tick.
      return new CountDownTimer(millisInFuture, 1000L) {
         @Override
         public void onFinish() {
            if (callback != null) {
               callback.onFinish();
            }

         }

         @Override
         public void onTick(long millisUntilFinished) {
            // Each unit is taken from the remainder left after removing the larger units, so hours
            // stay in 0–23 and minutes and seconds in 0–59. For example, 90061000 ms gives 1 day,
            // 1 hour, 1 minute and 1 second, shown as the day part followed by "01:01:01".
            long days = millisUntilFinished / 86400000L;
            long hours = (millisUntilFinished - days * 86400000L) / 3600000L;
            String hourString = hours < 10L ? "0" + hours : String.valueOf(hours);
            long minutes = (millisUntilFinished - days * 86400000L - hours * 3600000L) / 60000L;
            String minuteString = minutes < 10L ? "0" + minutes : String.valueOf(minutes);
            long seconds = (millisUntilFinished - days * 86400000L - hours * 3600000L - minutes * 60000L) / 1000L;
            String secondString = seconds < 10L ? "0" + seconds : String.valueOf(seconds);
            if (callback != null) {
               // The day part is left out entirely when less than a full day remains, so the
               // string begins at the hours.
               String dayString = days > 0L ? days + "天 " : "";
               callback.onTick(dayString + hourString + ":" + minuteString + ":" + secondString, millisUntilFinished);
            }
         }
      };
   }

   public static CountDownTimer createMinuteCountdown(long millisInFuture, CountdownUtils.CountdownListener callback) {
      return new CountDownTimer(millisInFuture, 60000L) {
         @Override
         public void onFinish() {
            if (callback != null) {
               callback.onFinish();
            }

         }

         @Override
         public void onTick(long millisUntilFinished) {
            // Leftover seconds are dropped rather than rounded. For example, 3659000 ms shows 1
            // hour and 0 minutes, because the last 59 s are discarded.
            long days = millisUntilFinished / 86400000L;
            long hours = (millisUntilFinished - days * 86400000L) / 3600000L;
            String hourString = hours < 10L ? "0" + hours : String.valueOf(hours);
            long minutes = (millisUntilFinished - days * 86400000L - hours * 3600000L) / 60000L;
            String minuteString = minutes < 10L ? "0" + minutes : String.valueOf(minutes);
            if (callback != null) {
               // Unlike the per-second version, no space follows the day part here.
               String dayString = days > 0L ? days + "天" : "";
               callback.onTick(dayString + hourString + "时" + minuteString + "分", millisUntilFinished);
            }
         }
      };
   }

   public static String formatDuration(long millisInFuture) {
      // This is the same arithmetic as the per-second tick, applied once to the given value.
      long days = millisInFuture / 86400000L;
      long hours = (millisInFuture - days * 86400000L) / 3600000L;
      String hourString = hours < 10L ? "0" + hours : String.valueOf(hours);
      long minutes = (millisInFuture - days * 86400000L - hours * 3600000L) / 60000L;
      String minuteString = minutes < 10L ? "0" + minutes : String.valueOf(minutes);
      long seconds = (millisInFuture - days * 86400000L - hours * 3600000L - minutes * 60000L) / 1000L;
      String secondString = seconds < 10L ? "0" + seconds : String.valueOf(seconds);
      String dayString = days > 0L ? days + "天 " : "";
      return dayString + hourString + ":" + minuteString + ":" + secondString;
   }

   public interface CountdownListener {
      void onFinish();

      void onTick(String time, long millisUntilFinished);
   }
}
