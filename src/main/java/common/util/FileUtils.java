package common.util;

/**
 * The app's static helpers, in one place: the code names them as FileUtils (in a dozen packages),
 * CommonUtils and the merged one-letter holder d0; every caller is pointed here.
 */
public final class FileUtils {

    private FileUtils() {
    }
}
