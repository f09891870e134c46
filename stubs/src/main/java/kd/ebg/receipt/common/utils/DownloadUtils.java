// Stand-in for the host framework: downloads a file over HTTP GET.
package kd.ebg.receipt.common.utils;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DownloadUtils {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    public static void download(String url, String fileName, String dir) throws IOException, InterruptedException {
        HttpResponse<byte[]> response = CLIENT.send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        if (response.statusCode() != 200) {
            throw new IOException("HTTP " + response.statusCode() + " from " + url);
        }
        Files.write(Files.createDirectories(Paths.get(dir)).resolve(fileName), response.body());
    }
}
