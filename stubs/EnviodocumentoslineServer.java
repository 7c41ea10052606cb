/*
 * Stand-in for the docsonline "enviodocumentosline" SOAP service (an ASP.NET .asmx),
 * written for running and testing this client; it is not the real service.
 * java stubs/EnviodocumentoslineServer.java <port> <folder> <cliente>=<senha>...
 */
package br.com.oblerel.www.enviodocumentosline;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.*;
import org.xml.sax.InputSource;

import com.sun.net.httpserver.*;

public class EnviodocumentoslineServer {

    static final String NAMESPACE = "https://www.docsonline.example/enviodocumentosline";
    static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

    private static File folder;
    private static Map<String, String> accounts = new HashMap<String, String>(), tokens = new HashMap<String, String>();
    private static Set<String> codes = new HashSet<String>();

    public static void main(String[] args) throws Exception {
        folder = new File(args[1]);
        for (int i = 2; i < args.length; i++) {
            String[] account = args[i].split("=", 2);
            accounts.put(account[0], account[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/enviodocumentosline/enviodocumentosline.asmx", EnviodocumentoslineServer::handle);
        server.start();
        System.out.println("stand-in at http://localhost:" + args[0] + "/enviodocumentosline/enviodocumentosline.asmx");
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Document doc = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Element root = doc == null ? null : doc.getDocumentElement();
            if (root == null || !SOAP.equals(root.getNamespaceURI()) || !"Envelope".equals(root.getLocalName()))
                throw new IllegalArgumentException("pedido não é um envelope SOAP 1.1");
            Node request = root.getElementsByTagNameNS(SOAP, "Body").item(0);
            request = request == null ? null : request.getFirstChild();
            while (request != null && request.getNodeType() != Node.ELEMENT_NODE)
                request = request.getNextSibling();
            if (request == null)
                throw new IllegalArgumentException("envelope SOAP sem operação");
            Map<String, String> in = new HashMap<String, String>();
            for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling())
                in.put(n.getLocalName(), n.getTextContent());
            String op = request.getLocalName(), result, outName = null, out = null;
            if (!(NAMESPACE + "/" + op).equals(String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "")))
                throw new IllegalArgumentException("SOAPAction não corresponde à operação " + op);
            boolean account = in.get("senha") != null && in.get("senha").equals(accounts.get(in.get("cliente")));
            if (op.equals("autenticacao")) {
                outName = "cripto";
                out = account ? UUID.randomUUID().toString() : "";
                if (account)
                    tokens.put(out, in.get("cliente"));
                result = account ? "OK" : "ERRO: cliente ou senha inválidos";
            } else if (op.equals("envioSms")) {
                String cliente = tokens.get(in.get("cripto"));
                outName = "erro";
                out = cliente == null ? "cripto inválido" : !in.get("numcelular").matches("\\d{10,13}") ? "numcelular inválido"
                        : in.get("mensagem").isEmpty() ? "mensagem vazia" : "";
                if (out.isEmpty())
                    Files.write(new File(folder, "sms.txt").toPath(), (cliente + "\t" + in.get("numcelular") + "\t" + in.get("schedule") + "\t" + in.get("mensagem") + "\n")
                            .getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                result = String.valueOf(out.isEmpty());
            } else if (op.equals("validardados")) {
                if (!account)
                    result = "ERRO: cliente ou senha inválidos";
                else if (parse(in.get("xmldoc")) == null)
                    result = "ERRO: xmldoc não é XML válido";
                else
                    codes.add(result = UUID.randomUUID().toString());
            } else if (op.equals("enviardocumento")) {
                result = store(in.get("codigoacesso"), in.get("identificacao"), in.get("xmldoc"), in.get("conteudodoc"));
            } else if (op.equals("enviarImagem")) {
                result = store(in.get("codigoacesso"), in.get("nomeimagem"), null, in.get("objFile"));
            } else {
                throw new IllegalArgumentException("operação desconhecida: " + op);
            }
            body = "<" + op + "Response xmlns=\"" + NAMESPACE + "\">" + element(op + "Result", result) + (outName == null ? "" : element(outName, out)) + "</" + op + "Response>";
        }
        catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode>" + element("faultstring", e.toString()) + "</soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The checks that both uploads share; writes the file under its access code and returns the receipt. */
    private static String store(String code, String name, String xmldoc, String base64) throws IOException {
        byte[] data = Base64.getMimeDecoder().decode(base64);
        if (!codes.contains(code))
            return "ERRO: codigoacesso desconhecido";
        if (!name.matches("(?!\\.+$)[^/\\\\]+"))
            return "ERRO: nome de arquivo inválido";
        if (xmldoc != null && parse(xmldoc) == null)
            return "ERRO: xmldoc não é XML válido";
        if (data.length == 0)
            return "ERRO: conteúdo vazio";
        new File(folder, code).mkdirs();
        Files.write(new File(folder, code + "/" + name).toPath(), data);
        if (xmldoc != null)
            Files.write(new File(folder, code + "/" + name + ".xml").toPath(), xmldoc.getBytes(StandardCharsets.UTF_8));
        return "OK: " + code + "/" + name + " " + data.length + " bytes";
    }

    private static Document parse(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        }
        catch (Exception e) {
            return null;
        }
    }

    private static String element(String name, String text) {
        return "<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
    }
}
