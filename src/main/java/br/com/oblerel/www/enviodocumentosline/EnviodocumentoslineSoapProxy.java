/*
 * Wraps a lazily created port stub behind the same remote interface, so callers use it like the
 * port while controlling the endpoint. Construction asks a new locator for a stub. An explicit
 * endpoint is written into the stub's endpoint-address property; otherwise the stub's default
 * address is read back into _endpoint. Each operation reruns that initialisation while the stub is
 * null, then forwards its arguments unchanged.
 */
package br.com.oblerel.www.enviodocumentosline;

import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

public class EnviodocumentoslineSoapProxy implements br.com.oblerel.www.enviodocumentosline.EnviodocumentoslineSoap {
  /**
   * Null until it is set by the constructor or setEndpoint, or read back from the stub during
   * initialisation.
   */
  private String _endpoint = null;
  private br.com.oblerel.www.enviodocumentosline.EnviodocumentoslineSoap enviodocumentoslineSoap = null;
  
  public EnviodocumentoslineSoapProxy() {
    _initEnviodocumentoslineSoapProxy();
  }
  
  public EnviodocumentoslineSoapProxy(String endpoint) {
    _endpoint = endpoint;
    _initEnviodocumentoslineSoapProxy();
  }
  
  /**
   * Because _endpoint is checked here, an endpoint set before a successful initialisation is
   * applied to the new stub.
   */
  private void _initEnviodocumentoslineSoapProxy() {
    try {
      enviodocumentoslineSoap = (new br.com.oblerel.www.enviodocumentosline.EnviodocumentoslineLocator()).getenviodocumentoslineSoap();
      if (enviodocumentoslineSoap != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)enviodocumentoslineSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)enviodocumentoslineSoap)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Updates the live stub immediately when one exists. Otherwise the value is kept and applied by
   * the next initialisation.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (enviodocumentoslineSoap != null)
      ((javax.xml.rpc.Stub)enviodocumentoslineSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public br.com.oblerel.www.enviodocumentosline.EnviodocumentoslineSoap getEnviodocumentoslineSoap() {
    // Uses the same lazy retry as the forwarding operations below.
    if (enviodocumentoslineSoap == null)
      _initEnviodocumentoslineSoapProxy();
    return enviodocumentoslineSoap;
  }
  
  public String autenticacao(String cliente, String senha, StringHolder cripto) throws RemoteException{
    if (enviodocumentoslineSoap == null)
      _initEnviodocumentoslineSoapProxy();
    return enviodocumentoslineSoap.autenticacao(cliente, senha, cripto);
  }

  public boolean envioSms(String cripto, String numcelular,String mensagem,String schedule,javax.xml.rpc.holders.StringHolder erro) throws RemoteException{
    if (enviodocumentoslineSoap == null)
      _initEnviodocumentoslineSoapProxy();
    return enviodocumentoslineSoap.envioSms(cripto, numcelular, mensagem, schedule, erro);
  }
  
  public String validardados(String cliente, String senha, String xmldoc) throws RemoteException{
    if (enviodocumentoslineSoap == null)
      _initEnviodocumentoslineSoapProxy();
    return enviodocumentoslineSoap.validardados(cliente, senha, xmldoc);
  }
  
  public String enviardocumento(String identificacao, String codigoacesso, String xmldoc, byte[] conteudodoc) throws RemoteException{
    if (enviodocumentoslineSoap == null)
      _initEnviodocumentoslineSoapProxy();
    return enviodocumentoslineSoap.enviardocumento(identificacao, codigoacesso, xmldoc, conteudodoc);
  }
  
  public String enviarImagem(String codigoacesso, String nomeimagem, byte[] objFile) throws RemoteException{
    if (enviodocumentoslineSoap == null)
      _initEnviodocumentoslineSoapProxy();
    return enviodocumentoslineSoap.enviarImagem(codigoacesso, nomeimagem, objFile);
  }
  
  
}
