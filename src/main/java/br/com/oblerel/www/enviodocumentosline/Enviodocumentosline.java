/*
 * Declares the JAX-RPC service contract that hands out the document-sending SOAP port, either at
 * its stored address or at a caller-given URL.
 */
package br.com.oblerel.www.enviodocumentosline;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface Enviodocumentosline extends Service {

    public String getenviodocumentoslineSoapAddress();

    public EnviodocumentoslineSoap getenviodocumentoslineSoap() throws ServiceException;

    public EnviodocumentoslineSoap getenviodocumentoslineSoap(URL portAddress) throws ServiceException;
}
