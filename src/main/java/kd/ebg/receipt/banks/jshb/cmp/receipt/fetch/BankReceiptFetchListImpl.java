/*
 * Handles receipt tasks in the processing state. It lists one day's receipts for the account from
 * the bank, downloads each receipt file into the backup folder for that account and date, and
 * returns the resulting detail records. Files already stored with a successful upload are not
 * downloaded again; their existing records are reused with the new receipt JSON. A failed download
 * is logged and that receipt is left out of the result, so the other files still go through.
 */
package kd.ebg.receipt.banks.jshb.cmp.receipt.fetch;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.net.URLEncoder;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.receipt.banks.jshb.cmp.receipt.api.BankReceiptQueryImpl;
import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptHandleImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceiptHandle;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleResponseEB;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.common.constant.UploadStatusEnum;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.framework.receipt.util.FileStorageUtil;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.model.DetailInfo;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.utils.DownloadUtils;
import kd.ebg.receipt.common.utils.SpringContextUtil;

public class BankReceiptFetchListImpl extends AbstractBankReceiptHandleImpl implements IBankReceiptHandle {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(BankReceiptFetchListImpl.class);
    public DownloadListDetailService downloadListDetailService;

    public void init(BankReceiptHandleRequest request) {
        downloadListDetailService = SpringContextUtil.getBean(DownloadListDetailService.class);
    }

    @Override
    public boolean match(BankReceiptHandleRequest request) {
        if (request.getTaskStatus() == TaskStatus.PROCESSING.getId()) {
            return true;
        }
        return false;
    }

    @Override
    public BankReceiptHandleResponseEB doBiz(BankReceiptHandleRequest request) {
        init(request);
        String accNo = request.getAccNo();
        LocalDate transDate = request.getTransDate();
        String transDateStr = LocalDateUtil.formatDate(transDate);
        long taskId = request.getTaskId();
        List<DownloadListDetail> result = new ArrayList<>(1);
        List<DownloadListDetail> downloadListDetails = downloadListDetailService.selectByRefId(taskId);
        // Records already uploaded successfully, keyed by file name; if two share a name, the
        // later one wins.
        Map<String, DownloadListDetail> existMap = Maps.newHashMapWithExpectedSize(1);
        for (DownloadListDetail downloadListDetail : downloadListDetails) {
            if (downloadListDetail.getUploadFlag() == UploadStatusEnum.UPLOAD_SUCCESS.getId()) {
                existMap.put(downloadListDetail.getFileName(), downloadListDetail);
            }
        }

        // 获取回单列表
        String bankCurrency = request.getHeader().getAcnt().getCurrency();
        // The currency comes from the account in the request header and must be set before
        // querying, because pack sends it on every page. Start and end are the same transaction
        // date.
        BankReceiptQueryImpl bankReceiptQuery = new BankReceiptQueryImpl();
        bankReceiptQuery.setBankCurrency(bankCurrency);
        List<DetailInfo> detailInfos = bankReceiptQuery.queryTransDetail(accNo, transDate, transDate);
        String exchangeProtocol = RequestContextUtils.getBankParameterValue("exchangeProtocol");
        String ip = RequestContextUtils.getBankParameterValue("ip");
        String exchangePort = RequestContextUtils.getBankParameterValue("exchangePort");
        // The base address is built from bank parameters in the request context, with the remote
        // download path appended. Each file's name is added below as a query parameter.
        String url = String.format("%s://%s:%s/%s", exchangeProtocol, ip, exchangePort, "api/file/downloadFileRemote");
        // The backup folder is chosen from the bank version, the account and the formatted date.
        String bakFilePath = FileStorageUtil.getFileBakPathByAccNoAndDate(request.getBankVersionId(), accNo, transDateStr);
        for (DetailInfo detailInfo : detailInfos) {
            String jsonStr = detailInfo.getJson();
            JSONObject dto = JSONObject.parseObject(jsonStr);
            String erptFilePath = dto.getString("erptFilePath");
            String fileName = extractFileName(erptFilePath);
            // Matching uses the file name taken from erptFilePath. A match skips the download and
            // reuses the stored record.
            if (existMap.containsKey(fileName)) {
                DownloadListDetail downloadListDetail = existMap.get(fileName);
                downloadListDetail.setReceiptJson(jsonStr);
                downloadListDetails.add(downloadListDetail);
                result.add(downloadListDetail);
                continue;
            }
            DownloadListDetail downloadListDetail = new DownloadListDetail();
            downloadListDetail.setFileName(fileName);
            downloadListDetail.setReceiptJson(jsonStr);
            try {
                // Key and value are URL-encoded as UTF-8, so a name with spaces or non-ASCII
                // characters stays one query value; for example, "a b.pdf" becomes
                // fileName=a+b.pdf.
                String encodedKey = URLEncoder.encode("fileName", "UTF-8");
                String encodedValue = URLEncoder.encode(fileName, "UTF-8");
                String fileUrl = String.format("%s?%s=%s", url, encodedKey, encodedValue);
                logger.info("回单文件下载地址：{}", fileUrl);
                DownloadUtils.download(fileUrl, fileName, bakFilePath);
                // The record joins the result only after the download call returns without
                // throwing.
                result.add(downloadListDetail);
            } catch (Exception e) {
                // Any failure, whether in encoding or in the download, is logged and this receipt
                // is skipped; the loop goes on with the next one.
                logger.error("下载回单文件失败", e);
            }
        }
        return BankReceiptHandleResponseEB.success(result);
    }

    /**
     * Returns the last path element; for example, /data/rcpt/r01.pdf gives r01.pdf. Null or blank
     * input returns an empty string instead of failing in Paths.get.
     */
    public static String extractFileName(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return "";
        }
        return Paths.get(filePath).getFileName().toString();
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "";
    }

    @Override
    public String getBizDesc() {
        return "";
    }

}
