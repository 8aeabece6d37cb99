/*
 * Part of the stand-in for the app's backend API: the proxy port the JVM's http.proxyPort and
 * https.proxyPort point at. A plain request is passed on to the HTTP server; a CONNECT to one of
 * the *.example hosts is tunnelled to the HTTPS server, whose certificate (made with the JDK's
 * keytool at start) names the HTTPS hosts the app calls and is added to the JVM's trust store.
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
import java.security.cert.Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

class Front {

    /** The hosts the app calls over HTTPS (SplashActivity's splash request). */
    static final String[] HTTPS_HOSTS = {"api.vendor.example"};

    private final ServerSocket socket;
    private final int httpPort;
    private final int httpsPort;

    Front(int httpPort, int httpsPort) throws IOException {
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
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
                if (!host.endsWith(".example") || httpsPort <= 0) {
                    client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    client.close();
                    return;
                }
                Socket backend = new Socket(InetAddress.getLoopbackAddress(), httpsPort);
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
                relay(client, backend, null);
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

    /**
     * Makes a key pair and certificate for the HTTPS hosts with keytool, puts the certificate with
     * the JDK's own CAs into a trust store the JVM then uses, and answers the server's SSLContext.
     * Null when the JDK has no keytool.
     */
    static SSLContext tls() {
        try {
            File dir = Files.createTempDirectory("backend-tls").toFile();
            dir.deleteOnExit();
            char[] pass = "backend".toCharArray();
            File keys = new File(dir, "keys.p12");
            StringBuilder san = new StringBuilder("SAN=");
            for (int i = 0; i < HTTPS_HOSTS.length; i++) {
                san.append(i == 0 ? "" : ",").append("dns:").append(HTTPS_HOSTS[i]);
            }
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + HTTPS_HOSTS[0], "-ext", san.toString(),
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", new String(pass),
                    "-keypass", new String(pass)).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                return null;
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(keys)) {
                ks.load(in, pass);
            }
            keys.delete();

            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, pass);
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
                trust.store(out, pass);
            }
            trustFile.deleteOnExit();
            System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(pass));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            System.out.println("[backend] no HTTPS: " + e);
            return null;
        }
    }
}
