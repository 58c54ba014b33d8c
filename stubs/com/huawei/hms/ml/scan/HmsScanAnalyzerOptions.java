/* Stand-in for HMS Scan Kit (com.huawei.hms, needs the HMS camera engine): no camera runs, a test supplies the scanned text. */
package com.huawei.hms.ml.scan;

/**
 * The code types a scan looks for, as a bit mask (0 = all types).
 */
public class HmsScanAnalyzerOptions {
    public final int mode;

    private HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {
        private int mode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            for (int more : moreTypes) {
                mode |= more;
            }
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode);
        }
    }
}
