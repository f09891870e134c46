// Stand-in for the host framework: the example that plays the host and dispatches receipt tasks.
// Arguments: bank port, account, currency, day (yyyyMMdd), and the bank's host (default localhost).
package stub;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.receipt.banks.jshb.cmp.JshbCmpMetaDataImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceiptHandle;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.common.constant.UploadStatusEnum;
import kd.ebg.receipt.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.receipt.common.framework.receipt.util.FileStorageUtil;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.model.BankAcnt;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.utils.SpringContextUtil;

public class HostExample {
    public static void main(String[] args) throws ReflectiveOperationException {
        JshbCmpMetaDataImpl metaData = new JshbCmpMetaDataImpl();
        metaData.baseConfigInit();
        metaData.metaDataInit();
        String version = metaData.getBankVersionID();
        System.out.println(metaData.getBankName() + ", " + version + ", " + metaData.getBankVersionName()
                + ", property config " + metaData.getPropertyConfig().getBankVersionID());
        RequestContextUtils.setBankParameterValue("exchangeProtocol", metaData.getExchangeProtocol());
        RequestContextUtils.setBankParameterValue("ip", args.length > 4 ? args[4] : "localhost");
        RequestContextUtils.setBankParameterValue("exchangePort", args[0]);
        BankAcnt acnt = new BankAcnt(args[1], args[2]);
        LocalDate day = LocalDate.parse(args[3], DateTimeFormatter.BASIC_ISO_DATE);
        long taskId = 1;
        BankReceiptHandleRequest processing = new BankReceiptHandleRequest(taskId, TaskStatus.PROCESSING.getId(), version, acnt, day);
        for (DownloadListDetail detail : run("PROCESSING", metaData, processing)) {
            detail.setRefId(taskId);
            detail.setUploadFlag(UploadStatusEnum.UPLOAD_SUCCESS.getId());
            SpringContextUtil.getBean(DownloadListDetailService.class).save(detail);
        }
        System.out.println("Backup folder: " + FileStorageUtil.getFileBakPathByAccNoAndDate(version, args[1], args[3]));
        run("DOWNLOADING", metaData, new BankReceiptHandleRequest(taskId, TaskStatus.DOWNLOADING.getId(), version, acnt, day));
        run("PROCESSING again", metaData, processing);
    }

    static List<DownloadListDetail> run(String task, BankMetaDataCollector metaData, BankReceiptHandleRequest request)
            throws ReflectiveOperationException {
        List<DownloadListDetail> details = handlerFor(metaData, request).doBiz(request).getDownloadListDetails();
        System.out.println(task + ": " + details.size() + " record(s)");
        details.forEach(detail -> System.out.println("  " + detail.getFileName() + "  " + detail.getReceiptJson()));
        return details;
    }

    /** As the host does: the first registered handler class whose match accepts the request. */
    public static IBankReceiptHandle handlerFor(BankMetaDataCollector metaData, BankReceiptHandleRequest request)
            throws ReflectiveOperationException {
        for (Class<? extends IBankService> type : metaData.getBizImplClasses()) {
            if (IBankReceiptHandle.class.isAssignableFrom(type)) {
                IBankReceiptHandle handle = (IBankReceiptHandle) type.getDeclaredConstructor().newInstance();
                if (handle.match(request)) {
                    return handle;
                }
            }
        }
        throw new IllegalStateException("No handler accepts task status " + request.getTaskStatus());
    }
}
