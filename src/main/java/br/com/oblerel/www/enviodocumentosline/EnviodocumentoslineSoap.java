/*
 * Declares the remote operations of the document-sending SOAP port: client authentication, data
 * validation, document and image upload, and SMS sending.
 */
package br.com.oblerel.www.enviodocumentosline;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

public interface EnviodocumentoslineSoap extends Remote {

    /** <b>Autenticação do cliente</b>*/
    public String autenticacao(String cliente, String senha, StringHolder cripto) throws java.rmi.RemoteException;
    /**
     * Besides the boolean result, the call can return a second string through the erro holder.
     */
    public boolean envioSms(String cripto, String numcelular,String mensagem,String schedule,javax.xml.rpc.holders.StringHolder erro) throws java.rmi.RemoteException;
    /** <b>Validação dos dados do envio</b>*/
    public String validardados(String cliente, String senha, String xmldoc) throws java.rmi.RemoteException;

    /** <b>Envio dos documentos</b>*/
    public String enviardocumento(String identificacao, String codigoacesso, String xmldoc, byte[] conteudodoc) throws java.rmi.RemoteException;

    /** <b>Envio de imagens</b>*/
    public String enviarImagem(String codigoacesso, String nomeimagem, byte[] objFile)throws java.rmi.RemoteException;
}
