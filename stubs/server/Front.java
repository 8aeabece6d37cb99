/*
 * Part of the stand-in for the app's backend API: the proxy port the JVM's http.proxyPort and
 * https.proxyPort point at. A plain request is passed on to the HTTP server; a CONNECT to one of
 * the *.example hosts is answered with TLS here, with a certificate (made with the JDK's keytool
 * at start, and added to the JVM's trust store) naming the HTTPS hosts the app calls, and the
 * requests inside go on to the HTTP server. The TLS context comes from the security provider
 * first at the time (Conscrypt under Robolectric, else the JDK's).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

class Front {

    /** The hosts the app calls over HTTPS (SplashActivity's splash request, utils/http/HttpHelper). */
    static final String[] HTTPS_HOSTS = {"api.vendor.example", "api.service.example"};

    private static final char[] PASS = "backend".toCharArray();
    /** One certificate per JVM, so a trust store read once stays right for a later start. */
    private static KeyStore made;

    private final ServerSocket socket;
    private final int httpPort;
    private final KeyStore keys;
    private final Map<String, SSLContext> contexts = new HashMap<>();

    Front(int httpPort) throws IOException {
        this.httpPort = httpPort;
        this.keys = keys();
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "backend-front");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(client);
                    }
                }, "backend-front-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                client.close();
                return;
            }
            String first = new String(head, StandardCharsets.ISO_8859_1).split("\r\n", 2)[0];
            String[] parts = first.split(" ");
            if (parts.length >= 2 && parts[0].equalsIgnoreCase("CONNECT")) {
                String host = parts[1].split(":")[0].toLowerCase();
                SSLContext tls = host.endsWith(".example") ? tls() : null;
                if (tls == null) {
                    client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    client.close();
                    return;
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
                SSLSocket inner = (SSLSocket) tls.getSocketFactory().createSocket(client, host, client.getPort(), true);
                inner.setUseClientMode(false);
                inner.startHandshake();
                relay(inner, new Socket(InetAddress.getLoopbackAddress(), httpPort), null);
            } else {
                Socket backend = new Socket(InetAddress.getLoopbackAddress(), httpPort);
                relay(client, backend, head);
            }
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Reads the request line and headers, up to and with the empty line. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        int last = 0;
        while ((c = in.read()) >= 0) {
            b.write(c);
            last = (last << 8) | c;
            if (last == 0x0d0a0d0a) {
                return b.toByteArray();
            }
        }
        return null;
    }

    private static void relay(final Socket a, final Socket b, byte[] first) throws IOException {
        if (first != null) {
            b.getOutputStream().write(first);
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                pump(b, a);
            }
        }, "backend-front-pump");
        t.setDaemon(true);
        t.start();
        pump(a, b);
    }

    private static void pump(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                from.close();
            } catch (IOException ignored) {
            }
            try {
                to.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The server TLS context of the security provider now first. */
    private synchronized SSLContext tls() {
        if (keys == null) {
            return null;
        }
        String provider = Security.getProviders()[0].getName();
        SSLContext ctx = contexts.get(provider);
        if (ctx == null) {
            try {
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, PASS);
                ctx = SSLContext.getInstance("TLS");
                ctx.init(kmf.getKeyManagers(), null, null);
                contexts.put(provider, ctx);
            } catch (Exception e) {
                System.out.println("[backend] no HTTPS: " + e);
                return null;
            }
        }
        return ctx;
    }

    /**
     * Makes a key pair and certificate for the HTTPS hosts with keytool, once, and puts the
     * certificate, with the JDK's own CAs, into a trust store the JVM then uses. Null when that
     * fails.
     */
    private static synchronized KeyStore keys() {
        if (made != null) {
            return made;
        }
        try {
            File dir = Files.createTempDirectory("backend-tls").toFile();
            dir.deleteOnExit();
            File keys = new File(dir, "keys.p12");
            StringBuilder san = new StringBuilder("SAN=");
            for (int i = 0; i < HTTPS_HOSTS.length; i++) {
                san.append(i == 0 ? "" : ",").append("dns:").append(HTTPS_HOSTS[i]);
            }
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + HTTPS_HOSTS[0], "-ext", san.toString(),
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASS),
                    "-keypass", new String(PASS)).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                return null;
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(keys)) {
                ks.load(in, PASS);
            }
            keys.delete();

            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, PASS);
            File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
            if (cacerts.exists()) {
                KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
                try (FileInputStream in = new FileInputStream(cacerts)) {
                    jdk.load(in, null);
                }
                for (Enumeration<String> e = jdk.aliases(); e.hasMoreElements(); ) {
                    String alias = e.nextElement();
                    Certificate c = jdk.getCertificate(alias);
                    if (c != null) {
                        trust.setCertificateEntry(alias, c);
                    }
                }
            }
            trust.setCertificateEntry("backend-example", ks.getCertificate("backend"));
            File trustFile = new File(dir, "trust.p12");
            try (FileOutputStream out = new FileOutputStream(trustFile)) {
                trust.store(out, PASS);
            }
            trustFile.deleteOnExit();
            System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASS));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            made = ks;
            return ks;
        } catch (Exception e) {
            System.out.println("[backend] no HTTPS: " + e);
            return null;
        }
    }
}
