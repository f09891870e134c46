// Stand-in for the host framework: where receipt files are backed up.
package kd.ebg.receipt.common.framework.receipt.util;

import java.nio.file.Paths;

public class FileStorageUtil {
    /** The root folder; the system property of this name moves it. */
    public static final String ROOT_PROPERTY = "ebg.receipt.bak.root";

    /** Returns the absolute folder root/version/accNo/date. */
    public static String getFileBakPathByAccNoAndDate(String bankVersionId, String accNo, String date) {
        String root = System.getProperty(ROOT_PROPERTY, "receipt-bak");
        return Paths.get(root, bankVersionId, accNo, date).toAbsolutePath().toString();
    }
}
