package kd.ebg.receipt.banks.jshb.cmp;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.receipt.banks.jshb.cmp.receipt.api.BankReceiptQueryImpl;
import kd.ebg.receipt.banks.jshb.cmp.receipt.download.BankReceiptDownloadImpl;
import kd.ebg.receipt.banks.jshb.cmp.receipt.fetch.BankReceiptFetchListImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceiptHandle;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.common.constant.UploadStatusEnum;
import kd.ebg.receipt.common.framework.receipt.util.FileStorageUtil;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.model.BankAcnt;
import kd.ebg.receipt.common.model.DetailInfo;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.utils.SpringContextUtil;
import stub.BankFrontEndStub;
import stub.HostExample;

public class ReceiptJobsTest {
    private static final LocalDate DAY = LocalDate.of(2026, 12, 15);

    @ClassRule
    public static TemporaryFolder temp = new TemporaryFolder();
    @Rule
    public Timeout timeout = Timeout.seconds(20);
    private static HttpServer bank;
    private Path bak;
    private JshbCmpMetaDataImpl metaData = new JshbCmpMetaDataImpl();

    @BeforeClass
    public static void startBank() throws Exception {
        Path receipts = temp.newFolder().toPath();
        // Holds 150 one-byte files, r000 to r149, which is more rows than the query gets in a
        // single page.
        Path many = Files.createDirectories(receipts.resolve("6222001/CNY/20261215"));
        for (int i = 0; i < 150; i++) {
            Files.write(many.resolve(String.format("r%03d.pdf", i)), new byte[] {(byte) i});
        }
        Path few = Files.createDirectories(receipts.resolve("6222002/USD/20261215"));
        // The space in "a b.pdf" makes the download request carry an encoded name. broken.pdf is
        // the file whose backup the skip test blocks.
        for (String name : new String[] {"a b.pdf", "kept.pdf", "broken.pdf"}) {
            Files.writeString(few.resolve(name), "bytes of " + name);
        }
        bank = BankFrontEndStub.start(0, receipts);
    }

    @AfterClass
    public static void stopBank() {
        bank.stop(0);
    }

    @Before
    public void describeBankAndPointAtIt() throws Exception {
        metaData.baseConfigInit();
        metaData.metaDataInit();
        Path root = temp.newFolder().toPath();
        System.setProperty(FileStorageUtil.ROOT_PROPERTY, root.toString());
        // This is where the fetch handler is expected to back up account 6222002's files for the
        // day, under the version folder JSHB_CMP. Each test has its own root, so files from one
        // test never show up in another.
        bak = root.resolve("JSHB_CMP/6222002/20261215");
        RequestContextUtils.setBankParameterValue("exchangeProtocol", metaData.getExchangeProtocol());
        RequestContextUtils.setBankParameterValue("ip", "localhost");
        RequestContextUtils.setBankParameterValue("exchangePort", Integer.toString(bank.getAddress().getPort()));
    }

    @Test
    public void downloadTaskReturnsTheRecordsStoredForItsTaskOnly() throws Exception {
        // Records of two tasks sit in the store, so a result holding only 201.pdf shows that the
        // handler selects by its own task id.
        stored(201, "201.pdf", 0);
        stored(202, "202.pdf", 0);
        List<DownloadListDetail> details = handle(201, TaskStatus.DOWNLOADING, BankReceiptDownloadImpl.class);
        assertEquals(List.of("201.pdf"), names(details));
    }

    @Test
    public void queryReturnsEveryReceiptOfTheDayOverTwoPages() {
        BankReceiptQueryImpl query = new BankReceiptQueryImpl();
        query.setBankCurrency("CNY");
        List<DetailInfo> rows = query.queryTransDetail("6222001", DAY, DAY);
        assertEquals(150, rows.size());
        assertEquals("{\"erptFilePath\":\"6222001/CNY/20261215/r149.pdf\"}", rows.get(149).getJson());
        // This is the start row of the second page: the query reads rows 1 to 100, then 101 to
        // 150.
        assertEquals("101", query.getCurrentPage());
    }

    @Test(expected = IllegalStateException.class)
    public void queryFailsWhenTheBankAnswersAnError() {
        BankReceiptQueryImpl query = new BankReceiptQueryImpl();
        query.setBankCurrency("CNY");
        query.queryTransDetail("9999", DAY, DAY);
    }

    @Test
    public void fetchTaskDownloadsEveryListedFile() throws Exception {
        List<DownloadListDetail> details = handle(301, TaskStatus.PROCESSING, BankReceiptFetchListImpl.class);
        assertEquals(List.of("a b.pdf", "broken.pdf", "kept.pdf"), names(details));
        assertEquals("{\"erptFilePath\":\"6222002/USD/20261215/a b.pdf\"}", details.get(0).getReceiptJson());
        for (String name : names(details)) {
            assertEquals("bytes of " + name, Files.readString(bak.resolve(name)));
        }
    }

    @Test
    public void fetchTaskReusesUploadedRecordsAndSkipsAFailedDownload() throws Exception {
        // A non-empty folder at broken.pdf's backup path makes writing that file fail, so its
        // download fails and its record is left out.
        Files.createDirectories(bak.resolve("broken.pdf/taken"));
        DownloadListDetail kept = stored(302, "kept.pdf", UploadStatusEnum.UPLOAD_SUCCESS.getId());
        stored(302, "a b.pdf", 0);
        List<DownloadListDetail> details = handle(302, TaskStatus.PROCESSING, BankReceiptFetchListImpl.class);
        assertEquals(List.of("a b.pdf", "kept.pdf"), names(details));
        // The uploaded record comes back as the very stored instance, with its receipt JSON filled
        // in, and its file is not fetched again. By contrast, "a b.pdf" was stored with flag 0, so
        // it is downloaded anew.
        assertSame(kept, details.get(1));
        assertEquals("{\"erptFilePath\":\"6222002/USD/20261215/kept.pdf\"}", kept.getReceiptJson());
        assertFalse(Files.exists(bak.resolve("kept.pdf")));
        assertTrue(Files.exists(bak.resolve("a b.pdf")));
    }

    private List<DownloadListDetail> handle(long taskId, TaskStatus status, Class<?> handler) throws Exception {
        BankReceiptHandleRequest request = new BankReceiptHandleRequest(taskId, status.getId(), metaData.getBankVersionID(),
                new BankAcnt("6222002", "USD"), DAY);
        IBankReceiptHandle handle = HostExample.handlerFor(metaData, request);
        // Fails early if the handler chosen for this status is not the one the test means to
        // exercise.
        assertSame(handler, handle.getClass());
        return handle.doBiz(request).getDownloadListDetails();
    }

    private static DownloadListDetail stored(long taskId, String fileName, int uploadFlag) {
        DownloadListDetail detail = new DownloadListDetail();
        detail.setRefId(taskId);
        detail.setFileName(fileName);
        detail.setUploadFlag(uploadFlag);
        // SpringContextUtil hands out one service instance for the whole run, so stored records
        // stay across tests. That is why every test uses different task ids.
        SpringContextUtil.getBean(DownloadListDetailService.class).save(detail);
        return detail;
    }

    private static List<String> names(List<DownloadListDetail> details) {
        // Keeps the order in which the handler returned the records, so assertions on these lists
        // also check that order.
        return details.stream().map(DownloadListDetail::getFileName).collect(Collectors.toList());
    }
}
