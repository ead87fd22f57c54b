/*
 * Writes tagged messages to rotating log files under the app's files directory, creating the
 * logger on first use with double-checked locking on the volatile field. If the directory or file
 * handler cannot be made, the logger is still published with no handler, and since parent handlers
 * are off its records are dropped.
 */
package app.util;

import android.util.Log;

import com.selrarex.todomanager.App;

import java.io.File;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtil {

    public static volatile Logger logger;

    public static void info(String tag, String msg) {
        log(Level.INFO, tag, msg, null);
    }

    public static void log(Level level, String tag, String msg, Throwable t) {
        if(logger == null) {
            synchronized(LogUtil.class) {
                if(logger == null) {
                    // Published only once its handler is attached, so no thread logs to none.
                    Logger fileLogger = Logger.getLogger("LogUtil");
                    fileLogger.setUseParentHandlers(false);
                    File dir = new File(App.instance.getFilesDir(), "log");
                    if(dir.exists() || dir.mkdir()) {
                        try {
                            // %g is the generation number: at most two files, log0.txt and
                            // log1.txt, each rotated at about 500000 bytes, with writes appended
                            // to existing files.
                            Handler handler = new FileHandler(dir.getAbsolutePath() + "/log%g.txt", 500000, 2, true);
                            handler.setFormatter(new LogFormatter());
                            fileLogger.addHandler(handler);
                        } catch (Exception e) {
                            Log.e("LogUtil", "FileLogger init failed", e);
                        }
                    }
                    logger = fileLogger;
                }
            }
        }
        logger.log(level, String.format("tag:%s, msg:%s", tag, msg), t);
    }

}
