/*
 * Collects stored ANR report files, keeps the sendable ones, sorts them and uploads at most five
 * as one JSON array under "anr_reports". The whole run is skipped when ConfigParserCache.classes
 * contains this class. Any throwable raised on the way goes to ConfigParserCache.recordFailure
 * instead of escaping to the caller.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public abstract class AnrReportUploader {
    public static final AtomicBoolean sent = new AtomicBoolean(false);

    public static final void uploadAnrReports() {
        File[] files;
        int index;
        int count;
        if (ConfigParserCache.classes.contains(AnrReportUploader.class)) {
            return;
        }

        try {
            index = 0;
            // When l0.x() returns true the method stops before the directory is read.
            if (com.facebook.internal.l0.x()) {
                return;
            }

            File anrDirectory = FetchHandler.getAnrDirectory();
            // A missing directory and a failed listing both become an empty array, so the later
            // steps run on zero reports and still upload an empty array.
            if (anrDirectory == null) {
                files = new File[0];
            } else {
                File[] listFiles = anrDirectory.listFiles(new ReportFileFilter(6));
                if (listFiles == null) {
                    listFiles = new File[0];
                }
                files = listFiles;
            }

            List<Report> reports = new ArrayList<>(files.length);
            count = files.length;
            while (index < count) {
                File file = files[index];
                index += 1;
                reports.add(ViewUtils2.parseCrashLogFile(file));
            }

            List<Report> sendable = new ArrayList<>();
            for (Object element : reports) {
                if (((Report) element).isSendable()) {
                    sendable.add((Report) element);
                }
            }
            List<Report> sorted = CollectionUtils.sortedWith(new ReportComparator(0), sendable);
            JSONArray reportArray = new JSONArray();
            // Indices run from 0 up to min(size, 5), exclusive: with 8 sendable reports only
            // sorted positions 0 to 4 are put, with 3 reports all three are.
            Iterator iterator = IntRanges.range(0, Math.min(sorted.size(), 5)).iterator();
            while (((IntRangeIterator) iterator).hasNext) {
                reportArray.put(sorted.get(((IntRangeIterator) iterator).nextInt()));
            }

            // The callback receives the full sorted list, not only the uploaded slice.
            FetchHandler.uploadBatch("anr_reports", reportArray, new ReportCallback(sorted, 0));
        } catch (Throwable throwable) {
            ConfigParserCache.recordFailure(AnrReportUploader.class, throwable);
        }
    }
}
