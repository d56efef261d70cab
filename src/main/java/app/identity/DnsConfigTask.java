/*
 * Finds the API and statistics hosts and stores them on the shared EndpointConfig. It first tries
 * a DNS lookup against a rotating list of seven servers, then falls back to an HTTPS download.
 * Both sources yield an encoded text that parseConfig decodes and scans for api= and stat= pairs.
 * prepare must run before createRequest, because createRequest releases the latch that prepare
 * installs once the hosts are written.
 */
package app.identity;

import android.util.Pair;

import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.core.ServiceHolder;
import app.util.ReceiverRegistration;

public final class DnsConfigTask extends ReceiverRegistration {
    /**
     * Chosen by the stored index modulo 7, so the list length must stay seven.
     */
    public static final String[] dnsServers = {"1.2.4.8", "", "8.8.8.8", "", "", "", ""};
    public final FetchListener listener;

    public DnsConfigTask(ServiceHolder serviceHolder, FetchCallback fetchCallback) {
        super(serviceHolder, null);
        this.listener = fetchCallback;
    }

    /**
     * A fresh one-count latch replaces any earlier one. Code waiting on it blocks until
     * createRequest has written the hosts.
     */
    @Override
    public final void prepare() {
        EndpointConfig endpointConfig = (EndpointConfig) ((ServiceHolder) holder).service;
        endpointConfig.readyLatch = new CountDownLatch(1);
    }

    /**
     * The hosts are always written and the latch released, even when both lookups fail and the
     * hosts are null.
     */
    @Override
    public final TaskResult createRequest() {
        AppConfig appConfig = AppConfig.current;
        FetchListener fetchListener = this.listener;
        String str = null;
        if (fetchListener != null) {
            String format = String.format("", appConfig.appKey);
            // This is skipped once parseConfig has turned dynamic fetching off after an empty
            // answer.
            if (getConfig().getBoolean("FM_dynamic_fetch", true)) {
                // The index is stored in config, so a failed server is skipped on later runs.
                int index = getConfig().getInt(0, "FM_dns_index");
                try {
                    DnsServerClient client = new DnsServerClient(dnsServers[index % 7]);
                    client.retryCount = 3;
                    // The client is set to retry three times. A null reply or an exception leaves
                    // str null.
                    DnsMessage response = client.send(DnsMessage.newQuery(DnsRecord.create(DnsName.parse(format), 16, 255, 0L)));
                    // The answer is used only when the low four bits of the header flags are zero.
                    if (response != null && (response.header.flags & 15) == 0) {
                        // Only the first record of the second section is read. Later records are
                        // ignored.
                        List section = response.sections[1];
                        List answers;
                        if (section == null) {
                            answers = Collections.emptyList();
                        } else {
                            answers = Collections.unmodifiableList(section);
                        }
                        if (answers.size() > 0) {
                            str = ((DnsRecord) answers.get(0)).valueString();
                        }
                    }
                } catch (UnknownHostException | ProtocolException e) {
                    // no answer; the next server is tried on the following run
                }
                // The index advances only on failure. For example, index 6 becomes (6+1)%7 = 0, so
                // the rotation wraps back to the first server.
                if (str == null) {
                    getConfig().putInt((index + 1) % 7, "FM_dns_index");
                }
            }
        }
        // Parsing null gives (null, null), which triggers the HTTPS fallback below.
        Pair<String, String> parseConfig = parseConfig(str);
        if (parseConfig.first == null || parseConfig.second == null) {
            if (fetchListener != null) {
                String url = String.format("https://res.openinstall.com/%s.dnc", appConfig.appKey);
                if (getConfig().getBoolean("FM_dynamic_fetch", true)) {
                    FetchRequest request = new FetchRequest(url);
                    // The response body replaces str. If the fetch is skipped, the same str is
                    // parsed a second time.
                    str = (String) HttpFetcher.execute(request, 3000).body;
                }
            }
            parseConfig = parseConfig(str);
        }
        EndpointConfig endpointConfig = (EndpointConfig) ((ServiceHolder) this.holder).service;
        String apiHost = (String) parseConfig.first;
        String statHost = (String) parseConfig.second;
        endpointConfig.apiHost = apiHost;
        endpointConfig.statHost = statHost;
        // The latch is counted down only after both hosts are assigned, so waiters always see the
        // final values.
        CountDownLatch countDownLatch = (CountDownLatch) endpointConfig.readyLatch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        return TaskResult.of("");
    }

    /**
     * Returns (api, stat). Either part is null when its key is missing.
     */
    public final Pair<String, String> parseConfig(String str) {
        // A non-null empty string means the server answered with nothing. That falls through to
        // turn dynamic fetching off for later runs.
        if (str == null || !(str.isEmpty() || str.equals(""))) {
            if (str != null) {
                String replaceAll = str.replaceAll("", "");
                try {
                    byte[] decoded = TextCodecs.DEFAULT.decode(replaceAll);
                    for (int i = 0; i < decoded.length; i++) {
                        // The decoded bytes are XORed with a repeating 32-byte key. Byte 33 reuses
                        // key byte 0.
                        decoded[i] = (byte) (CipherKeys.XOR_KEY[i % 32] ^ decoded[i]);
                    }
                    str = new String(decoded);
                } catch (Exception e) {
                    str = "";
                }
            } else {
                str = "";
            }
            // A decode failure sets str to "", which gives (null, null) here.
            if (str.length() != 0) {
                String stat = null;
                String api = null;
                int position = 0;
                // key=value pairs separated by spaces, quotes or line breaks
                while (position < str.length()) {
                    while (position < str.length() && (str.charAt(position) == ' ' || str.charAt(position) == '\"' || str.charAt(position) == '\n')) {
                        position++;
                    }
                    if (position >= str.length()) {
                        break;
                    }
                    int separator = position;
                    // A key with no '=' after it ends the scan. Pairs already read are kept.
                    while (separator < str.length() && str.charAt(separator) != '=') {
                        separator++;
                    }
                    String key = str.substring(position, separator).trim();
                    if (separator >= str.length()) {
                        break;
                    }
                    int valueStart = separator + 1;
                    position = valueStart;
                    while (position < str.length() && str.charAt(position) != ' ' && str.charAt(position) != '\"' && str.charAt(position) != '\n') {
                        position++;
                    }
                    String value = str.substring(valueStart, position).trim();
                    // Keys are matched without regard to case. A repeated key overwrites the
                    // earlier value, and unknown keys are skipped. For example, "api=h1 STAT=h2"
                    // gives (h1, h2).
                    if ("api".equalsIgnoreCase(key)) {
                        api = value;
                    } else if ("stat".equalsIgnoreCase(key)) {
                        stat = value;
                    }
                }
                return Pair.create(api, stat);
            }
            return Pair.create(null, null);
        }
        getConfig().putBoolean("FM_dynamic_fetch", false);
        return Pair.create(null, null);
    }
}
