// Stand-in for the host framework: the stored receipt records, kept in memory.
package kd.ebg.receipt.common.framework.services.receipt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import kd.ebg.receipt.common.model.receipt.DownloadListDetail;

public class DownloadListDetailService {
    private final List<DownloadListDetail> stored = new CopyOnWriteArrayList<>();

    public void save(DownloadListDetail detail) {
        stored.add(detail);
    }

    /** Returns a new list that the caller may change without touching what is stored. */
    public List<DownloadListDetail> selectByRefId(long refId) {
        return stored.stream().filter(detail -> detail.getRefId() == refId).collect(Collectors.toList());
    }
}
