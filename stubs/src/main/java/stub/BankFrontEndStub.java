// Stand-in for the bank's front-end server: the paged receipt list query and the file download.
// Receipt files lie in <folder>/<acctNo>/<currency>/<yyyyMMdd>/. Arguments: port, receipt folder.
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BankFrontEndStub {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Bank stand-in on port " + server.getAddress().getPort() + ", receipts in " + args[1]);
    }

    /** Starts the stand-in on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/json", exchange -> {
            JSONObject query = JSONObject.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, 200, list(folder, query).toJSONString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/api/file/downloadFileRemote", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String name = query == null || !query.startsWith("fileName=") ? ""
                    : URLDecoder.decode(query.substring("fileName=".length()), StandardCharsets.UTF_8);
            Optional<Path> file;
            try (Stream<Path> paths = Files.walk(folder)) {
                file = paths.filter(p -> Files.isRegularFile(p) && p.getFileName().toString().equals(name)).sorted().findFirst();
            }
            reply(exchange, file.isPresent() ? 200 : 404, file.isPresent() ? Files.readAllBytes(file.get()) : new byte[0]);
        });
        server.start();
        return server;
    }

    static JSONObject list(Path folder, JSONObject query) throws IOException {
        JSONObject answer = new JSONObject();
        String acctNo = query.getString("acctNo");
        if (!"02030201A0347".equals(query.getString("headTrCode")) || acctNo == null || acctNo.isEmpty()
                || !Files.isDirectory(folder.resolve(acctNo))) {
            return answer.fluentPut("respCode", "EBK000000001").fluentPut("respMsg", "unknown account or transaction code");
        }
        String day = acctNo + "/" + query.getString("currency") + "/" + query.getString("startDate");
        List<String> names = List.of();
        if (Files.isDirectory(folder.resolve(day))) {
            try (Stream<Path> files = Files.list(folder.resolve(day))) {
                names = files.map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
            }
        }
        int start = query.getIntValue("start");
        int size = query.getIntValue("size");
        JSONArray dtos = new JSONArray();
        for (int i = Math.max(start - 1, 0); i < Math.min(start - 1 + size, names.size()); i++) {
            dtos.add(new JSONObject().fluentPut("erptFilePath", day + "/" + names.get(i)));
        }
        return answer.fluentPut("respCode", "000000000000").fluentPut("start", start).fluentPut("size", size)
                .fluentPut("total", names.size()).fluentPut("dtos", dtos);
    }

    static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
