/*
 * Builds and parses the paged JSON list query for one account, currency and day. pack writes a
 * header with the request date, time, a fresh serial and the transaction code, then the query
 * fields. parse reads the rows and moves the paging offset forward, and isSupportPage and
 * getFirstPage link it to the inherited paging. The caller must set the currency first.
 */
package kd.ebg.receipt.banks.jshb.cmp.receipt.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.egf.common.utils.Sequence;
import kd.ebg.receipt.banks.jshb.cmp.constants.JSHBCmpConstants;
import kd.ebg.receipt.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.receipt.business.detail.atomic.IDetail;
import kd.ebg.receipt.business.detail.bank.BankDetailRequest;
import kd.ebg.receipt.business.detail.bank.EBBankDetailResponse;
import kd.ebg.receipt.common.model.DetailInfo;

public class BankReceiptQueryImpl extends AbstractDetailImpl implements IDetail {

    private String bankCurrency;

    public String getBankCurrency() {
        return bankCurrency;
    }

    public void setBankCurrency(String bankCurrency) {
        this.bankCurrency = bankCurrency;
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "02030201A0347";
    }

    @Override
    public String getBizDesc() {
        return "";
    }

    @Override
    public String pack(BankDetailRequest request) {
        String accNo = request.getAcnt().getAccNo();
        JSONObject data = new JSONObject();
        LocalDateTime now = LocalDateTime.now();
        // One timestamp is split so date and time agree: the first 8 characters (yyyyMMdd) become
        // headReqDate and the remaining 6 (HHmmss) become headReqTime.
        String dateTime = LocalDateUtil.formatDate(now, "yyyyMMddHHmmss");
        String reqDate = dateTime.substring(0, 8);
        String reqTime = dateTime.substring(8);

        data.put("headReqDate", reqDate);
        data.put("headReqTime", reqTime);
        // A new serial is generated on every pack call, so each page carries its own.
        data.put("headReqSerialNo", Sequence.gen16Sequence());
        data.put("headTrCode", getBizCode());
        data.put("acctNo", accNo);//账号
        data.put("currency", getBankCurrency());//币种
        // Only the start date is read. It is sent as both start and end, so one query covers a
        // single day.
        LocalDate transDate = request.getStartDate();
        String transDateStr = LocalDateUtil.formatDate(transDate);
        data.put("startDate", transDateStr);//开始日期
        data.put("endDate", transDateStr);//结束日期
        // start is an offset, not a page number. The first page is 1, and parse adds the page size
        // of 100 each time, giving 1, 101, 201.
        data.put("start", getCurrentPage());//当前页
        data.put("size", Integer.toString(JSHBCmpConstants.pageSize));//每页大小
        return data.toJSONString();
    }


    @Override
    public EBBankDetailResponse parse(BankDetailRequest request, String responseStr) {
        JSONObject resultData = JSONObject.parseObject(responseStr);
        String respCode = resultData.getString("respCode");
        EBBankDetailResponse detailResponse = new EBBankDetailResponse();
        List<DetailInfo> detailInfos = new ArrayList<>(1);
        // Any other response code is the bank's error and fails the query.
        if ("000000000000".equals(respCode)) {
            JSONArray dtos = resultData.getJSONArray("dtos");
            Integer start = resultData.getInteger("start");
            Integer total = resultData.getInteger("total");
            Integer size = resultData.getInteger("size");
            //start+size<=total，setLastPage(false);start+size>total，setLastPage(true);
            if (start + size <= total) {
                this.setLastPage(false);
                // The next offset is derived from the locally held page value, not from the start
                // the bank echoes back.
                setCurrentPage(Integer.parseInt(getCurrentPage()) + JSHBCmpConstants.pageSize);
            } else {
                this.setLastPage(true);
            }
            // Each row is kept whole as its JSON text; the fetch handler later reads erptFilePath
            // from it.
            for (int i = 0; i < dtos.size(); i++) {
                DetailInfo detailInfo = new DetailInfo();
                JSONObject dto = dtos.getJSONObject(i);
                detailInfo.setJson(dto.toJSONString());
                detailInfos.add(detailInfo);
            }
        } else {
            throw new IllegalStateException(respCode + " " + resultData.getString("respMsg"));
        }
        detailResponse.setDetails(detailInfos);
        return detailResponse;
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);
        // Requests post JSON to the /api/json path on the connection the base class sets up.
        factory.setUri("/api/json");
        factory.setHttpHeader("Content-Type", "application/json");
    }

    @Override
    public boolean isSupportPage() {
        return true;
    }

    @Override
    public int getFirstPage() {
        return 1;
    }


}
