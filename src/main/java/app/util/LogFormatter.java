/*
 * Formats each log record as a timestamped line with its level and message, then any stack trace
 * and a newline. The time of the previous record is kept in the formatter to mark long gaps.
 */
package app.util;

import android.util.Log;

import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * A log file Formatter
 */
public class LogFormatter extends Formatter {

    public long lastLogMillis;

    @Override
    public String format(LogRecord record) {
        StringBuilder builder = new StringBuilder();
        Date date = new Date(record.getMillis());
        builder.append(FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss").format(date));
        builder.append(' ').append(record.getLevel().getName());
        builder.append(": ");
        builder.append(formatMessage(record));
        builder.append("\n");
        if(record.getThrown() != null) {
            builder.append("Throwable occurred: ").append(Log.getStackTraceString(record.getThrown()));
        }
        builder.append("\n");
        //记录时间差超过5分钟时，加一空行
        if(record.getMillis() - lastLogMillis > 5 * 60000) {
            // Runs when this record comes over 300000 ms after the previous one; lastLogMillis
            // starts at 0, so the first record formatted also gets this blank line.
            builder.append("\n");
        }
        lastLogMillis = record.getMillis();
        return builder.toString();
    }
}
