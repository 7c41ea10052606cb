/*
 * Integration tests that start the server from the stubs folder once per class, on a free loopback
 * port with a temporary folder and one account (loja/segredo). They then drive every operation
 * through the proxy and check both the returned strings and the files the server writes. The
 * server keeps tokens, access codes and sms.txt across tests, so each test obtains its own cripto
 * or codigoacesso instead of depending on run order.
 */
package br.com.oblerel.www.enviodocumentosline;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.StringHolder;

import org.junit.BeforeClass;
import org.junit.Test;

public class EnviodocumentoslineSoapTest {

    private static File folder;
    private static String address;
    private final EnviodocumentoslineSoapProxy proxy = new EnviodocumentoslineSoapProxy(address);

    @BeforeClass
    public static void startServer() throws Exception {
        folder = Files.createTempDirectory("docsonline").toFile();
        // Port 0 lets the system pick a free port; the socket is closed so the server can bind
        // that port.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        address = "http://localhost:" + socket.getLocalPort() + "/enviodocumentosline/enviodocumentosline.asmx";
        // Arguments are port, folder and any number of cliente=senha accounts; main returns once
        // the HTTP server has started in the background.
        EnviodocumentoslineServer.main(new String[] {String.valueOf(socket.getLocalPort()), folder.getPath(), "loja=segredo"});
    }

    /**
     * A valid login and well-formed xmldoc yield a new access code, which the upload operations
     * require.
     */
    private String codigoacesso() throws Exception {
        return proxy.validardados("loja", "segredo", "<envio><doc>1</doc></envio>");
    }

    @Test
    public void autenticacao() throws Exception {
        StringHolder cripto = new StringHolder();
        assertEquals("OK", proxy.autenticacao("loja", "segredo", cripto));
        // 36 is the length of a UUID string: 32 hex digits and 4 hyphens.
        assertEquals(36, cripto.value.length());
        assertTrue(proxy.autenticacao("loja", "errada", cripto).startsWith("ERRO"));
        // A failed login overwrites the holder with an empty string, replacing the token from the
        // first call.
        assertEquals("", cripto.value);
    }

    @Test
    public void envioSms() throws Exception {
        StringHolder cripto = new StringHolder(), erro = new StringHolder();
        proxy.autenticacao("loja", "segredo", cripto);
        // The accented message checks that UTF-8 survives the trip into sms.txt, where each line
        // is cliente, number, schedule and message separated by tabs.
        assertTrue(proxy.envioSms(cripto.value, "5511987654321", "Olá, ação às 10h", "2026-12-11 10:00", erro));
        assertEquals("", erro.value);
        assertTrue(new String(Files.readAllBytes(new File(folder, "sms.txt").toPath()), StandardCharsets.UTF_8).contains("5511987654321\t2026-12-11 10:00\tOlá, ação às 10h"));
        // A token the server never issued gives false, with the reason in erro.
        assertFalse(proxy.envioSms("nunca-dado", "5511987654321", "oi", "", erro));
        assertEquals("cripto inválido", erro.value);
    }

    @Test
    public void validardados() throws Exception {
        assertEquals(36, codigoacesso().length());
        // An unclosed element is not well-formed XML, so no code is issued.
        assertTrue(proxy.validardados("loja", "segredo", "<envio>").startsWith("ERRO:"));
    }

    @Test
    public void enviardocumento() throws Exception {
        String codigo = codigoacesso();
        // The zero and 0xff bytes check that base64 carries binary data unchanged; 7 bytes gives
        // the "7 bytes" receipt.
        byte[] pdf = {'%', 'P', 'D', 'F', 0, (byte) 0xff, 10};
        assertEquals("OK: " + codigo + "/nota.pdf 7 bytes", proxy.enviardocumento("nota.pdf", codigo, "<nota/>", pdf));
        assertArrayEquals(pdf, Files.readAllBytes(new File(folder, codigo + "/nota.pdf").toPath()));
        // Only codes returned by validardados are accepted.
        assertTrue(proxy.enviardocumento("nota.pdf", "desconhecido", "<nota/>", pdf).startsWith("ERRO:"));
    }

    @Test
    public void enviarImagem() throws Exception {
        String codigo = codigoacesso();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10};
        assertEquals("OK: " + codigo + "/logo.png 6 bytes", proxy.enviarImagem(codigo, "logo.png", png));
        assertArrayEquals(png, Files.readAllBytes(new File(folder, codigo + "/logo.png").toPath()));
    }

    @Test
    public void endpoint() throws Exception {
        // The no-argument proxy needs setEndpoint before its first call.
        EnviodocumentoslineSoapProxy other = new EnviodocumentoslineSoapProxy();
        other.setEndpoint(address);
        assertEquals(36, other.validardados("loja", "segredo", "<a/>").length());
        EnviodocumentoslineLocator locator = new EnviodocumentoslineLocator();
        locator.setEndpointAddress("enviodocumentoslineSoap", address);
        EnviodocumentoslineSoap port = (EnviodocumentoslineSoap) locator.getPort(EnviodocumentoslineSoap.class);
        assertEquals("OK", port.autenticacao("loja", "segredo", new StringHolder()));
        try {
            // Only the port name enviodocumentoslineSoap is known to the locator; any other gives
            // ServiceException.
            locator.setEndpointAddress("outraPorta", address);
            fail();
        } catch (ServiceException expected) {
        }
        try {
            // Requesting an interface the service does not implement also gives ServiceException.
            locator.getPort(Runnable.class);
            fail();
        } catch (ServiceException expected) {
        }
    }
}
