/*
 * Client stub for the five SOAP operations, built on the Axis 1 client API. Each public method
 * puts its argument names and values into parallel arrays and hands them to the private invoke
 * helper, which builds a fresh Call for the endpoint given at construction. The helper sends the
 * request document/literal wrapped, with a SOAPAction of NAMESPACE + "/" + operation, and returns
 * the raw result for the caller to cast. Operations with an out parameter (cripto for
 * autenticacao, erro for envioSms) get it back through a StringHolder, filled after the call
 * returns.
 */
package br.com.oblerel.www.enviodocumentosline;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.XMLType;

public class EnviodocumentoslineSoapStub extends Stub implements EnviodocumentoslineSoap {

    /**
     * Every element name, the SOAPAction URI and the result name derive from this value, so it
     * must equal the namespace the server uses. The server in the tests rejects a request whose
     * SOAPAction differs from NAMESPACE + "/" + operation.
     */
    private static final String NAMESPACE = "https://www.docsonline.example/enviodocumentosline";

    /**
     * Only stores the endpoint and service in the Stub superclass; nothing is sent until an
     * operation is called.
     */
    public EnviodocumentoslineSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    /**
     * Sends one operation, document/literal wrapped as the .asmx service expects,
     * and returns its Result; the out parameter, if any, goes into the holder.
     */
    private Object invoke(String operation, String[] names, Object[] values, QName resultType, String outName, StringHolder out) throws RemoteException {
        Call _call;
        try {
            // A new Call per invocation keeps one operation's parameters out of the next.
            _call = _createCall();
        }
        catch (ServiceException e) {
            // Wrapping makes every failure surface as a RemoteException, the only checked
            // exception the operations declare.
            throw AxisFault.makeFault(e);
        }
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI(NAMESPACE + "/" + operation);
        // Leaves out xsi:type attributes, as literal encoding expects.
        _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setOperationName(new QName(NAMESPACE, operation));
        _call.setOperationStyle("wrapped");
        _call.setOperationUse("literal");
        // names and values must have the same length and order; a byte[] value is declared
        // base64Binary and anything else string, so in enviardocumento only conteudodoc is sent as
        // base64.
        for (int i = 0; i < names.length; i++)
            _call.addParameter(new QName(NAMESPACE, names[i]), values[i] instanceof byte[] ? XMLType.XSD_BASE64 : XMLType.XSD_STRING, ParameterMode.IN);
        // The OUT parameter is declared after the IN ones and has no entry in values.
        if (outName != null)
            _call.addParameter(new QName(NAMESPACE, outName), XMLType.XSD_STRING, ParameterMode.OUT);
        _call.setReturnType(resultType);
        // The reply element is expected to be named operation + "Result", e.g. autenticacaoResult.
        _call.setReturnQName(new QName(NAMESPACE, operation + "Result"));
        Object _resp = _call.invoke(values);
        if (out != null)
            out.value = (String) _call.getOutputParams().get(new QName(NAMESPACE, outName));
        return _resp;
    }

    public String autenticacao(String cliente, String senha, StringHolder cripto) throws RemoteException {
        return (String) invoke("autenticacao", new String[] {"cliente", "senha"}, new Object[] {cliente, senha}, XMLType.XSD_STRING, "cripto", cripto);
    }

    public boolean envioSms(String cripto, String numcelular, String mensagem, String schedule, StringHolder erro) throws RemoteException {
        // The Boolean is unboxed, so a missing result would throw NullPointerException.
        return ((Boolean) invoke("envioSms", new String[] {"cripto", "numcelular", "mensagem", "schedule"}, new Object[] {cripto, numcelular, mensagem, schedule}, XMLType.XSD_BOOLEAN, "erro", erro)).booleanValue();
    }

    public String validardados(String cliente, String senha, String xmldoc) throws RemoteException {
        return (String) invoke("validardados", new String[] {"cliente", "senha", "xmldoc"}, new Object[] {cliente, senha, xmldoc}, XMLType.XSD_STRING, null, null);
    }

    public String enviardocumento(String identificacao, String codigoacesso, String xmldoc, byte[] conteudodoc) throws RemoteException {
        return (String) invoke("enviardocumento", new String[] {"identificacao", "codigoacesso", "xmldoc", "conteudodoc"}, new Object[] {identificacao, codigoacesso, xmldoc, conteudodoc}, XMLType.XSD_STRING, null, null);
    }

    public String enviarImagem(String codigoacesso, String nomeimagem, byte[] objFile) throws RemoteException {
        return (String) invoke("enviarImagem", new String[] {"codigoacesso", "nomeimagem", "objFile"}, new Object[] {codigoacesso, nomeimagem, objFile}, XMLType.XSD_STRING, null, null);
    }
}
